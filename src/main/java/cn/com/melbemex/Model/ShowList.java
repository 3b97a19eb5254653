/*
 * Holds three text values, VidosSum, theVidos and ott_watchType, with accessors and a toString
 * that prints all three.
 */
package cn.com.melbemex.Model;

public class ShowList {

    private String VidosSum;
    private String theVidos;
    /**
     * Spelled ott_watchType here with a capital T, unlike ott_watchtype in Varietylist,
     * VideoEntity and Videos, so name-based mapping must use this exact case.
     */
    private String ott_watchType;


    public String getOtt_watchType() {
        return ott_watchType;
    }

    public void setOtt_watchType(String ott_watchType) {
        this.ott_watchType = ott_watchType;
    }



    public String getTheVidos(){
        return theVidos;
    }

    public void setTheVidos(String theVidos){
        this.theVidos = theVidos;
    }



    public String getVidosSum(){
        return VidosSum;
    }

    public void setVidosSum(String VidosSum){
        this.VidosSum = VidosSum;
    }

    @Override
    public String toString() {
        return "ShowList{" +
                "VidosSum='" + VidosSum + '\'' +
                ", theVidos='" + theVidos + '\'' +
                ", ott_watchType='" + ott_watchType + '\'' +
                '}';
    }
}
