/*
 * A mutable pair of Strings, Jid and msg, each with a plain getter and setter that does no
 * checking, so unset values stay null.
 */
package com.dalnonor.coolgung_xy.body;

public class JPushDBJ {
    private String Jid;
    private String msg;

    public String getJid() {
        return Jid;
    }

    public void setJid(String jid) {
        Jid = jid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
