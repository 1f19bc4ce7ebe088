/*
 * Declares a one-method callback delivering a message string with a MyOrderGoodsCommentDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.my;

import com.dalnonor.coolgung_xy.body.my.MyOrderGoodsCommentDBJ;

public interface MyOrderGoodsCommentCB {

    void send(String msg, MyOrderGoodsCommentDBJ myOrderGoodsCommentDBJ);

}
