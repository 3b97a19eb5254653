/*
 * Data holder for one banner entry. All eleven plain fields plus watchtype are Strings with a
 * getter and setter each and no checks. Gson fills watchtype from the ott_watchtype key. The class
 * implements Serializable so a whole entry can be written with Java serialization.
 */
package cn.com.melbemex.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor is declared, so every field is null until set.
 */
public class BannerBean implements Serializable {

    /**
     * name : ℃×
     * sid : 98
     * vid : 1688765607
     * cid : 0
     * id : 1
     * title :
     * bimg :
     * viceTitle :
     * type : 1
     * binfo :
     */
    private String name,sid,vid,cid,id,title,vice_title,bimg,type,binfo,videotag;

    /**
     * Without this annotation Gson would look for a key named watchtype and leave the field null.
     */
    @SerializedName("ott_watchtype")
    private String watchtype;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getVice_title() {
        return vice_title;
    }

    public void setVice_title(String vice_title) {
        this.vice_title = vice_title;
    }

    public void setBimg(String bimg) {
        this.bimg = bimg;
    }

    public String getBimg() {
        return bimg;
    }

    /**
     * type is text, e.g. "1" in the sample; compare it with equals("1"), since == on Strings tests
     * identity.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setBinfo(String binfo) {
        this.binfo = binfo;
    }

    public String getBinfo() {
        return binfo;
    }

    public String getVideotag() {
        return videotag;
    }

    public void setVideotag(String videotag) {
        this.videotag = videotag;
    }

    public String getWatchtype() {
        return watchtype;
    }

    public void setWatchtype(String watchtype) {
        this.watchtype = watchtype;
    }

    /**
     * Only nine fields are printed; name, videotag and watchtype are left out, so a logged entry
     * will not show them.
     */
    @Override
    public String toString() {
        return "BannerBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", vice_title='" + vice_title + '\'' +
                ", bimg='" + bimg + '\'' +
                ", type='" + type + '\'' +
                ", binfo='" + binfo + '\'' +
                ", cid='" + cid + '\'' +
                ", vid='" + vid + '\'' +
                ", sid='" + sid + '\'' +
                '}';
    }
}
