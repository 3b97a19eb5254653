/*
 * Carries a hot-word list and a Vdpropertylist result list through plain getter and setter pairs.
 */
package cn.com.melbemex.Model;

import java.util.List;

public class SearchBean {

    /**
     * The field name is capitalised, while the accessors expose it as the property allhotwords.
     */
    private List<HotBean> Allhotwords;

    public List<HotBean> getAllhotwords() {
        return Allhotwords;
    }

    public void setAllhotwords(List<HotBean> allhotwords) {
        Allhotwords = allhotwords;
    }


    private List<Vdpropertylist> vdpropertylists;

    public List<Vdpropertylist> getVdpropertylists() {
        return vdpropertylists;
    }

    public void setVdpropertylists(List<Vdpropertylist> vdpropertylists) {
        this.vdpropertylists = vdpropertylists;
    }

}
