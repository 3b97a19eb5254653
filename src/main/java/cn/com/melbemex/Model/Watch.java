/*
 * Holds one video record as a flat set of String properties, each with a plain getter and setter
 * and no logic of its own. When Gson reads or writes an instance, each field name is used as the
 * JSON key. The one exception is watchtype, whose key is set by its annotation. There is no
 * declared constructor, so the implicit no-arg one is used and every field starts as null. Any key
 * absent from the input therefore stays null, and callers must check before use. Instances are
 * mutable and share no state.
 */
package cn.com.melbemex.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Watch inherits equals and hashCode from Object, so two instances with identical field values are
 * still unequal and cannot be deduplicated by content in a set or map.
 */
public class Watch {

    /**
     * Every field is a String, including ones that hold counts or times, so values are kept
     * exactly as received. Any number or date must be parsed by the caller, which must also handle
     * null and non-numeric text.
     */
    private String sid;
    private String vid;
    private String ischarge;
    private String needcoin;
    private String discount;
    private String discoin;
    private String vdimg;
    private String vdtitle;
    /**
     * lable is spelled this way in the field and its accessors, and that spelling is also the key
     * Gson matches, so correcting it would leave the field null after parsing.
     */
    private String lable;
    private String aurl;
    private String burl;
    private String curl;
    private String durl;
    private String shareurl;
    private String collect;
    private String ku6vid;
    /**
     * trywatchtime and the other time fields are not parsed here; their format is whatever the
     * source sends, so no ordering or arithmetic can be assumed from this class.
     */
    private String trywatchtime;
    private String updatetime;
    private String putawaytime;
    private String starttime;
    private String endtime;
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
     * watchsum, discusssum, likesum, tramplesum, videosum and real_watchsum are counts held as
     * text. To add or compare them, parse them first, because string comparison puts "9" after
     * "10".
     */
    private String watchsum;
    private String discusssum;
    private String tag;
    private String likesum; //点赞数
    private String tramplesum; //踩数
    private String sentence;
    private String addtime;
    private String videosum;
    private String showtype;
    private String weight;
    private String showtime;
    private String newupdatetime;
    /**
     * The underscore and mixed-case names in this block (vice_title, updMsg, img_ott and the rest)
     * must match the incoming keys character for character, because no annotation renames them.
     * Renaming one of these fields silently leaves it null after parsing.
     */
    private String vice_title;// 副标题
    private String idxrec_title; //推荐标题
    private String real_watchsum;// 真实播放量
    private String movie_recommend;
    private String updMsg;
    private String img_ott;
    private String vdimg_ott;
    private String videotag; //视频标签
    private String bimg_ott;

    /**
     * Maps the JSON key ott_watchtype onto watchtype, so the Java name can change freely but the
     * annotation value must stay as the key. Without it, Gson would look for a key named watchtype
     * and leave the field null.
     */
    @SerializedName("ott_watchtype")
    private String watchtype;
    /**
     * watid has no annotation, so its key is the field name itself.
     */
    private String watid;

    /**
     * The *_ott accessors keep the underscores of their fields; Gson reads and writes the fields
     * directly and does not go through these methods.
     */
    public String getImg_ott() {
        return img_ott;
    }

    public void setImg_ott(String img_ott) {
        this.img_ott = img_ott;
    }

    public String getVdimg_ott() {
        return vdimg_ott;
    }

    public void setVdimg_ott(String vdimg_ott) {
        this.vdimg_ott = vdimg_ott;
    }

    public String getVideotag() {
        return videotag;
    }

    public void setVideotag(String videotag) {
        this.videotag = videotag;
    }

    /**
     * Returns the value read from ott_watchtype; the getter name follows the field, not the key.
     */
    public String getWatchtype() {
        return watchtype;
    }

    /**
     * A value set here and then serialised with Gson is written under the key ott_watchtype, not
     * watchtype.
     */
    public void setWatchtype(String watchtype) {
        this.watchtype = watchtype;
    }

    /**
     * Setters store the argument as given, with no trimming or null check, so passing null
     * overwrites any earlier value.
     */
    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public void setIscharge(String ischarge) {
        this.ischarge = ischarge;
    }

    public String getIscharge() {
        return ischarge;
    }

    public void setNeedcoin(String needcoin) {
        this.needcoin = needcoin;
    }

    public String getNeedcoin() {
        return needcoin;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscoin(String discoin) {
        this.discoin = discoin;
    }

    public String getDiscoin() {
        return discoin;
    }

    public void setVdimg(String vdimg) {
        this.vdimg = vdimg;
    }

    public String getVdimg() {
        return vdimg;
    }

    public void setVdtitle(String vdtitle) {
        this.vdtitle = vdtitle;
    }

    public String getVdtitle() {
        return vdtitle;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getLable() {
        return lable;
    }

    public void setAurl(String aurl) {
        this.aurl = aurl;
    }

    public String getAurl() {
        return aurl;
    }

    public void setBurl(String burl) {
        this.burl = burl;
    }

    public String getBurl() {
        return burl;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }

    public String getCurl() {
        return curl;
    }

    public void setDurl(String durl) {
        this.durl = durl;
    }

    public String getDurl() {
        return durl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getCollect() {
        return collect;
    }

    public void setKu6vid(String ku6vid) {
        this.ku6vid = ku6vid;
    }

    public String getKu6vid() {
        return ku6vid;
    }

    public void setTrywatchtime(String trywatchtime) {
        this.trywatchtime = trywatchtime;
    }

    public String getTrywatchtime() {
        return trywatchtime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setPutawaytime(String putawaytime) {
        this.putawaytime = putawaytime;
    }

    public String getPutawaytime() {
        return putawaytime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getEndtime() {
        return endtime;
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

    public void setWatid(String watid) {
        this.watid = watid;
    }

    public String getWatid() {
        return watid;
    }

    /**
     * These accessors keep the underscore-style names of their fields, unlike the camel-case
     * getters above.
     */
    public String getVice_title() {
        return vice_title;
    }

    public void setVice_title(String vice_title) {
        this.vice_title = vice_title;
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

    public String getMovie_recommend() {
        return movie_recommend;
    }

    public void setMovie_recommend(String movie_recommend) {
        this.movie_recommend = movie_recommend;
    }

    public String getUpdMsg() {
        return updMsg;
    }

    public void setUpdMsg(String updMsg) {
        this.updMsg = updMsg;
    }

    public String getBimg_ott() {
        return bimg_ott;
    }

    public void setBimg_ott(String bimg_ott) {
        this.bimg_ott = bimg_ott;
    }
}
