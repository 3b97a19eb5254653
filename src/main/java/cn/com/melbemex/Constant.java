/*
 * String keys; videoname and introduce match the extras IntroduceDetailActivity reads.
 */
package cn.com.melbemex;

public interface Constant {

    String TITLE = "title";
    String DEFINITION = "definition";//清晰度
    String VIDEONAME = "videoname";
    String INTRODUCE = "introduce";
    String HEADERIMAGE = "headerimage";
    String ISCANPLAY = "iscanplay";

}
