/*
 * Holds one shared integer constant, NET, set to 2.
 */
package cn.com.melbemex.Utils;

public class ConFigs {

	public static final int NET = 2;

}
