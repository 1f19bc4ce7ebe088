/*
 * Callback contract that hands a flag string and a FeedBackDBJ to its implementer.
 */
package com.dalnonor.coolgung_xy.my.mysetting.feedback;

//接口回调，作为一个外来的能够执行方法的
public interface FeedBackCB {
    public void send(String flag, FeedBackDBJ tagDataBean);
}
