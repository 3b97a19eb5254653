/*
 * Groups a Movieclips list with a Recommendvideo list. It has the same fields as TrailersBean but
 * is a distinct type, so neither can be assigned to the other.
 */
package cn.com.melbemex.Model;

import java.util.List;

public class TheTrailers_Bean {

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
