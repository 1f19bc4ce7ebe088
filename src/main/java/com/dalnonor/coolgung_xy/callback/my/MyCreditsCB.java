/*
 * Declares a one-method callback delivering a message string with a list of MyCreditsDB items.
 */
package com.dalnonor.coolgung_xy.callback.my;

import com.dalnonor.coolgung_xy.body.my.MyCreditsDB;

import java.util.List;

public interface MyCreditsCB {

    void send(String msg, List<MyCreditsDB> mysiteList);
}
