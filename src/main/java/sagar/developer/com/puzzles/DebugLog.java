/*
 * Writes an integer to the Android debug log under a given tag.
 */
package sagar.developer.com.puzzles;

import android.util.Log;

public class DebugLog {
    public static void logInt(String tag, int val) {
        Log.d(tag, Integer.toString(val));
    }
}
