/*
 * Holds one recommended video record as a flat set of string fields, written and read through
 * paired setters and getters, with toString rendering most of them as one line for logging.
 * Nothing checks or converts values: counts, times, flags and weight are all kept as text exactly
 * as set, and any field never set stays null. TheTrailers_Bean and TrailersBean use this class as
 * the element type of their recommendvideo lists.
 */
package cn.com.melbemex.Model;

/**
 * There is no explicit constructor, so the implicit no-argument one is used and every field starts
 * null. The class does not implement Serializable, so writing an instance with ObjectOutputStream
 * throws NotSerializableException.
 */
public class Recommendvideo {
    private String vid;//视频ID
    private String name;//视频集名
    private String vice_title;//直播 正片 花絮
    private String vdimg;//视频图片
    private String idxrec_title;//专辑
    private String region;//描述
    private String img;//简介图
    private String bimg;//海报图
    private String introimg;//电影大海报图
    private String introduce;//简介
    /**
     * These ID fields are plain strings, and nothing here checks that they refer to existing
     * records.
     */
    private String pid;//对应电影ID
    private String did;//导演ID
    private String cid;//明星ID
    /**
     * The count is stored as text, so summing or sorting needs a parse such as Integer.parseInt.
     * For example, "1200" parses to 1200, while null or any non-digit text throws
     * NumberFormatException.
     */
    private String watchsum;//播放总量
    /**
     * Kept apart from watchsum, and nothing here keeps the two in step, so each has to be set on
     * its own.
     */
    private String real_watchsum;//真实播放量
    private String discusssum;//电影评论总数
    private String tag;//影片标签
    private String likesum;//点赞数
    private String tramplesum;//踩印象
    private String sentence;//金句
    /**
     * addtime, v_putawaytime, showtime and newupdatetime are plain strings with no format
     * enforced. Comparing them as text orders them correctly only when every value shares one
     * fixed-width format.
     */
    private String addtime;//添加时间
    private String videosum;//线路长度
    /**
     * This flag is kept as text, and no constant or check here limits it to particular values. The
     * same holds for showtype.
     */
    private String ischarge;//是否收费
    private String showtype;//控制展示的角标，是否显示
    /**
     * Held as text, so a string comparison ranks "10" below "9"; ordering by weight needs a
     * numeric parse first.
     */
    private String weight;//权重
    private String v_putawaytime;
    private String showtime;
    private String newupdatetime;
    private String img_ott;//竖版图
    private String bimg_ott;//横版大图


    /**
     * A value outside the two listed is stored as given, and nothing maps it to a default.
     */
    private String movie_recommend;//是否显示，1 显示，2 不显示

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

    /**
     * Setters store the given reference without validation, so null or blank values pass straight
     * through to the getters and to toString.
     */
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
    public void setRegion(String region){
        this.region = region;
    }
    public String getRegion(){
        return this.region;
    }
    public void setImg(String img){
        this.img = img;
    }
    public String getImg(){
        return this.img;
    }
    public void setBimg(String bimg){
        this.bimg = bimg;
    }
    public String getBimg(){
        return this.bimg;
    }
    public void setIntroimg(String introimg){
        this.introimg = introimg;
    }
    public String getIntroimg(){
        return this.introimg;
    }
    public void setIntroduce(String introduce){
        this.introduce = introduce;
    }
    public String getIntroduce(){
        return this.introduce;
    }
    public void setPid(String pid){
        this.pid = pid;
    }
    public String getPid(){
        return this.pid;
    }
    public void setDid(String did){
        this.did = did;
    }
    public String getDid(){
        return this.did;
    }
    public void setCid(String cid){
        this.cid = cid;
    }
    public String getCid(){
        return this.cid;
    }
    public void setWatchsum(String watchsum){
        this.watchsum = watchsum;
    }
    public String getWatchsum(){
        return this.watchsum;
    }
    public void setDiscusssum(String discusssum){
        this.discusssum = discusssum;
    }
    public String getDiscusssum(){
        return this.discusssum;
    }
    public void setTag(String tag){
        this.tag = tag;
    }
    public String getTag(){
        return this.tag;
    }
    public void setLikesum(String likesum){
        this.likesum = likesum;
    }
    public String getLikesum(){
        return this.likesum;
    }
    public void setTramplesum(String tramplesum){
        this.tramplesum = tramplesum;
    }
    public String getTramplesum(){
        return this.tramplesum;
    }
    public void setSentence(String sentence){
        this.sentence = sentence;
    }
    public String getSentence(){
        return this.sentence;
    }
    public void setAddtime(String addtime){
        this.addtime = addtime;
    }
    public String getAddtime(){
        return this.addtime;
    }
    public void setVideosum(String videosum){
        this.videosum = videosum;
    }
    public String getVideosum(){
        return this.videosum;
    }
    public void setIscharge(String ischarge){
        this.ischarge = ischarge;
    }
    public String getIscharge(){
        return this.ischarge;
    }
    public void setShowtype(String showtype){
        this.showtype = showtype;
    }
    public String getShowtype(){
        return this.showtype;
    }
    public void setWeight(String weight){
        this.weight = weight;
    }
    public String getWeight(){
        return this.weight;
    }


    public void setShowtime(String showtime){
        this.showtime = showtime;
    }
    public String getShowtime(){
        return this.showtime;
    }


    public void setNewupdatetime(String newupdatetime){
        this.newupdatetime = newupdatetime;
    }
    public String getNewupdatetime(){
        return this.newupdatetime;
    }


    public String getVdimg() {
        return vdimg;
    }

    public void setVdimg(String vdimg) {
        this.vdimg = vdimg;
    }

    public String getVice_title() {
        return vice_title;
    }

    public void setVice_title(String vice_title) {
        this.vice_title = vice_title;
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

    /**
     * Builds one line with each field name and its quoted value, in declaration order; a null
     * field prints as name='null'. img_ott and bimg_ott are not included in this text.
     */
    @Override
    public String toString() {
        return "Recommendvideo{" +
                "vid='" + vid + '\'' +
                ", name='" + name + '\'' +
                ", vice_title='" + vice_title + '\'' +
                ", vdimg='" + vdimg + '\'' +
                ", idxrec_title='" + idxrec_title + '\'' +
                ", region='" + region + '\'' +
                ", img='" + img + '\'' +
                ", bimg='" + bimg + '\'' +
                ", introimg='" + introimg + '\'' +
                ", introduce='" + introduce + '\'' +
                ", pid='" + pid + '\'' +
                ", did='" + did + '\'' +
                ", cid='" + cid + '\'' +
                ", watchsum='" + watchsum + '\'' +
                ", real_watchsum='" + real_watchsum + '\'' +
                ", discusssum='" + discusssum + '\'' +
                ", tag='" + tag + '\'' +
                ", likesum='" + likesum + '\'' +
                ", tramplesum='" + tramplesum + '\'' +
                ", sentence='" + sentence + '\'' +
                ", addtime='" + addtime + '\'' +
                ", videosum='" + videosum + '\'' +
                ", ischarge='" + ischarge + '\'' +
                ", showtype='" + showtype + '\'' +
                ", weight='" + weight + '\'' +
                ", v_putawaytime='" + v_putawaytime + '\'' +
                ", showtime='" + showtime + '\'' +
                ", newupdatetime='" + newupdatetime + '\'' +
                ", movie_recommend='" + movie_recommend + '\'' +
                '}';
    }
}
