/*
 * Payload of app/version. Any key the reply leaves out stays null here, so contents may be null
 * rather than empty.
 */
package cn.com.melbemex.Model;

import java.util.List;

/**
 * update is "1" when a newer version is out; url is its apk; contents lists what is new.
 */
public class VersionInfo {
    private String update;
    private String url;
    private List<String> contents;

    public String getUpdate() {
        return update;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getContents() {
        return contents;
    }
}
