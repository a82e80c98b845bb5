/*
 * Formats a number of seconds as zero-padded Japanese text in minute/second, hour/minute/second or
 * day/hour/minute/second form.
 */
package com.talveria.mc.Utilities;

public class StringUtils {

    //時間をフォーマットすんだ
    public static String formatDurationMin(long sec) {
        // Example: 125 gives 02分05秒. Minutes have no upper limit, so 3725 gives 62分05秒.
        long min = sec / 60;
        long seconds = sec % 60;

        return String.format("%02d分%02d秒", min,seconds);
    }

    /**
     * This is an instance method, unlike its static siblings, so it needs a StringUtils object to
     * call it.
     */
    public String formatDurationHour(long sec) {
        long hour = sec / 3600;
        long min = (sec % 3600) / 60;
        long seconds = sec % 60;

        return String.format("%02d時間%02d分%02d秒", hour, min, seconds);
    }

    /**
     * A null Long throws NullPointerException when it is unboxed. Example: 90061 gives
     * 1日01時間01分01秒.
     */
    public static String formatDurationDay(Long sec) {
        long days = sec / 86400;
        long hour = (sec % 86400) / 3600;
        long min = (sec % 3600) / 60;
        long seconds = sec % 60;

        return String.format("%d日%02d時間%02d分%02d秒", days,hour, min, seconds);
    }


}
