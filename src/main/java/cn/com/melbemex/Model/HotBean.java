/*
 * Gson fills name from the reply; nothing writes it afterwards.
 */
package cn.com.melbemex.Model;

/**
 * One hot search word.
 */
public class HotBean {
    private String name;

    public String getName() {
        return name;
    }
}
