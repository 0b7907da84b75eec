/*
 * Keeps a counter in the private preferences file "mypref" under KEY_COUNT and compares it with
 * AD_COUNT to decide whether an ad should show. setAdCount advances or resets that counter, and
 * developer names the store page MenuActivity links to.
 */
package telvevo.uttarakhandlivetv.uttarakhandnews;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class Util {
    public static String KEY_COUNT = "keycounts";
    public static int count = 0;
    public static int AD_COUNT = -1;
    public static String developer = "SampleStudio";

    public static void saveCount(Context context, Integer newCount) {
        SharedPreferences preferences = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_COUNT, newCount);
        // commit writes synchronously, so a getCount right after sees the new value.
        editor.commit();
    }

    public static int getCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        return prefs.getInt(KEY_COUNT, 0);
    }

    public static boolean shouldAdShow(Context context) {
        Log.d("counter", ": " + Util.getCount(context));
        // With AD_COUNT at -1, any stored count of 0 or more passes; the default 0 gives true.
        if (Util.getCount(context) > AD_COUNT) {
            return true;
        } else {
            return false;
        }
    }

    public static void setAdCount(Context context) {
        // Trace: a stored 0 is above -1, so 0 is written back; the increment branch runs only for
        // a stored count of -1 or less.
        int storedCount = Util.getCount(context);
        if (storedCount > AD_COUNT)
            Util.saveCount(context, 0);
        else
            Util.saveCount(context, ++storedCount);
    }

}
