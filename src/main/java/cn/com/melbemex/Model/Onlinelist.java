/*
 * Carries one list entry as strings plus one int, with a getter and setter per field and a
 * toString for logging. One field is bound to a differently named JSON key through Gson's
 * @SerializedName. Under Gson's default field naming, the other fields are matched by their own
 * names, such as is_vip or add_type. The class implements Serializable, and every field is a
 * String or an int, so the whole object can go through Java serialization.
 */
package cn.com.melbemex.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor is declared, so a new instance has every String null and type 0 until a setter or
 * a deserializer fills it.
 */
public class Onlinelist implements Serializable {

    private String is_vip ;
    /**
     * Gson reads and writes this field under the key ott_watchtype, not watchtype. The accessors
     * keep the Java name, so renaming the field leaves the JSON key unchanged, while editing the
     * annotation changes it.
     */
    @SerializedName("ott_watchtype")
    private String watchtype ;
    private String videotag;
    private String img_ott;
    private String bimg;
    private String bimg_ott;
    private String is_end;

    private String collect;
    private String add_type;

    public String getAdd_type() {
        return add_type;
    }

    public void setAdd_type(String add_type) {
        this.add_type = add_type;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    private String vid;
    private String putawaytime;
    /**
     * Counts such as watchsum are text. "9".compareTo("10") is positive, so sort or sum them only
     * after parsing.
     */
    private String watchsum;
    private String name;
    private String vice_title;
    private String img;
    private String discount;
    private String ischarge;
    private String sid;
    private String title;
    /**
     * Primitive int, so it cannot hold null. An entry that was never set, or that Gson read from
     * JSON without this key, reports 0.
     */
    private int type;
    private String cid;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public void setPutawaytime(String putawaytime) {
        this.putawaytime = putawaytime;
    }

    public String getPutawaytime() {
        return putawaytime;
    }

    public void setWatchsum(String watchsum) {
        this.watchsum = watchsum;
    }

    public String getWatchsum() {
        return watchsum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setVice_title(String vice_title) {
        this.vice_title = vice_title;
    }

    public String getVice_title() {
        return vice_title;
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

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getWatchtype() {
        return watchtype;
    }

    public void setWatchtype(String watchtype) {
        this.watchtype = watchtype;
    }

    public String getVideotag() {
        return videotag;
    }

    public void setVideotag(String videotag) {
        this.videotag = videotag;
    }

    public String getImg_ott() {
        return img_ott;
    }

    public void setImg_ott(String img_ott) {
        this.img_ott = img_ott;
    }

    public String getBimg() {
        return bimg;
    }

    public void setBimg(String bimg) {
        this.bimg = bimg;
    }

    public String getBimg_ott() {
        return bimg_ott;
    }

    public void setBimg_ott(String bimg_ott) {
        this.bimg_ott = bimg_ott;
    }

    public String getIs_end() {
        return is_end;
    }

    public void setIs_end(String is_end) {
        this.is_end = is_end;
    }

    @Override
    public String toString() {
        // Prints only the twelve fields from vid to cid. The fields is_vip, watchtype, videotag,
        // img_ott, bimg, bimg_ott, is_end, collect and add_type do not appear in the output. A
        // null string prints as the word null inside the quotes, e.g. name='null'.
        return "Onlinelist{" +
                "vid='" + vid + '\'' +
                ", putawaytime='" + putawaytime + '\'' +
                ", watchsum='" + watchsum + '\'' +
                ", name='" + name + '\'' +
                ", vice_title='" + vice_title + '\'' +
                ", img='" + img + '\'' +
                ", discount='" + discount + '\'' +
                ", ischarge='" + ischarge + '\'' +
                ", sid='" + sid + '\'' +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", cid='" + cid + '\'' +
                '}';
    }

}
