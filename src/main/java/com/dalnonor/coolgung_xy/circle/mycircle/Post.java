package com.dalnonor.coolgung_xy.circle.mycircle;

/**
 * 圈子动态条目。PostAdapter 只声明了 List&lt;Post&gt; 字段而未使用，条目数据实际来自
 * CircleGetThemeDBJ.DataBean.ListBean，所以这里没有成员。
 */
public class Post {
}
