/*
 * Gson fills name and type from each entry of the intro reply's actors list.
 */
package cn.com.melbemex.Model;

/**
 * One credit of a title: type is "导演" (director) or "主演" (starring).
 */
public class Actors {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
