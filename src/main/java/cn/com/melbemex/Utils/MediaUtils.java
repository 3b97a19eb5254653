/*
 * Static helper that takes or releases transient audio focus on the music stream.
 */
package cn.com.melbemex.Utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

public class MediaUtils {
    /**
     * Throwing here blocks instances even when the constructor is reached by reflection.
     */
    private MediaUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取或取消系统音频焦点...
     *
     * @param context 应用上下文
     * @param bMute   true:取消系统音源,false:释放系统音源
     * @return true:操作成功,false:操作失败
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static boolean muteAudioFocus(Context context, boolean bMute) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        boolean granted = false;
        if (bMute) {
            // A null listener means no callbacks arrive if focus is later lost. GAIN_TRANSIENT
            // asks for focus for a short time only.
            int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            granted = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            // Releasing with a null listener matches the null listener used in the request above.
            int result = am.abandonAudioFocus(null);
            granted = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        return granted;
    }
}
