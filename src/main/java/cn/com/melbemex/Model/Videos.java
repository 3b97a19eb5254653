/*
 * Holds one video entry as fourteen string fields, each with a getter and setter, and a toString
 * that lists all of them for logging. Nothing is parsed or checked, so collect, discount and
 * is_power keep whatever text was set, and unset fields stay null.
 */
package cn.com.melbemex.Model;

public class Videos {
    private String vid;
    /**
     * The title is held in vdtitle here rather than name as in VideoEntity and Varietylist, so
     * code copying between these types must map the field by hand.
     */
    private String vdtitle;
    private String vdimg;
    private String collect;
    private String sid;
    private String putawaytime;
    /**
     * Stored as text, so numeric use needs a parse that fails on null or non-numeric input.
     */
    private String discount;
    /**
     * A flag kept as text; comparisons must use equals on the string, since == on String compares
     * references.
     */
    private String is_power;
    private String vice_title;
    private String bimg;

    private String videotag;
    private String ott_watchtype;
    private String img_ott;//竖版图

    private String bimg_ott;//横版大图


    /**
     * Setters assign the given reference as is, so calling one twice keeps only the last value.
     */
    public void setVid(String vid){
        this.vid = vid;
    }
    public String getVid(){
        return this.vid;
    }
    public void setVdtitle(String vdtitle){
        this.vdtitle = vdtitle;
    }
    public String getVdtitle(){
        return this.vdtitle;
    }
    public void setVdimg(String vdimg){
        this.vdimg = vdimg;
    }
    public String getVdimg(){
        return this.vdimg;
    }
    public void setCollect(String collect){
        this.collect = collect;
    }
    public String getCollect(){
        return this.collect;
    }
    public void setSid(String sid){
        this.sid = sid;
    }
    public String getSid(){
        return this.sid;
    }
    public void setPutawaytime(String putawaytime){
        this.putawaytime = putawaytime;
    }
    public String getPutawaytime(){
        return this.putawaytime;
    }
    public void setDiscount(String discount){
        this.discount = discount;
    }
    public String getDiscount(){
        return this.discount;
    }

    public String getIs_power() {
        return is_power;
    }

    public void setIs_power(String is_power) {
        this.is_power = is_power;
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

    public String getVice_title() {
        return vice_title;
    }

    public void setVice_title(String vice_title) {
        this.vice_title = vice_title;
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

    /**
     * Prints each field as name='value', with a null field shown as 'null'. The order follows
     * declaration except that bimg comes after img_ott.
     */
    @Override
    public String toString() {
        return "Videos{" +
                "vid='" + vid + '\'' +
                ", vdtitle='" + vdtitle + '\'' +
                ", vdimg='" + vdimg + '\'' +
                ", collect='" + collect + '\'' +
                ", sid='" + sid + '\'' +
                ", putawaytime='" + putawaytime + '\'' +
                ", discount='" + discount + '\'' +
                ", is_power='" + is_power + '\'' +
                ", vice_title='" + vice_title + '\'' +
                ", videotag='" + videotag + '\'' +
                ", ott_watchtype='" + ott_watchtype + '\'' +
                ", img_ott='" + img_ott + '\'' +
                ", bimg='" + bimg + '\'' +
                ", bimg_ott='" + bimg_ott + '\'' +
                '}';
    }
}
