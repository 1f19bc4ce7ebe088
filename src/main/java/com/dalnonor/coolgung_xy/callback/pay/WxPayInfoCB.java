/*
 * Single-method callback that hands its implementer a type string and a WxPayInfoDBJ result.
 */
package com.dalnonor.coolgung_xy.callback.pay;

import com.dalnonor.coolgung_xy.body.home.WxPayInfoDBJ;

public interface WxPayInfoCB {
    void send(String type , WxPayInfoDBJ data);
}
