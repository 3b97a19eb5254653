package cn.com.melbemex.widget;

/**
 * What {@link TXPlayerView} tells the screen that plays through it.
 */
public interface IVodPlayListener {

    /** The stream is ready and playing; duration and position can be read. */
    void onPrepared();

    /** The stream played to its end. */
    void onCompletion();

    /** How much of the stream is buffered, in percent. */
    void onBufferingUpdate(int percent);

    /** The player broke off with an error it can recover from; the screen starts the stream again. */
    void reply();

    /** Loading (or buffering) began. */
    void onLoadStart();

    /** Loading (or buffering) ended. */
    void onLoadEnd();

    /** Loading progress, in percent. */
    void onLoadProgress(int percent);
}
