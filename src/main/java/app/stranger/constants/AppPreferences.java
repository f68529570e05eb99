/*
 * Keeps strings in one private preferences file through a single lazily created instance; reads
 * default to null, and each write is committed at once through one shared editor.
 */
package app.stranger.constants;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public static AppPreferences instance;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("Stranger_App_Preferences", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Only the first call's context is used; contexts passed in later calls are ignored.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }
}
