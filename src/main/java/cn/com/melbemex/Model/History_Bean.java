/*
 * Payload of user/history: the watched titles under the JSON key watch.
 */
package cn.com.melbemex.Model;

import java.util.List;

public class History_Bean {
    private List<VideoEntity> watch;

    public List<VideoEntity> getWatch() {
        return watch;
    }
}
