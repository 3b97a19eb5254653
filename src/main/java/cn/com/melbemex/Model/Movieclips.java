/*
 * Data holder for a movie clip record that combines listing details with play-related fields such
 * as the lettered URLs, needcoin, discoin and trywatchtime. All fields except the int collect are
 * Strings with plain getters and setters. Nothing is parsed, checked or linked here, and a field
 * absent from the source data simply stays null.
 */
package cn.com.melbemex.Model;

/**
 * No constructor is declared, so a new instance has null in every String field and 0 in collect.
 */
public class Movieclips {

    /**
     * putawaytime : 1888233600
     * name : YYD沙溢吐槽孙俪妆太浓
     * region : 5001
     * img :
     * bimg :
     * introimg :
     * introduce : YYD沙溢吐槽孙俪妆太浓，这个必须价格好好看看
     * starttime : 1888233600
     * needcoin : 35
     * discount : 750
     * sentence :
     * ischarge : 0
     * vid : 30876
     * wplay : 0
     * endtime : 1888233600
     * pid : 1
     * did : 3
     * cid : 0
     * watchsum : 1376189
     * discusssum : 7095
     * tag : ,综艺,猜猜乐,
     * likesum : 0
     * tramplesum : 0
     * addtime : 1493020258
     * videosum : 1
     * showtype : 0
     * weight : 0
     * newExpire : 0
     * newupdatetime : 1493026906
     * showtime : 1493019496
     * actScore : 0
     */
    private String curl,burl,putawaytime, name, region, img, bimg, introimg, introduce, starttime, needcoin, discount, sentence, vid, endtime, pid, did, cid, watchsum, discusssum, tag, likesum, tramplesum, addtime, videosum, showtype, weight, showtime,sid,lable,durl,aurl,shareurl,ku6vid,vdimg,vdtitle,vice_title,idxrec_title,real_watchsum,ischarge;

    /**
     * These underscore-named fields are separate from putawaytime, img and bimg declared above;
     * each changes only through its own setter.
     */
    private String v_putawaytime, movie_recommend, img_ott, bimg_ott;
    private String discoin;
    private String trywatchtime;
    private String updatetime;
    /**
     * newupdatetime is distinct from updatetime above; the class keeps both and never copies one
     * into the other.
     */
    private String newupdatetime;

    /**
     * The only int field; it reads 0 until set, and the class assigns no meaning to its values.
     */
    private int collect;


    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }

    /**
     * "30876" in the sample; kept as text, so compare with equals rather than ==, which tests
     * identity.
     */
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

    /**
     * needcoin and discount are independent text values, "35" and "750" in the sample. The class
     * computes nothing from them, so any price logic must parse both.
     */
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

    /**
     * discoin likewise stays text; Integer.parseInt on null throws NumberFormatException, so check
     * before converting.
     */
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

    /**
     * lable is stored verbatim, spelling included; name-based mapping fills it only from a key
     * spelled lable.
     */
    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getLable() {
        return lable;
    }

    /**
     * aurl, burl, curl, durl and shareurl are five independent fields with no fallback between
     * them, so a caller picking one must handle null itself.
     */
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

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getCollect() {
        return collect;
    }

    public void setKu6vid(String ku6vid) {
        this.ku6vid = ku6vid;
    }

    public String getKu6vid() {
        return ku6vid;
    }

    /**
     * trywatchtime is plain text that the class neither parses nor bounds, so the caller converts
     * it.
     */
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

    /**
     * Times such as "1888233600" are digit strings; "1888233600".compareTo("1493020258") is
     * positive, agreeing with numeric order only because both have ten digits.
     */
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

    /**
     * "1376189" parses with Integer.parseInt, but as Strings "9" sorts after it, so parse before
     * ranking by watch count.
     */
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

    /**
     * Tags come comma-wrapped as in ",综艺,猜猜乐,". Calling split(",") gives an empty first piece,
     * then 综艺 and 猜猜乐, with trailing empties dropped.
     */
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

    /**
     * videosum is "1" in the sample; as text "10" sorts before "2", so parse before comparing.
     */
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

    public String getVice_title() {
        return vice_title;
    }

    public void setVice_title(String vice_title) {
        this.vice_title = vice_title;
    }

    /**
     * idxrec_title is stored independently of name; no getter substitutes one for the other when
     * either is null.
     */
    public String getIdxrec_title() {
        return idxrec_title;
    }

    public void setIdxrec_title(String idxrec_title) {
        this.idxrec_title = idxrec_title;
    }

    /**
     * real_watchsum is kept apart from watchsum; the class never derives one from the other.
     */
    public String getReal_watchsum() {
        return real_watchsum;
    }

    public void setReal_watchsum(String real_watchsum) {
        this.real_watchsum = real_watchsum;
    }

    /**
     * v_putawaytime is separate from putawaytime; setting one leaves the other unchanged.
     */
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
     * img_ott and bimg_ott are separate from img and bimg; no getter falls back to the other when
     * one is null.
     */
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
}
