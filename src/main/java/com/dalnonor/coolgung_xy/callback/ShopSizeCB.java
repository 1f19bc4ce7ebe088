/*
 * Declares a one-method callback delivering a string with a ShopSizeDBJ object.
 */
package com.dalnonor.coolgung_xy.callback;

import com.dalnonor.coolgung_xy.body.shopsize.ShopSizeDBJ;

public interface ShopSizeCB {

    void send(String s, ShopSizeDBJ shopSizeDBJ);

}
