/*
 * Declares a one-method callback whose send method takes four string arguments.
 */
package com.dalnonor.coolgung_xy.callback;

public interface TwoStringCB {

    void send(String first, String second, String third, String fourth);

}
