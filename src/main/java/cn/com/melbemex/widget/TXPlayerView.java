/*
 * Wraps a MediaPlayer in a small state machine. start builds a fresh player and prepares it
 * asynchronously; the prepared, completion, info, buffering and error callbacks move the state and
 * notify the listener; and pause, resume, stop, seekTo and the getters act only in states that
 * allow them. The surface callbacks attach or detach the display whenever the surface comes or
 * goes. initPlayer should come first, since callbacks before it reach no listener.
 */
package cn.com.melbemex.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * The detail screens' video player: plays a stream URL through Android's MediaPlayer onto the
 * SurfaceView it holds, and reports to an {@link IVodPlayListener}. Times are in milliseconds.
 */
public class TXPlayerView extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * IDLE means no player, or a released one; STOPPED also follows an error, and after it only
     * start(url) plays again.
     */
    private static final int IDLE = 0, PREPARING = 1, PLAYING = 2, PAUSED = 3, STOPPED = 4, COMPLETED = 5;

    private final SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private MediaPlayer player;
    private IVodPlayListener listener;
    private int state = IDLE;
    /** pause() came while the stream was still preparing: it stays paused once ready. */
    private boolean pauseWhenReady;
    /**
     * Position saved when playing stops, so getCurrentDuration can still answer once the player is
     * no longer asked.
     */
    private long lastPosition;
    /**
     * Read once when prepared; reset to 0 whenever the player is released.
     */
    private long duration;

    public TXPlayerView(Context context) {
        this(context, null);
    }

    public TXPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initPlayer(IVodPlayListener listener) {
        this.listener = listener;
    }

    /** Plays url from its start; an empty url only stops what was playing. */
    public void start(String url) {
        // Each start replaces the player, so a new url never inherits the state of the last one.
        releaseMediaPlayer();
        pauseWhenReady = false;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                duration = mp.getDuration();
                // A pause that came during preparation wins: the player is left unstarted and
                // marked PAUSED, so resume can start it.
                if (pauseWhenReady) {
                    state = PAUSED;
                } else {
                    mp.start();
                    state = PLAYING;
                }
                if (listener != null) {
                    // onLoadEnd first closes the load that start opened with onLoadStart, then
                    // onPrepared reports the ready stream.
                    listener.onLoadEnd();
                    listener.onPrepared();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The reported position sticks at the end, since getCurrentDuration no longer asks
                // the player in COMPLETED.
                lastPosition = duration;
                state = COMPLETED;
                if (listener != null) {
                    listener.onCompletion();
                }
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (listener != null) {
                    listener.onBufferingUpdate(percent);
                    listener.onLoadProgress(percent);
                }
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (listener != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    listener.onLoadStart();
                } else if (listener != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    listener.onLoadEnd();
                }
                return true;
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // A stream that broke off while playing, or a dead media server, is started
                // again by the screen; a stream that cannot be opened at all ends the load.
                boolean recoverable = what == MediaPlayer.MEDIA_ERROR_SERVER_DIED || state == PLAYING || state == PAUSED;
                state = STOPPED;
                if (listener != null) {
                    listener.onLoadEnd();
                    if (recoverable) {
                        listener.reply();
                    }
                }
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            player.setDataSource(url);
        } catch (IOException | RuntimeException e) {
            // A bad url or source leaves the view IDLE with no player and tells the listener
            // nothing.
            releaseMediaPlayer();
            return;
        }
        // If the surface does not exist yet, surfaceCreated attaches it later.
        if (surfaceHolder != null) {
            player.setDisplay(surfaceHolder);
        }
        player.setScreenOnWhilePlaying(true);
        state = PREPARING;
        if (listener != null) {
            listener.onLoadStart();
        }
        player.prepareAsync();
    }

    public void pause() {
        if (state == PLAYING) {
            player.pause();
            state = PAUSED;
        } else if (state == PREPARING) {
            // Before the stream is ready there is nothing to pause, so the request is kept for
            // onPrepared.
            pauseWhenReady = true;
        }
    }

    public void resume() {
        if (state == PAUSED) {
            player.start();
            state = PLAYING;
        }
        // Clearing the flag cancels a pause asked during preparation, so the stream still starts
        // when it is ready.
        pauseWhenReady = false;
    }

    /** Stops playback; it can only begin again with start(url). */
    public void stop() {
        if (state == PLAYING || state == PAUSED || state == COMPLETED) {
            // Saves the position before stopping, because getCurrentDuration no longer reads the
            // player once STOPPED.
            getCurrentDuration();
            player.stop();
            state = STOPPED;
        } else if (state == PREPARING) {
            // A player still preparing is released instead, leaving IDLE with position and
            // duration 0.
            releaseMediaPlayer();
        }
    }

    public void release() {
        releaseMediaPlayer();
    }

    public void seekTo(int ms) {
        if (state == PLAYING || state == PAUSED || state == COMPLETED) {
            // Outside these states the seek is dropped silently.
            player.seekTo(ms);
        }
    }

    public long getDuration() {
        // 0 until prepared; after a stop or an error, the last known duration stays.
        return state == IDLE || state == PREPARING ? 0 : duration;
    }

    /** The playing position; after a stop, the position where it stopped. */
    public long getCurrentDuration() {
        if (state == PLAYING || state == PAUSED) {
            lastPosition = player.getCurrentPosition();
        }
        return lastPosition;
    }

    private void releaseMediaPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        state = IDLE;
        // Position and duration reset with the player, so the getters report 0 until the next
        // stream prepares.
        lastPosition = 0;
        duration = 0;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (player != null) {
            // Detached so the player no longer draws to the destroyed surface; surfaceCreated
            // attaches the new one.
            player.setDisplay(null);
        }
    }
}
