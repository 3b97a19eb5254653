/*
 * Holds a large set of values for one playable item as strings, with a getter and setter per field
 * and no other logic. Every field is a String, so counts, times and flags such as watchsum,
 * trywatchtime or ischarge arrive and leave as text. Any caller doing arithmetic or ordering on
 * them must parse them first. The class implements Serializable and has only String fields, so a
 * whole instance can be written with Java serialization. No field is initialised, so anything
 * never set reads back as null.
 */
package cn.com.melbemex.Model;

import java.io.Serializable;

/**
 * No constructor is declared, so code creating one gets an empty object and fills it through the
 * setters. Neither equals nor hashCode is overridden, so two instances holding the same values are
 * still distinct keys in a HashMap or HashSet.
 */
public class Play implements Serializable {

    /**
     * The fields vid, sid, pid, did and cid, like videoid further down, are independent strings.
     * No method keeps any of them in step with another, so a caller that changes one must update
     * the others itself.
     */
    private String vid;
    private String sid;
    /**
     * ischarge is text rather than a boolean, so a check on it must compare strings. A null here
     * means the value was never set.
     */
    private String ischarge;
    /**
     * Amounts are stored as text, e.g. needcoin "10" and discoin "9" stay strings. Compared as
     * strings, "9" sorts after "10", so parse them before comparing or computing.
     */
    private String needcoin;
    private String discount;
    private String discoin;
    private String vdimg;
    private String vdtitle;
    private String viceTitle;
    private String lable;
    /**
     * aurl, burl, curl and durl, plus eurl further down, are five separate strings with no
     * fallback between them. If one is null, its getter returns null and the caller must choose
     * another.
     */
    private String aurl;
    private String burl;
    private String curl;
    private String durl;
    private String shareurl;
    private String collect;
    private String trywatchtime;
    private String updatetime;
    private String putawaytime;
    private String ku6vid;
    private String starttime;
    private String endtime;
    private String name;
    private String idxrecTitle;
    private String region;
    private String img;
    private String bimg;
    private String introimg;
    private String introduce;
    private String pid;
    private String did;
    private String cid;
    /**
     * watchsum and realWatchsum are kept apart. Each setter changes only its own field, so
     * updating one count never updates the other.
     */
    private String watchsum;
    private String realWatchsum;
    private String discusssum;
    private String tag;
    private String likesum;
    private String tramplesum;
    private String sentence;
    private String addtime;
    private String videosum;
    private String showtype;
    private String weight;
    /**
     * Reached through two accessor pairs, getVPutawaytime/setVPutawaytime and
     * getvPutawaytime/setvPutawaytime, and both pairs read and write this same field.
     */
    private String vPutawaytime;
    private String showtime;
    private String movieRecommend;
    private String isTake;
    private String comments;

    /**
     * Returns the capitalised PlayAuth field declared below. Java allows a field to be declared
     * after its accessors, so this order has no effect.
     */
    public String getPlayAuth() {
        return PlayAuth;
    }

    public void setPlayAuth(String playAuth) {
        PlayAuth = playAuth;
    }

    /**
     * The field name is capitalised. A tool binding by field name sees the key PlayAuth, while a
     * JavaBeans introspector derives the property playAuth from these accessors. The two kinds of
     * binding therefore expect different spellings.
     */
    private String PlayAuth;

    private String videoid;

    private String is_power;
    private String eurl;

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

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

    public void setViceTitle(String viceTitle) {
        this.viceTitle = viceTitle;
    }

    public String getViceTitle() {
        return viceTitle;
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

    public void setKu6vid(String ku6vid) {
        this.ku6vid = ku6vid;
    }

    public String getKu6vid() {
        return ku6vid;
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

    public void setIdxrecTitle(String idxrecTitle) {
        this.idxrecTitle = idxrecTitle;
    }

    public String getIdxrecTitle() {
        return idxrecTitle;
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

    public void setRealWatchsum(String realWatchsum) {
        this.realWatchsum = realWatchsum;
    }

    public String getRealWatchsum() {
        return realWatchsum;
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

    /**
     * By JavaBeans rules this pair defines the property VPutawaytime, because a name starting with
     * two capitals keeps its case. The pair below defines vPutawaytime. Both pairs act on the same
     * field, so a write through either one is seen by all four methods.
     */
    public void setVPutawaytime(String vPutawaytime) {
        this.vPutawaytime = vPutawaytime;
    }

    public String getVPutawaytime() {
        return vPutawaytime;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public String getShowtime() {
        return showtime;
    }

    public void setMovieRecommend(String movieRecommend) {
        this.movieRecommend = movieRecommend;
    }

    public String getMovieRecommend() {
        return movieRecommend;
    }

    public void setIsTake(String isTake) {
        this.isTake = isTake;
    }

    public String getIsTake() {
        return isTake;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getComments() {
        return comments;
    }

    /**
     * Second pair for vPutawaytime. Its JavaBeans property name is the one that matches the field
     * name exactly.
     */
    public String getvPutawaytime() {
        return vPutawaytime;
    }

    public void setvPutawaytime(String vPutawaytime) {
        this.vPutawaytime = vPutawaytime;
    }

    public String getIs_power() {
        return is_power;
    }

    public void setIs_power(String is_power) {
        this.is_power = is_power;
    }

    public String getEurl() {
        return eurl;
    }

    public void setEurl(String eurl) {
        this.eurl = eurl;
    }
}
