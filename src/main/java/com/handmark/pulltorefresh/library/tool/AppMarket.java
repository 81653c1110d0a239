/*
 * Holds fixed string constants: a sign value, display names for several distribution channels, and
 * a fallback name for any other market.
 */
package com.handmark.pulltorefresh.library.tool;

/**
 * 系统版本标示
 * */
public class AppMarket {
	/**
	 * 标示
	 * */
	public final static String SIGN = "1001";
	
	/**
	 * 渠道名称
	 * */
	public static final String CHANNEL_TENCENT = "应用宝";// 应用宝
	public static final String CHANNEL_WANDOUJIA = "豌豆荚";// 豌豆荚
	public static final String CHANNEL_360 = "360";// 360
    public static final String CHANNEL_91 ="91";
    public static final String CHANNEL_OTHER ="其它市场";

}
