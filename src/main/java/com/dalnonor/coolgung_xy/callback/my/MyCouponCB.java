/*
 * Declares a one-method callback delivering a message string with a list of MyCouponDB items.
 */
package com.dalnonor.coolgung_xy.callback.my;

import com.dalnonor.coolgung_xy.body.my.MyCouponDB;

import java.util.List;

public interface MyCouponCB {

    void send(String msg, List<MyCouponDB> mysiteList);
}
