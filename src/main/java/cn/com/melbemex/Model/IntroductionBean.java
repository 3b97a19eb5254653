/*
 * Payload of video/intro: the title's intro plus its list of credits.
 */
package cn.com.melbemex.Model;

import java.util.List;

public class IntroductionBean {
    private Intro intro;
    private List<Actors> actors;

    public Intro getIntro() {
        return intro;
    }

    public List<Actors> getActors() {
        return actors;
    }
}
