/*
 * Payload of user/login and user/islogin, holding the account's profile and session values as Gson
 * reads them; there are only getters, so nothing changes it after parsing.
 */
package cn.com.melbemex.Model;

public class UserBean {

    /**
     * Names match the JSON keys exactly because Gson binds by field name; every value is a String,
     * so numbers such as coinbalance need parsing, and a key the reply leaves out stays null.
     */
    private String id;
    private String nickname;
    private String sex;
    private String coinbalance;
    private String ucuid;
    private String curroomnum;
    private String avatartime;
    private String postertime;
    private String token;
    private String uid;
    private String avatar;
    private String poster;
    private String is_vip;
    private String endtime;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getCoinbalance() {
        return coinbalance;
    }

    public String getUcuid() {
        return ucuid;
    }

    public String getCurroomnum() {
        return curroomnum;
    }

    public String getAvatartime() {
        return avatartime;
    }

    public String getPostertime() {
        return postertime;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPoster() {
        return poster;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getEndtime() {
        return endtime;
    }
}
