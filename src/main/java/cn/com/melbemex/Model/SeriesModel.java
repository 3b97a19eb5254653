/*
 * Pairs a Title string with iv_url. Both fields are package-private, so same-package code can
 * bypass the accessors.
 */
package cn.com.melbemex.Model;

public class SeriesModel {
    String Title;
    String iv_url;


    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getIv_url() {
        return iv_url;
    }

    public void setIv_url(String iv_url) {
        this.iv_url = iv_url;
    }
}
