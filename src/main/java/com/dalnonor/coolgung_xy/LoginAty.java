/*
 * Runs the login screen: it checks that the phone is non-empty and that the password has 6 to 12
 * characters, then sends phone, password and the stored JPush ID through HttpUtils. A callback
 * tagged "102" finishes the screen on "102" and re-enables the button on "1020". Taps can also
 * toggle password masking, open the forgot-password or register screens, or close the screen. The
 * nested static MyReceiver logs JPush broadcasts and stores the registration ID in the same SpUtil
 * slot that HomeAty writes and checkLogin reads.
 */
package com.dalnonor.coolgung_xy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.push.Logger;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAty extends AppCompatActivity implements View.OnClickListener , View.OnTouchListener{
    private Context context = this;
    private EditText inputPhone, passWord;
    /**
     * Filled by checkLogin from the two input fields on each login attempt.
     */
    private String tell,pass;
    private Button loginBtn;
    private TextView forgetPassWord, registerLogin;
    private RelativeLayout watchRL;
    private LinearLayout backLL;
    //查看密码标志
    private boolean isWatch = false;

    //网络封装
    private HttpUtils hu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the window pans to keep the focused field visible when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_login_aty);
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {
        inputPhone = (EditText) findViewById(R.id.input_phone);
        passWord = (EditText) findViewById(R.id.pass_word);
        watchRL = (RelativeLayout) findViewById(R.id.watch_RL);
        loginBtn = (Button) findViewById(R.id.loginBtn);
        forgetPassWord = (TextView) findViewById(R.id.forget_pass_word);
        registerLogin = (TextView) findViewById(R.id.register_login);
        backLL = (LinearLayout) findViewById(R.id.backLL);

        // One listener serves all five views; onClick tells them apart by view id.
        loginBtn.setOnClickListener(this);
        forgetPassWord.setOnClickListener(this);
        registerLogin.setOnClickListener(this);
        watchRL.setOnClickListener(this);
        backLL.setOnClickListener(this);
    }


    /**
     * 点击监听事件
     * */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Each tap flips isWatch: HideReturnsTransformationMethod shows the password as plain
            // text, and PasswordTransformationMethod masks it again.
            case R.id.watch_RL:
                //查看密码
                if(isWatch){
                    isWatch = false;
                    passWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else {
                    isWatch = true;
                    passWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.loginBtn:
                //登录
                checkLogin();

                break;
            case R.id.forget_pass_word:
                //忘记密码
                IntentUtil.intentJust(context,ForgetPassWordAty.class);
                break;
            case R.id.register_login:
                //注册
                IntentUtil.intentJust(context,RegisterAty.class);
                break;
            case R.id.backLL:
                // Closes the login screen without logging in.
                finish();
                break;
        }
    }

    /////////////////////
    ///////检查登录/////
    /////////////////////
    private void checkLogin() {
        tell = inputPhone.getText().toString();
        pass = passWord.getText().toString();
        // The phone is checked only for being non-empty; its format is not checked here.
        if(tell!=null&&!tell.isEmpty()){
            // The length range is inclusive: 5 characters shows the toast, 6 or 12 go ahead, and
            // 13 shows the toast.
            if(pass!=null&&!pass.isEmpty()&&pass.length()>=6&&pass.length()<=12){
                // The button stays disabled until the callback answers, so repeated taps cannot
                // start a second login; only "1020" re-enables it.
                loginBtn.setClickable(false);
                hu = new HttpUtils(this);
                // The push ID is the value stored by HomeAty or by MyReceiver, whichever wrote to
                // SpUtil last.
                hu.okHttpLogin(context,tell,pass,SpUtil.getPushId(context));
                hu.regCallBack("102", new RegListenerCB() {
                    @Override
                    public void receive(String msg) {
                        // "102" closes the screen; "1020" lets the user try again; any other
                        // message leaves the button disabled.
                        if("102".equals(msg)){
                            finish();
                        }else if("1020".equals(msg)){
                            loginBtn.setClickable(true);
                        }
                    }
                });
            }else {
                ToastUtil.toastInfor(context,"请输入6-12位密码");
            }
        }else {
            ToastUtil.toastInfor(context,"请检查手机号");
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()){
            case R.id.loginBtn:
                if(event.getAction() ==MotionEvent.ACTION_DOWN){
                    loginBtn.setBackgroundResource(R.color.cool_hint_color);
                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    loginBtn.setBackgroundResource(R.color.colorTheme);
                }
                break;
            case R.id.watch_RL:
                if(event.getAction()== MotionEvent.ACTION_DOWN){
                    passWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    passWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view still handles it after these
        // background or masking changes.
        return false;
    }


    ////////////////////////////////
    ///极光推送监听类
    ////////////////////////////////
    public static class MyReceiver extends BroadcastReceiver {
        /**
         * Log tag shared by onReceive and printBundle.
         */
        private static final String TAG = "JIGUANG-Example";

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // getExtras can return null; printBundle then throws on keySet, and the catch
                // below swallows it, so nothing is logged or stored.
                Bundle bundle = intent.getExtras();
                Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

                // The registration broadcast writes its ID into the same SpUtil slot that HomeAty
                // writes, so the later write wins.
                if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                    String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                    SpUtil.setPushId(context,regId);
                    Log.e("测试测试测试","[MyReceiver] 接收Registration Id : " + regId);
                    Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
                } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                    Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

                } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                    Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                    // Bundle.getInt returns 0 when the key is absent.
                    int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                    Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

                } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                    Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");

                } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                    Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

                } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                    // false is used when the broadcast carries no connection flag.
                    boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                    Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
                } else {
                    Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
                }
            } catch (Exception e){

            }

        }

        // 打印所有的 intent extra 数据
        private static String printBundle(Bundle bundle) {
            // Builds one line per key: the notification id is read as an int, the connection flag
            // as a boolean, the extra as a JSON object, and any other key as a string.
            StringBuilder sb = new StringBuilder();
            for (String key : bundle.keySet()) {
                if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                    sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
                } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                    sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
                } else if (key.equals("cn.jpush.android.EXTRA")) {
                    // An empty or missing extra is logged at info level and skipped, so it adds no
                    // line.
                    if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                        Logger.i(TAG, "This message has no Extra data");
                        continue;
                    }

                    try {
                        // Each JSON field becomes its own line; for example {"a":"1"} adds
                        // "key:cn.jpush.android.EXTRA, value: [a - 1]".
                        JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                        Iterator<String> it =  json.keys();

                        while (it.hasNext()) {
                            String myKey = it.next();
                            sb.append("\nkey:" + key + ", value: [" +
                                    myKey + " - " +json.optString(myKey) + "]");
                        }
                    } catch (JSONException e) {
                        // Invalid JSON is logged, and the loop moves on to the next key, keeping
                        // the lines already added.
                        Logger.e(TAG, "Get message extra JSON error!");
                    }

                } else {
                    // Bundle.getString returns null for a non-string value, so such keys print as
                    // "value:null".
                    sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
                }
            }
            return sb.toString();
        }
    }
}
