/*
 * Empty class with no fields or methods.
 */
package cn.com.melbemex.Utils;

public class UserLogin {
	
}
