/*
 * Data holder for a title's introduction record, shaped after the sample in the class comment.
 * Every field, counters and times included, is a String with a plain getter and setter. Nothing is
 * parsed, checked or converted here, so numeric work is left to the caller.
 */
package cn.com.melbemex.Model;

/**
 * With no declared constructor, every field starts null and stays so until a setter or a
 * deserializer fills it.
 */
public class Intro {

    /**
     * name : 网剧测试
     * idxrecTitle : 网剧测试
     * region : 5001
     * img :
     * bimg :
     * introimg :
     * introduce : 网剧测试网剧测试网剧测试网剧测试网剧测试网剧测试网剧测试网剧测试网剧测试网剧测试网剧测试网剧测试网剧测试网剧测试网剧测试网剧测试网剧测试网剧测试网剧测试网剧测试网剧测试网剧测试网剧测试
     * pid : 2
     * did : 4
     * cid : 3
     * watchsum : 0
     * ischarge : 0
     * realWatchsum : 0
     * discusssum : 0
     * tag : ,搞笑,
     * likesum : 0
     * tramplesum : 0
     * sentence : 网剧测试网剧测试
     * addtime : 1393348286
     * videosum : 1
     * showtype : 0
     * weight : 0
     * vPutawaytime : 1645282841
     * showtime : 0
     * movieRecommend : 嘟嘟嘟
     * category : 0
     */
    private String name,idxrecTitle,region,img,bimg,introimg,introduce,pid,did,cid,watchsum,ischarge,realWatchsum,discusssum,tag,likesum,tramplesum,sentence,addtime,videosum,showtype,weight,vPutawaytime,showtime,movieRecommend,category,vid;

    /**
     * vid does not appear in the sample above, so a record shaped like it leaves this null.
     */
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

    /**
     * Counts arrive as text such as "0"; Integer.parseInt("0") gives 0, but null or non-numeric
     * text throws NumberFormatException.
     */
    public void setWatchsum(String watchsum) {
        this.watchsum = watchsum;
    }

    public String getWatchsum() {
        return watchsum;
    }

    public void setIscharge(String ischarge) {
        this.ischarge = ischarge;
    }

    public String getIscharge() {
        return ischarge;
    }

    public void setRealWatchsum(String realWatchsum) {
        this.realWatchsum = realWatchsum;
    }

    /**
     * realWatchsum and watchsum are separate fields; setting one never changes the other.
     */
    public String getRealWatchsum() {
        return realWatchsum;
    }

    public void setDiscusssum(String discusssum) {
        this.discusssum = discusssum;
    }

    public String getDiscusssum() {
        return discusssum;
    }

    /**
     * The sample keeps tags wrapped in commas, ",搞笑,". Calling split(",") on it gives an empty
     * first piece and then the tag, because trailing empty pieces are dropped.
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

    /**
     * Times are digit strings like "1393348286"; comparing them as Strings matches numeric order
     * only when both have the same number of digits.
     */
    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAddtime() {
        return addtime;
    }

    /**
     * Text such as "1"; string comparison ranks "10" below "9", so parse it before ordering.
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

    /**
     * No SerializedName annotation is present, so under Gson's default naming this is filled only
     * from a key spelled vPutawaytime.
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

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }
}
