/*
 * Serializable container for a movie play response: one Play object, a list of Videos and a list
 * of price strings, as in the sample. Serializing an instance also serializes those objects, so
 * they must be Serializable too. The lists are stored as given, not copied.
 */
package cn.com.melbemex.Model;

import java.io.Serializable;
import java.util.List;

public class MoviePlayActivity_MovieInfoBean implements Serializable {

    /**
     * play : {"sid":222,"vid":16091,"lable":"","burl":"","aurl":"","durl":"","curl":"","shareurl":"","discount":450,"vdimg":"","ku6vid":"","watchsum":22589,"needcoin":0,"discoin":0,"trytime":0}
     * videos : []
     * money : ["1200","1900"]
     */
    private Play play;
    private List<Videos> videos;
    private List<String> money;

    public void setPlay(Play play) {
        this.play = play;
    }

    public Play getPlay() {
        return play;
    }

    public List<Videos> getVideos() {
        return videos;
    }

    public void setVideos(List<Videos> videos) {
        this.videos = videos;
    }

    public void setMoney(List<String> money) {
        this.money = money;
    }

    public List<String> getMoney() {
        return money;
    }


}
