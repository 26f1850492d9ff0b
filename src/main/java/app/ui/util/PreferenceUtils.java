/*
 * Writes one value into SharedPreferences under a key. The value's runtime type is checked to pick
 * the matching typed editor call, and the edit is applied at the end. A single shared instance is
 * exposed.
 */
package app.ui.util;

import android.content.SharedPreferences;

public final class PreferenceUtils {

    public static final PreferenceUtils instance = new PreferenceUtils();

    //supports String, Integer, Boolean, Float and Long values; other types throw
    public final void putPreference(SharedPreferences $this, String key, Object value) {
        SharedPreferences.Editor editor;

        if (value != null ? value instanceof String : true) { //null values are stored as a null String
            editor = $this.edit();
            editor.putString(key, (String) value);

        } else if (value instanceof Integer) {
            editor = $this.edit();
            editor.putInt(key, ((Number) value).intValue());

        } else if (value instanceof Boolean) {
            editor = $this.edit();
            editor.putBoolean(key, (Boolean) value);

        } else if (value instanceof Float) {
            editor = $this.edit();
            editor.putFloat(key, ((Number) value).floatValue());

        } else if (value instanceof Long) {
            editor = $this.edit();
            editor.putLong(key, ((Number) value).longValue());

        } else {
            // Any other type, such as a Double, throws before an editor is opened, so nothing is
            // written.
            throw new UnsupportedOperationException("Not yet implemented");
        }

        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        editor.apply();
    }

}
