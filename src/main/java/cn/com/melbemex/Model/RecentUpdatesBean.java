/*
 * Holds one recently updated item as thirty-one String fields, each with a getter and setter, and
 * no other behaviour. For some of the same stems this class uses snake_case where Play uses
 * camelCase, e.g. idxrec_title against idxrecTitle and v_putawaytime against vPutawaytime. Nothing
 * here converts between the two classes, so values move across one accessor at a time. The class
 * implements Serializable and every field is a String, so instances can pass through Java
 * serialization whole.
 */
package cn.com.melbemex.Model;

import java.io.Serializable;

/**
 * No equals, hashCode or toString is overridden. Equality is therefore identity, and printing
 * shows only the class name and hash code.
 */
public class RecentUpdatesBean implements Serializable{

    private String vid;
    private String name;
    private String region;
    private String img;
    private String bimg;
    private String introimg;
    private String introduce;
    private String pid;
    private String did;
    private String cid;
    /**
     * watchsum and real_watchsum are separate text fields. Neither setter touches the other, and
     * both need parsing before numeric use.
     */
    private String watchsum;
    private String discusssum;
    private String tag;
    private String likesum;
    private String tramplesum;
    private String sentence;
    /**
     * addtime, showtime and newupdatetime are kept as raw text in whatever format they were given.
     * Comparing them as strings orders them by time only if they share one fixed-width format with
     * the largest unit first.
     */
    private String addtime;
    private String videosum;
    /**
     * A String, not a boolean, so any test on it must compare text.
     */
    private String ischarge;
    private String showtype;
    private String weight;
    private String showtime;
    private String newupdatetime;
    /**
     * The four snake_case fields from here to movie_recommend keep their underscores in their
     * accessor names, e.g. getIdxrec_title. Code written against Play's getIdxrecTitle therefore
     * does not compile against this class.
     */
    private String idxrec_title;
    private String real_watchsum;
    private String v_putawaytime;
    private String movie_recommend;

    private String videotag;
    private String ott_watchtype;
    /**
     * img_ott and bimg_ott stand beside img and bimg as independent strings. No getter falls back
     * from one to the other, so a null here stays null.
     */
    private String img_ott;
    private String bimg_ott;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setBimg(String bimg) {
        this.bimg = bimg;
    }

    public String getBimg() {
        return bimg;
    }

    public void setIntroimg(String introimg) {
        this.introimg = introimg;
    }

    public String getIntroimg() {
        return introimg;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPid() {
        return pid;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getDid() {
        return did;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    public void setWatchsum(String watchsum) {
        this.watchsum = watchsum;
    }

    public String getWatchsum() {
        return watchsum;
    }

    public void setDiscusssum(String discusssum) {
        this.discusssum = discusssum;
    }

    public String getDiscusssum() {
        return discusssum;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setLikesum(String likesum) {
        this.likesum = likesum;
    }

    public String getLikesum() {
        return likesum;
    }

    public void setTramplesum(String tramplesum) {
        this.tramplesum = tramplesum;
    }

    public String getTramplesum() {
        return tramplesum;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getSentence() {
        return sentence;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setVideosum(String videosum) {
        this.videosum = videosum;
    }

    public String getVideosum() {
        return videosum;
    }

    public void setIscharge(String ischarge) {
        this.ischarge = ischarge;
    }

    public String getIscharge() {
        return ischarge;
    }

    public void setShowtype(String showtype) {
        this.showtype = showtype;
    }

    public String getShowtype() {
        return showtype;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public String getShowtime() {
        return showtime;
    }

    public void setNewupdatetime(String newupdatetime) {
        this.newupdatetime = newupdatetime;
    }

    public String getNewupdatetime() {
        return newupdatetime;
    }

    public String getIdxrec_title() {
        return idxrec_title;
    }

    public void setIdxrec_title(String idxrec_title) {
        this.idxrec_title = idxrec_title;
    }

    public String getReal_watchsum() {
        return real_watchsum;
    }

    public void setReal_watchsum(String real_watchsum) {
        this.real_watchsum = real_watchsum;
    }

    public String getV_putawaytime() {
        return v_putawaytime;
    }

    public void setV_putawaytime(String v_putawaytime) {
        this.v_putawaytime = v_putawaytime;
    }

    public String getMovie_recommend() {
        return movie_recommend;
    }

    public void setMovie_recommend(String movie_recommend) {
        this.movie_recommend = movie_recommend;
    }

    public String getVideotag() {
        return videotag;
    }

    public void setVideotag(String videotag) {
        this.videotag = videotag;
    }

    public String getOtt_watchtype() {
        return ott_watchtype;
    }

    public void setOtt_watchtype(String ott_watchtype) {
        this.ott_watchtype = ott_watchtype;
    }

    public String getImg_ott() {
        return img_ott;
    }

    public void setImg_ott(String img_ott) {
        this.img_ott = img_ott;
    }

    public String getBimg_ott() {
        return bimg_ott;
    }

    public void setBimg_ott(String bimg_ott) {
        this.bimg_ott = bimg_ott;
    }
}
