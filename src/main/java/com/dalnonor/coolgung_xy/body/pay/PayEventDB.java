/*
 * Holds two int fields, EVENT_PAY and EVENT_SHARE, each read and written through a plain getter
 * and setter.
 */
package com.dalnonor.coolgung_xy.body.pay;

public class PayEventDB {

    private int EVENT_PAY;
    private int EVENT_SHARE;

    /**
     * Sets only EVENT_PAY from type, so EVENT_SHARE keeps the int default 0.
     */
    public PayEventDB(int type) {
        this.EVENT_PAY = type;
    }

    /**
     * Leaves both fields at 0 until a setter is called.
     */
    public PayEventDB() {
    }

    public int getEVENT_PAY() {
        return EVENT_PAY;
    }

    public void setEVENT_PAY(int EVENT_PAY) {
        this.EVENT_PAY = EVENT_PAY;
    }

    public int getEVENT_SHARE() {
        return EVENT_SHARE;
    }

    public void setEVENT_SHARE(int EVENT_SHARE) {
        this.EVENT_SHARE = EVENT_SHARE;
    }
}
