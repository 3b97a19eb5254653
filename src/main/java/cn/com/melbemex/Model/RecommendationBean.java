/*
 * Holds one recommended entry as ten strings and an int type, each behind a getter and setter,
 * with no other logic. Unlike Onlinelist and Play, it does not implement Serializable.
 */
package cn.com.melbemex.Model;

public class RecommendationBean {

    private String vid;
    private String name;
    /**
     * Spelled viceTitle here but vice_title in Onlinelist, so copying between them goes through
     * two differently named accessors.
     */
    private String viceTitle;
    private String img;
    private String watchsum;
    private String introduce;
    private String ischarge;
    private String sid;
    private String discount;
    /**
     * Kept as text like watchsum, so parse it before adding or comparing, since "9" sorts after
     * "10" as a string.
     */
    private String updatecount;
    /**
     * Primitive, so a bean whose type was never set reports 0 rather than null, and callers cannot
     * tell 0 from unset.
     */
    private int type;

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

    public void setViceTitle(String viceTitle) {
        this.viceTitle = viceTitle;
    }

    public String getViceTitle() {
        return viceTitle;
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

    public void setUpdatecount(String updatecount) {
        this.updatecount = updatecount;
    }

    public String getUpdatecount() {
        return updatecount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
