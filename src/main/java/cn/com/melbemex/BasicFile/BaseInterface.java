/*
 * Screen setup hooks: build views, wire key and click handlers, load data.
 */
package cn.com.melbemex.BasicFile;

public interface BaseInterface {

    public void initViews();
    public void initViewsKeyClick();
    public void initDatas();
}
