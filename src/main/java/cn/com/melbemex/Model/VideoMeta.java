/*
 * Holds one video id read from a reply; nothing writes it later.
 */
package cn.com.melbemex.Model;

/**
 * Capitalized like PlayAuthInfo's fields, so it binds the key "VideoId".
 */
public class VideoMeta {
    private String VideoId;

    public String getVideoId() {
        return VideoId;
    }
}
