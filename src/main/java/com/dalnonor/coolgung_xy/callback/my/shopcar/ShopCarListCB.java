/*
 * Single-method callback that hands its implementer a type string and a ShopCarListDBJ result.
 */
package com.dalnonor.coolgung_xy.callback.my.shopcar;

import com.dalnonor.coolgung_xy.body.my.shopcar.ShopCarListDBJ;

public interface ShopCarListCB {
    void send(String type , ShopCarListDBJ data);
}
