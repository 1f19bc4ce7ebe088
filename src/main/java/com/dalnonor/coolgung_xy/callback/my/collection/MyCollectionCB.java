/*
 * Single-method callback that hands its implementer a type string and a MyCollectionDBJ result.
 */
package com.dalnonor.coolgung_xy.callback.my.collection;

import com.dalnonor.coolgung_xy.body.my.collection.MyCollectionDBJ;

public interface MyCollectionCB {
    void send(String type , MyCollectionDBJ data);
}
