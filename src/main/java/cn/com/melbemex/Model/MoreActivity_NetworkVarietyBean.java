/*
 * Data holder for one entry of a network variety list, laid out like the TV list bean with sixteen
 * String fields and an int type, each with a plain getter and setter. It adds putawaytime,
 * showtime and cid, and exposes videotag through two accessor pairs.
 */
package cn.com.melbemex.Model;

public class MoreActivity_NetworkVarietyBean {

    /**
     * vid : 57116
     * sid : 6
     * putawaytime : 1493625600
     * showtime : 1493625600
     * watchsum : 2717798
     * name : 宝藏猎人第二季
     * viceTitle : 孙俪/沙溢/杨子戏宝吐槽
     * img :
     * discount : 1200
     * ischarge : 0
     * type : 1
     * cid : 6
     * videotag :
     * ottWatchtype : 2
     * imgOtt :
     * bimgOtt :
     * bimg :
     */

    private String vid, sid, putawaytime, showtime, watchsum, name, vice_title, img, discount, ischarge, cid, videotag, ott_watchtype, img_ott, bimg_ott, bimg;

    /**
     * The only non-String field; it reads 0 until set, and Gson leaves it 0 when the key is
     * missing.
     */
    private int type;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }

    /**
     * putawaytime and showtime share the value "1493625600" in the sample but are stored apart;
     * setting one never changes the other.
     */
    public void setPutawaytime(String putawaytime) {
        this.putawaytime = putawaytime;
    }

    public String getPutawaytime() {
        return putawaytime;
    }

    public void setWatchsum(String watchsum) {
        this.watchsum = watchsum;
    }

    /**
     * "2717798" parses as an int, yet as Strings "9" sorts after it, so parse counts before
     * ordering.
     */
    public String getWatchsum() {
        return watchsum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getVice_title() {
        return vice_title;
    }

    public void setVice_title(String vice_title) {
        this.vice_title = vice_title;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setIscharge(String ischarge) {
        this.ischarge = ischarge;
    }

    public String getIscharge() {
        return ischarge;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public String getShowtime() {
        return showtime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * cid is text, e.g. "6"; compare with equals, because == on Strings tests identity rather than
     * content.
     */
    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    /**
     * This pair and getVideotag/setVideotag read and write the same videotag field, so a value set
     * through either is visible through both.
     */
    public String getOtt_videotag() {
        return videotag;
    }

    public void setOtt_videotag(String ott_videotag) {
        this.videotag = ott_videotag;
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

    public String getVideotag() {
        return videotag;
    }

    public void setVideotag(String videotag) {
        this.videotag = videotag;
    }

    public String getBimg_ott() {
        return bimg_ott;
    }

    public void setBimg_ott(String bimg_ott) {
        this.bimg_ott = bimg_ott;
    }

    public String getBimg() {
        return bimg;
    }

    public void setBimg(String bimg) {
        this.bimg = bimg;
    }
}
