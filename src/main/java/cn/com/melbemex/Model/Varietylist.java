/*
 * Holds one entry as string fields with getter and setter pairs and no other logic. Nothing is
 * validated or converted: watchsum and showtime stay text, and unset fields stay null. The class
 * neither implements Serializable nor overrides toString, so logging shows only the class name and
 * hash code.
 */
package cn.com.melbemex.Model;

public class Varietylist {
    private String vid;//视频ID
    private String name;//视频集名
    private String vice_title;//直播 正片 花絮
    private String img;
    /**
     * Stored as text rather than a number, so sorting as strings puts "100" before "20"; parse
     * first to get numeric order.
     */
    private String watchsum;
    private String showtime;
    private String sid;

    /**
     * bimg and cid are declared after the other fields but behave like them: plain strings, null
     * until set.
     */
    private String bimg;
    private String cid;

    /**
     * Spelled with a lower-case t here, unlike ott_watchType in ShowList; the accessor names
     * follow this spelling.
     */
    private String ott_watchtype;

    private String img_ott;//竖版图
    private String bimg_ott;//横版大图

    private String videotag;//视频标签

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

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }



    public void setVid(String vid){
        this.vid = vid;
    }
    public String getVid(){
        return this.vid;
    }
    public void setName(String name){
        this.name = name;
    }
    public String getName(){
        return this.name;
    }




    public String getVice_title() {
        return vice_title;
    }

    public void setVice_title(String vice_title) {
        this.vice_title = vice_title;
    }



    public void setImg(String img){
        this.img = img;
    }
    public String getImg(){
        return this.img;
    }


    public void setWatchsum(String watchsum){
        this.watchsum = watchsum;
    }
    public String getWatchsum(){
        return this.watchsum;
    }


    public void setShowtime(String showtime){
        this.showtime = showtime;
    }
    public String getShowtime(){
        return this.showtime;
    }


    public void setSid(String sid){
        this.sid = sid;
    }
    public String getSid(){
        return this.sid;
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
}
