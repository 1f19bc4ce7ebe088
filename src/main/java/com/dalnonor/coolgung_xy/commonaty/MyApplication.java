/*
 * Sets up app-wide services when the Application is created in a process: JPush with debug output
 * off, Bugly crash reporting, and the shared OkHttpUtils client. init turns crash uploads on only
 * for the process named after the package, or when the name is unknown. getProcessName reads the
 * current process's name from /proc.
 */
package com.dalnonor.coolgung_xy.commonaty;

import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

//设置Application的子类
public class MyApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        JPushInterface.setDebugMode(false);
        JPushInterface.init(getApplicationContext());
        init();
        // With the system property campus.api set (e.g. http://127.0.0.1:8080), each request goes
        // to its scheme, host and port, keeping path and query; unset, to the host in the code.
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The property is read on every request, so a change takes effect on the next
                // call; api.port() gives the scheme's default, for example 80 for http, when the
                // property names no port.
                HttpUrl api = HttpUrl.parse(System.getProperty("campus.api", ""));
                Request request = chain.request();
                if (api != null) {
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(api.scheme()).host(api.host()).port(api.port()).build()).build();
                }
                return chain.proceed(request);
            }
        }).build());
    }

    private void init() {
        Context context = getApplicationContext();
// 获取当前包名
        String packageName = context.getPackageName();
// 获取当前进程名
        String processName = MyApplication.getProcessName(android.os.Process.myPid());
// 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Uploads are on in the main process, whose name equals the package name, and also when
        // the name could not be read; other processes of the app have different names and do not
        // upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
// 初始化Bugly
        Bugly.init(getApplicationContext(), "BUGLY_APP_ID", true, strategy);

    }

    /**
     * Returns null on any failure, such as a missing or unreadable /proc entry.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // cmdline separates arguments with NUL characters and has no newline, so readLine
            // returns the whole content; trim then strips the trailing NULs, since it removes
            // every character up to the space.
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}
