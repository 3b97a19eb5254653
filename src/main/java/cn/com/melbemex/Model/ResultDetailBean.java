/*
 * Carries two lists for one detail result. onlinelist is a list of lists, so each outer element is
 * itself a group of Onlinelist items; vdpropertylist is a flat list of Vdpropertylist.
 */
package cn.com.melbemex.Model;

import java.io.Serializable;
import java.util.List;

public class ResultDetailBean implements Serializable {
    private List<List<Onlinelist>> onlinelist;
    private List<Vdpropertylist> vdpropertylist;

    public void setOnlinelist(List<List<Onlinelist>> onlinelist) {
        this.onlinelist = onlinelist;
    }

    public List<List<Onlinelist>> getOnlinelist() {
        return onlinelist;
    }

    public void setVdpropertylist(List<Vdpropertylist> vdpropertylist) {
        this.vdpropertylist = vdpropertylist;
    }

    public List<Vdpropertylist> getVdpropertylist() {
        return vdpropertylist;
    }

}
