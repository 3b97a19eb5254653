/*
 * String codes for video quality levels, kept as constants in a nested static class so callers can
 * reference them without creating any object.
 */
package cn.com.melbemex.BasicFile;

public class IAliyunVodPlayer {
    /**
     * 视频清晰度
     */
    public static class QualityValue {
        public static final String QUALITY_2K = "2K";
        public static final String QUALITY_4K = "4K";
        public static final String QUALITY_FLUENT = "FD";
        public static final String QUALITY_HIGH = "HD";
        public static final String QUALITY_INVALIDATE = "";
        public static final String QUALITY_LOW = "LD";
        public static final String QUALITY_ORIGINAL = "OD";
        public static final String QUALITY_STAND = "SD";
    }
}
