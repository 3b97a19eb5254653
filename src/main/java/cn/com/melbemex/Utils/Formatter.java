/*
 * Turns a millisecond count into a clock string for display.
 */
package cn.com.melbemex.Utils;

public class Formatter {


    /**
     * 时间格式化
     *
     * @param mtime 毫秒数
     * @return 形如 HH:mm:ss 或 mm:ss 的字符串
     */
    public static String formatTime(int mtime) {

        // Integer division drops the leftover milliseconds: 3,725,999 ms gives 3725 s, which is 1
        // h, 2 min and 5 s, so the result is "01:02:05".
        int mSeconds = mtime / 1000;
        int mSecond = mSeconds % 60;
        int mMinute = (mSeconds / 60) % 60;
        int mHour = (mSeconds / 60) / 60;
        String timeString = "";
        // The hour part is left out when it is zero, so 65,000 ms gives "01:05". Hours of 10 or
        // more print all their digits, so 100 hours starts with "100:".
        if (mHour > 9) {
            timeString = timeString + mHour + ":";
        } else if (mHour > 0) {
            timeString = timeString + "0" + mHour  + ":";
        }

        if (mMinute > 9) {
            timeString = timeString + mMinute + ":";
        } else if (mMinute > 0) {
            timeString = timeString + "0" + mMinute + ":";
        } else {
            timeString = timeString + "00:";
        }

        if (mSecond > 9) {
            timeString = timeString + mSecond;
        } else if (mSecond > 0) {
            timeString = timeString + "0" + mSecond;
        } else {
            timeString = timeString + "00";
        }
        return timeString;
    }


}
