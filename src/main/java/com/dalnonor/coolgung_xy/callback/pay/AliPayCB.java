/*
 * Single-method callback that hands its implementer a content-type string and an AliPayDBJ result.
 */
package com.dalnonor.coolgung_xy.callback.pay;

import com.dalnonor.coolgung_xy.body.pay.AliPayDBJ;

public interface AliPayCB {
    void send(String contentType ,AliPayDBJ data);
}
