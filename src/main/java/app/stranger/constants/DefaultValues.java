package app.stranger.constants;

/**
 * Values the app writes and compares: statuses and types of match documents, the purchase dialog's
 * match_type for private messages, the type of a text message, and report reasons.
 */
public class DefaultValues {
  public static final Integer MATCH_STATUS_WAITING = 0;
  public static final Integer MATCH_STATUS_MATCHED = 1;
  public static final Integer MATCH_TYPE_VIDEO = 0;
  public static final Integer MATCH_TYPE_TEXT = 1;
  public static final Integer MATCH_TYPE_PRIVATE_MESSAGE = 2;

  // Report reasons, as the penalty dialog reads them
  public static final Long REPORT_NUDITY = 0L;
  public static final Long REPORT_WRONG_GENDER = 1L;
  public static final Long REPORT_HARASSMENT = 2L;

  public static final Integer TEXT_MESSAGE_TYPE = 0;
}
