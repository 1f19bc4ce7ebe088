/*
 * Declares a one-method callback whose send method takes six string arguments.
 */
package com.dalnonor.coolgung_xy.callback;

public interface ThreeStringCB {

    void send(String first, String second, String third, String fourth, String fifth, String sixth);

}
