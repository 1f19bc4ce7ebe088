// Stand-in for the JPush SDK's internal class cn.jiguang.d.d.o: only the member that the
// project's cn/jiguang/d/d/p.java calls. The push service can't be had here, so the report
// it would send is dropped.
package cn.jiguang.d.d;

import android.content.Context;

import org.json.JSONObject;

final class o {
    static void access$15900(Context context, JSONObject payload, boolean flag) {
    }
}
