/*
 * Declares a one-method callback that receives a single JSON string.
 */
package com.dalnonor.coolgung_xy.callback;

public interface RegListenerCB {

    void receive(String json);

}
