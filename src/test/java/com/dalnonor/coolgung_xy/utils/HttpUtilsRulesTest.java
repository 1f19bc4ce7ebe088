/*
 * Runs HttpUtils against a one-route local HttpServer and records the code string that each
 * registered callback receives. Before each request the test sets the answer body the server sends
 * back. The server starts once per class on a free port and is published through the campus.api
 * system property, which points HttpUtils at it. stopServer points that property back at the
 * shared test backend. The callback codes are built from the base code the screen registers: the
 * base alone on success, the base plus "0" on failure, and the base plus "00" for 700 (for example
 * 120, 1200 and 12000).
 */
package com.dalnonor.coolgung_xy.utils;

import static org.junit.Assert.assertEquals;

import com.dalnonor.coolgung_xy.JobTestBase;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** How HttpUtils turns the server's code into the screen's callback code, through a real request. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsRulesTest extends JobTestBase {
    private static HttpServer server;
    /**
     * volatile because the server's handler thread reads the value that the test thread wrote.
     */
    private static volatile String answer;
    /**
     * The codes the callback delivered, in order. answer() clears this list, so each step checks
     * only its own request.
     */
    private final List<String> got = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("campus.api", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        // Restores the base URL the other test classes expect.
        System.setProperty("campus.api", backend.baseUrl());
    }

    @Before
    public void clearToasts() {
        // Clears the toasts shown earlier, so the toast checks see only this test's messages.
        ShadowToast.reset();
    }

    private void answer(String json) {
        answer = json;
        got.clear();
    }

    /** jsonTitle: 200 success, 700 = no resume yet (silent), other codes fail with the server's msg. */
    @Test
    public void resumeAnswersOfJsonTitle() {
        HttpUtils hu = new HttpUtils(app());
        // The callback is registered on an instance but is reached by the static request below, so
        // registration must come first.
        hu.MyResumeCallBack("120", (code, data) -> got.add(code));

        answer("{\"code\":200,\"msg\":\"ok\",\"data\":{\"name\":\"张三\"}}");
        HttpUtils.okHttpGetMyResume(app());
        waitFor(() -> !got.isEmpty());
        assertEquals("[120]", got.toString());

        answer("{\"code\":700,\"msg\":\"未填写\"}");
        HttpUtils.okHttpGetMyResume(app());
        waitFor(() -> !got.isEmpty());
        // Waiting for the main looper to settle shows that 700 yields exactly one callback (12000)
        // and no toast-driven extra.
        settle();
        assertEquals("[12000]", got.toString());

        answer("{\"code\":500,\"msg\":\"服务器错误\"}");
        HttpUtils.okHttpGetMyResume(app());
        waitFor(() -> !got.isEmpty());
        // A 500 answer gives the failure code 1200, and the server's msg is shown as a toast.
        assertEquals("[1200]", got.toString());
        waitFor(() -> "服务器错误".equals(toast()));
    }

    /** jsonTwoTitle: 400 only shows msg, 700 = no resume, others reach the failure code. */
    @Test
    public void resumeAnswersOfJsonTwoTitle() {
        HttpUtils hu = new HttpUtils(app());
        hu.GetMyResumeCallBack("192", (code, data) -> got.add(code));

        answer("{\"code\":200,\"msg\":\"ok\",\"data\":{\"id\":\"7\"}}");
        hu.okHttpGetResume(app());
        waitFor(() -> !got.isEmpty());
        assertEquals("[192]", got.toString());

        answer("{\"code\":700,\"msg\":\"未填写\"}");
        hu.okHttpGetResume(app());
        waitFor(() -> !got.isEmpty());
        assertEquals("[19200]", got.toString());

        answer("{\"code\":400,\"msg\":\"请先登录\"}");
        hu.okHttpGetResume(app());
        // For 400 the callback is never called, so the toast is the only sign that the request has
        // been handled.
        waitFor(() -> "请先登录".equals(toast()));
        assertEquals("[]", got.toString());

        answer("{\"code\":500,\"msg\":\"错误\"}");
        hu.okHttpGetResume(app());
        waitFor(() -> !got.isEmpty());
        assertEquals("[1920]", got.toString());
    }

    /** jsonPayTitle: only 200 pays; 900 and others reach the failure code with the server's msg. */
    @Test
    public void walletPaymentAnswers() {
        HttpUtils hu = new HttpUtils(app());
        hu.YebPayCallBack("146", (code, data) -> got.add(code));

        answer("{\"code\":200,\"msg\":\"支付成功\"}");
        HttpUtils.okHttpGetColloquiaPayMent(app(), "yeb", "F1", "100", "1460", "146");
        waitFor(() -> !got.isEmpty());
        assertEquals("[146]", got.toString());

        // 900 (insufficient balance) is treated like any other failure: the callback gets 1460 and
        // the msg is shown as a toast.
        answer("{\"code\":900,\"msg\":\"余额不足\"}");
        HttpUtils.okHttpGetColloquiaPayMent(app(), "yeb", "F1", "100", "1460", "146");
        waitFor(() -> !got.isEmpty());
        assertEquals("[1460]", got.toString());
        waitFor(() -> "余额不足".equals(toast()));
    }
}
