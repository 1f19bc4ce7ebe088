/*
 * Reuses FAQCarAty unchanged apart from the three fields set in the constructor, which runs before
 * onCreate reads them.
 */
package com.dalnonor.coolgung_xy.details;

import com.dalnonor.coolgung_xy.home.FAQCarAty;

/**
 * 学车协议：驾校报名页点协议（needRead）打开，以网页显示 extra "href"（报名套餐的协议页地址）。
 */
public class CoolGuaLearnCarAty extends FAQCarAty {
    public CoolGuaLearnCarAty() {
        extraKey = "href";
        title = "学车协议";
        emptyHint = "暂无协议内容";
    }
}
