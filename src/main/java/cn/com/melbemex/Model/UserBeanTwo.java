/*
 * Wraps a single User_info; the field is public, so callers can bypass the accessors.
 */
package cn.com.melbemex.Model;

import java.io.Serializable;

public class UserBeanTwo implements Serializable {
    public User_info user_info;

    public User_info getUser_info() {
        return user_info;
    }

    public void setUser_info(User_info user_info) {
        this.user_info = user_info;
    }


}
