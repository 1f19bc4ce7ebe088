/*
 * Declares a one-method callback delivering a message string with an OrderLogisticsInfoDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.my;

import com.dalnonor.coolgung_xy.body.my.OrderLogisticsInfoDBJ;

public interface OrderLogisticsInfoCB {

    void send(String msg, OrderLogisticsInfoDBJ orderLogisticsInfoDBJ);

}
