/*
 * Holds three strings, is_show, img_url and target_url, as a Serializable bean. No
 * serialVersionUID is declared, so adding or removing fields changes the computed ID and breaks
 * reading of older serialized copies.
 */
package cn.com.melbemex.Model;

import java.io.Serializable;

public class SplashBean implements Serializable {

    private String is_show;
    private String img_url;
    private String target_url;

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getTarget_url() {
        return target_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }


}
