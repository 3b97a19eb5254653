/*
 * Turns picture paths from replies into loadable URLs by putting the PictureAPrefix string
 * resource in front of them.
 */
package cn.com.melbemex.Net;

import android.text.TextUtils;

import cn.com.melbemex.BasicFile.FangTangApplication;
import cn.com.melbemex.R;

public class SourceFactory {

    /** A server picture path as a URL under the picture prefix; a full URL, null or "" stays as it is. */
    public static String wrapPath(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // The two are joined with no '/' added between them.
        return FangTangApplication.getApplic().getString(R.string.PictureAPrefix) + path;
    }
}
