package cn.com.melbemex.Model;

/**
 * The home screens' field of this type is declared and never used; the rows arrive as
 * ResultDetailBean.
 */
public class AllMoviesBean {
}
