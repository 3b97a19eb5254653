/*
 * Groups a list of Movieclips and a list of Recommendvideo, each set and read by reference. Each
 * list stays null until its setter is called.
 */
package cn.com.melbemex.Model;

import java.util.List;

public class TrailersBean {



    private List<Movieclips> movieClips;
    private List<Recommendvideo> recommendvideo;

    public List<Movieclips> getMovieClips() {
        return movieClips;
    }

    public void setMovieClips(List<Movieclips> movieClips) {
        this.movieClips = movieClips;
    }

    public void setRecommendvideo(List<Recommendvideo> recommendvideo) {
        this.recommendvideo = recommendvideo;
    }

    public List<Recommendvideo> getRecommendvideo() {
        return recommendvideo;
    }



}
