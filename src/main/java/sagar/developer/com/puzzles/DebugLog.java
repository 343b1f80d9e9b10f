package sagar.developer.com.puzzles;

import android.util.Log;

public class DebugLog {
    /**
     * Logs val in decimal at debug level under tag.
     */
    public static void logInt(String tag, int val) {
        String toPrint = new Integer(val).toString();
        Log.d(tag, toPrint);
    }
}
