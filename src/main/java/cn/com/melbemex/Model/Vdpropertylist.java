package cn.com.melbemex.Model;

import java.io.Serializable;

/**
 * One title in search and catalogue lists: the fields of VideoEntity under the name the lists use.
 */
public class Vdpropertylist extends VideoEntity implements Serializable {
}
