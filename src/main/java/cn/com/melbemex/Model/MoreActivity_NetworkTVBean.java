/*
 * Data holder for one entry of a network TV list: fifteen String fields and one int type, each
 * with a plain getter and setter and no checks. Several fields use underscore names (vice_title,
 * ott_watchtype, img_ott, bimg_ott), so name-based mapping fills them only from keys spelled the
 * same way.
 */
package cn.com.melbemex.Model;

/**
 * Unlike BannerBean it does not implement Serializable, so an instance cannot be put in a Bundle
 * as a Serializable extra.
 */
public class MoreActivity_NetworkTVBean {

    /**
     * vid : 27532
     * name : 奇异人生
     * viceTitle :
     * img :
     * watchsum : 60646185
     * introduce : 1号案件是一对成功夫妻的死亡案，二号案件是一个女子离家出走案。在“象征”的引领下，警方与民间能人密切合作。不同领域的两位高手克服刚刚结识时的争吵、对抗、摩擦，开展调查，力求真相…………
     * ischarge : 0
     * sid : 0
     * discount : 600
     * updatecount : 3
     * type : 0
     * videotag :
     * ottWatchtype : 2
     * imgOtt :
     * bimgOtt :
     */

    private String vid, name, vice_title, img, watchsum, introduce, ischarge, discount, sid, updatecount, videotag, ott_watchtype, img_ott, bimg_ott, bimg;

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

    public void setWatchsum(String watchsum) {
        this.watchsum = watchsum;
    }

    /**
     * The sample value "60646185" fits in an int, so Integer.parseInt handles it; counts beyond
     * 2147483647 would need Long.parseLong.
     */
    public String getWatchsum() {
        return watchsum;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIscharge(String ischarge) {
        this.ischarge = ischarge;
    }

    public String getIscharge() {
        return ischarge;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscount() {
        return discount;
    }

    /**
     * Counts such as "3" are text; as Strings "10" sorts before "3", so parse before comparing.
     */
    public void setUpdatecount(String updatecount) {
        this.updatecount = updatecount;
    }

    public String getUpdatecount() {
        return updatecount;
    }

    /**
     * type is the only int field: it reads 0 until set, and under Gson a missing key leaves it 0
     * while a non-numeric value makes parsing fail.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    private int type;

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

    public String getBimg() {
        return bimg;
    }

    public void setBimg(String bimg) {
        this.bimg = bimg;
    }
}
