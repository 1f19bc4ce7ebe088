/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.dalnonor.coolgung_xy.callback.my;

public interface MyOrderLookTheLogisticsCB {

}
