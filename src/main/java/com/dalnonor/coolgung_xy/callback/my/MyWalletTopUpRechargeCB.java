/*
 * Declares a one-method callback delivering a message string with a single MyWalletTopUpRechargeDB
 * object.
 */
package com.dalnonor.coolgung_xy.callback.my;

import com.dalnonor.coolgung_xy.body.my.MyWalletTopUpRechargeDB;

public interface MyWalletTopUpRechargeCB {

    void send(String msg,MyWalletTopUpRechargeDB myWalletTopUpRechargeDB);

}
