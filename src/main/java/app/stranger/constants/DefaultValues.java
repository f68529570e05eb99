package app.stranger.constants;

/**
 * DEFAULT_FLAG and SINGLE are the same object as ONE, and DEFAULT_MODE is the same object as ZERO.
 */
public class DefaultValues {
  public static final Integer ZERO = 0;
  public static final Integer ONE = 1;
  public static final Integer DEFAULT_FLAG = ONE;
  public static final Integer DEFAULT_MODE = ZERO;
  public static final Integer SINGLE = DEFAULT_FLAG;
  public static final Integer DOUBLE = 2;

  public static final Long ZERO_LONG = 0L;
  public static final Long ONE_LONG = 1L;
  public static final Long TWO_LONG = 2L;

  public static final Integer TEXT_MESSAGE_TYPE = ZERO;

  // Report reasons, as the penalty dialog reads them
  public static final Long REPORT_NUDITY = ZERO_LONG;
  public static final Long REPORT_WRONG_GENDER = ONE_LONG;
  public static final Long REPORT_HARASSMENT = TWO_LONG;

  static {
    Integer.valueOf(2);
    Integer.valueOf(3);
    Long.valueOf(0L);
    Long.valueOf(1L);
  }
}
