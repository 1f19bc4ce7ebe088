/*
 * Captures a context, a JSON object and a flag, and on run passes them unchanged to a static
 * method of o.
 */
package cn.jiguang.d.d;

import android.content.Context;

import org.json.JSONObject;

final class p implements Runnable {
    final Context a;
    final JSONObject b;
    final boolean c;

    p(Context context, JSONObject payload, boolean flag) {
        this.a = context;
        this.b = payload;
        this.c = flag;
    }

    @Override public final void run() {
        o.access$15900(a, b, c);
    }
}
