/*
 * Holds two separately set lists of Vdpropertylist, filmlist and varietylist. Each is stored and
 * returned by reference with no copying or null check.
 */
package cn.com.melbemex.Model;

import java.util.List;

public class Serch_Bean {

    private List<Vdpropertylist> filmlist;
    private List<Vdpropertylist> varietylist;

    public List<Vdpropertylist> getFilmlist() {
        return filmlist;
    }

    public void setFilmlist(List<Vdpropertylist> filmlist) {
        this.filmlist = filmlist;
    }

    public void setVarietylist(List<Vdpropertylist> varietylist) {
        this.varietylist = varietylist;
    }

    public List<Vdpropertylist> getVarietylist() {
        return varietylist;
    }
}
