/*
 * Holds one video entry as string fields plus the int type, exposed through getter and setter
 * pairs with no validation. The videotag field is reachable through two accessor pairs,
 * getVideotag/setVideotag and getOtt_videotag/setOtt_videotag. As a result, bean tools see two
 * properties backed by one value. The class neither overrides toString nor implements
 * Serializable.
 */
package cn.com.melbemex.Model;

public class VideoEntity {
    private String vid;
    private String name;
    private String img;//竖图
    private String bimg;//横图
    /**
     * This is the only primitive field, so an instance never given a type reads 0, and unset
     * cannot be told apart from 0.
     */
    private int type;//0免费，1收费
    /**
     * Kept as text, so price arithmetic needs a parse such as new BigDecimal(discount), which
     * throws on null or non-numeric text.
     */
    private String discount;//优惠价
    private String sid;//一级分类
    private String cid;//二级分类
    private String weight;//权重
    /**
     * Separate from type: setting one does not change the other, so callers reading both must keep
     * them consistent.
     */
    private String ischarge;//收否收费
    private String watchsum;
    private String vice_title;//副标题

    private String ott_watchtype;
    private String img_ott;//竖版图

    private String videotag;
    private String bimg_ott;//横版大图

    private String putawaytime;//上架时间

    private String introduce;//悬浮提示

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
    public void setIntroduce(String introduce){
        this.introduce = introduce;
    }
    public String getIntroduce(){
        return this.introduce;
    }
    public void setWeight(String weight){
        this.weight = weight;
    }
    public String getWeight(){
        return this.weight;
    }
    public void setIscharge(String ischarge){
        this.ischarge = ischarge;
    }
    public String getIscharge(){
        return this.ischarge;
    }
    public void setDiscount(String discount){
        this.discount = discount;
    }
    public String getDiscount(){
        return this.discount;
    }
    public void setType(int type){
        this.type = type;
    }
    public int getType(){
        return this.type;
    }
    public void setSid(String sid){
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }

    /**
     * Reads the same videotag field as getVideotag; the ott_ prefix names a second property, not a
     * second value.
     */
    public String getOtt_videotag() {
        return videotag;
    }

    /**
     * Writes videotag as well, so the later of setVideotag and setOtt_videotag wins. For example,
     * setOtt_videotag("a") followed by setVideotag("b") leaves both getters returning "b".
     */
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

    public String getPutawaytime() {
        return putawaytime;
    }

    public void setPutawaytime(String putawaytime) {
        this.putawaytime = putawaytime;
    }

}
