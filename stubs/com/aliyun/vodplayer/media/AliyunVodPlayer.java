package com.aliyun.vodplayer.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for the Aliyun VOD player SDK's player (the SDK is not served). A player is a device
 * part: this one hands on to Android's MediaPlayer, the device's decoder, and reports through the
 * SDK's listener types.
 */
public class AliyunVodPlayer implements IAliyunVodPlayer {

    /** The SDK's error code for a stream that failed and may be played again. */
    private static final int ERROR_REPLAY = 601;

    private final MediaPlayer player = new MediaPlayer();
    private PlayerState state = PlayerState.Idle;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnLoadingListener onLoading;

    public AliyunVodPlayer(Context context) {
        player.setOnPreparedListener(mp -> {
            state = PlayerState.Prepared;
            if (onLoading != null) {
                onLoading.onLoadEnd();
            }
            if (onPrepared != null) {
                onPrepared.onPrepared();
            }
        });
        player.setOnCompletionListener(mp -> {
            state = PlayerState.Completed;
            if (onCompletion != null) {
                onCompletion.onCompletion();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            state = PlayerState.Error;
            if (onError != null) {
                onError.onError(ERROR_REPLAY, extra, "media error " + what);
            }
            return true;
        });
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        onLoading = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        player.setOnBufferingUpdateListener((mp, percent) -> listener.onBufferingUpdate(percent));
    }

    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    /** The surface's size changed: MediaPlayer scales to its surface by itself. */
    public void surfaceChanged() {
    }

    /** Loads the source; onPrepared follows once the stream is ready. */
    public void prepareAsync(AliyunLocalSource source) {
        try {
            player.setDataSource(source.getSource());
        } catch (IOException | RuntimeException e) {
            state = PlayerState.Error;
            if (onError != null) {
                onError.onError(ERROR_REPLAY, 0, String.valueOf(e.getMessage()));
            }
            return;
        }
        if (onLoading != null) {
            onLoading.onLoadStart();
        }
        player.prepareAsync();
    }

    public void start() {
        if (state == PlayerState.Prepared || state == PlayerState.Paused || state == PlayerState.Completed) {
            player.start();
            state = PlayerState.Started;
        }
    }

    public void pause() {
        if (state == PlayerState.Started) {
            player.pause();
            state = PlayerState.Paused;
        }
    }

    public void stop() {
        if (state == PlayerState.Prepared || state == PlayerState.Started || state == PlayerState.Paused
                || state == PlayerState.Completed) {
            player.stop();
            state = PlayerState.Stopped;
        }
    }

    public void release() {
        player.release();
        state = PlayerState.Released;
    }

    public void seekTo(int millis) {
        if (state == PlayerState.Prepared || state == PlayerState.Started || state == PlayerState.Paused
                || state == PlayerState.Completed) {
            player.seekTo(millis);
        }
    }

    public long getDuration() {
        return isLoaded() ? player.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return isLoaded() ? player.getCurrentPosition() : 0;
    }

    public boolean isPlaying() {
        return state == PlayerState.Started;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    private boolean isLoaded() {
        return state != PlayerState.Idle && state != PlayerState.Released && state != PlayerState.Error;
    }
}
