package app.sdk;

import android.content.SharedPreferences;

import java.lang.reflect.Field;

/**
 * The app's pref helpers keep the preferences of the first Application they are handed, and
 * Robolectric makes a new one for each test: this lets them take the current test's.
 */
public final class TestPrefs {

    public static void reset() throws Exception {
        for (Class<?> c : new Class<?>[]{PrefsHelper.class, analytics.PrefsUtils.class}) {
            for (Field f : c.getDeclaredFields()) {
                // Every static SharedPreferences field of both helpers is set to null. f.set(null,
                // ...) only works on static fields.
                if (f.getType() == SharedPreferences.class) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }
}
