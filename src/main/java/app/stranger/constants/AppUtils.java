/*
 * Helpers for the daily reward counter, user mapping and the device id. The counter lives in
 * AppPreferences under a key made from today's date in the default locale plus "_rwvl", so each
 * calendar day has its own entry. createUser turns a map of fields into a User.
 */
package app.stranger.constants;

import android.content.Context;
import android.provider.Settings;

import com.raldera.stranger.entity.User;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AppUtils {
  public static void setDailyRewardCount(Context context, long count) {
    Date currentDate = Calendar.getInstance().getTime();
    String formattedDate =
        currentDate != null ? new SimpleDateFormat("yyyy_MM_dd", Locale.getDefault())
            .format(currentDate) : "";
    String realKey = formattedDate.concat("_").concat("rwvl");
    // The count is stored as a decimal string, and getDailyRewardCount parses it back with
    // Long.parseLong.
    AppPreferences.getInstance(context).putString(realKey, String.valueOf(count));
  }

  public static long getDailyRewardCount(Context context) {
    Date currentDate = Calendar.getInstance().getTime();
    String formattedDate =
        currentDate != null ? new SimpleDateFormat("yyyy_MM_dd", Locale.getDefault())
            .format(currentDate) : "";
    String realKey = formattedDate.concat("_").concat("rwvl");
    String value = AppPreferences.getInstance(context).getString(realKey);
    // With no entry for today, this falls back to remote config's "rewarded_ad_daily_limit". A
    // stored value that is not a long throws NumberFormatException.
    if (value == null) return FirebaseRemoteConfig.getInstance().getLong("rewarded_ad_daily_limit");
    return Long.parseLong(value);
  }

  /**
   * Values are cast straight from the map: missing keys give null, and a value of another type
   * throws ClassCastException. age, gender and interest go through toLong, which also accepts
   * Double, but coins must already be a Long.
   */
  public static User createUser(String uid, Map<String, Object> userMap) {
    User user = new User(
        uid,
        (String) userMap.get("cuid"),
        (String) userMap.get("name"),
        (String) userMap.get("bio"),
        toLong(userMap.get("age")),
        (String) userMap.get("purl"),
        (String) userMap.get("edu"),
        (String) userMap.get("job"),
        (String) userMap.get("company")
    );
    user.setGender(toLong(userMap.get("gender")));
    user.setInterest(toLong(userMap.get("interest")));
    user.setCoins((Long) userMap.get("coins"));
    user.setReports((List) userMap.get("reports"));
    user.setLang((String) userMap.get("lang"));
    return user;
  }

  /**
   * A Double is cut toward zero, so 25.9 gives 25. Null stays null, and any other non-Long type
   * throws ClassCastException.
   */
  public static Long toLong(Object object) {
    if (object != null && object instanceof Double) {
      return (long) ((double) object);
    } else {
      return (Long) object;
    }
  }

  public static String getAndroidId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(),
        Settings.Secure.ANDROID_ID);
  }
}
