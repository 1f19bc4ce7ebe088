/*
 * Drives a sign-up screen that checks a phone number, verification code, password with
 * confirmation, an optional referral code and an agreement checkbox before submitting them through
 * HttpUtils. Tapping the code area requests a code, and a success result starts a countdown on a
 * Handler that reposts itself once a second and blocks resending until it ends. Each request
 * disables its trigger first, and the result handed to a RegListenerCB either enables it again or,
 * after a successful registration, finishes the activity. Pending countdown messages are cleared
 * in onDestroy.
 */
package com.dalnonor.coolgung_xy;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;

public class RegisterAty extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener, CompoundButton.OnCheckedChangeListener {
    private Context context = this;
    private EditText inputPhone, authCode, passWord, inputAgainPass, recomment;
    private RelativeLayout authCodeRL, watchRL;
    private CheckBox checkBox;
    private TextView registrationProtocol;
    private Button registerBtn;
    /**
     * Each CUTTON_DOWM message shows one countdown tick and schedules the next one.
     */
    private static final int CUTTON_DOWM = 1;
    private static final int SEND_CODE = 2;
    private static final int SURE_REGISTER = 3;
    private static final int CUTTON_DOWM_START = 4;
    private TextView sendCode;
    /**
     * Seconds left on the resend countdown, reset to 60 whenever a countdown ends.
     */
    private int cuttent = 60;
    /**
     * Mirrors the agreement checkbox, which initView also checks, so registration is allowed until
     * the user unticks it.
     */
    private boolean isRead = true;
    private String tell = "";// 手机号
    private String pass = "";// 第一次密码输入
    private String againPass = "";// 第二次密码输入
    private String code = "";// 验证码
    private String recode = "";// 推荐人的邀请码
    /**
     * Tracks which transformation the password field currently uses, so each tap on watchRL flips
     * it.
     */
    private boolean isWatch = false;// 默认密码隐藏
    //极光推送
    private String jPushId = "";
    private HttpUtils hu;

    /**
     * Runs on the thread that created the activity, so the countdown can update sendCode directly.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CUTTON_DOWM:
                    // The text is set before decrementing, so the label counts 60 down to 1. The
                    // message that shows 1 brings the count to 0, resets the label and re-enables
                    // authCodeRL.
                    sendCode.setText("重新发送" + cuttent + "s后");
                    cuttent--;
                    if (cuttent == 0) {
                        authCodeRL.setClickable(true);
                        sendCode.setText("发送验证码");
                        cuttent = 60;
                        break;
                    }
                    if (cuttent > 0) {
                        handler.sendEmptyMessageDelayed(CUTTON_DOWM, 1000);
                    }
                    break;
                case SEND_CODE:
                    break;
                case SURE_REGISTER:
                    // Dropping every queued message here also stops a countdown that is running.
                    handler.removeCallbacksAndMessages(null);
                    break;
                case CUTTON_DOWM_START:
                    handler.sendEmptyMessage(CUTTON_DOWM);
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it, so the soft keyboard does not squeeze the form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_register_aty);
        initView();

    }

    private void initView() {
        inputPhone = (EditText) findViewById(R.id.input_phone);
        authCode = (EditText) findViewById(R.id.auth_code);
        passWord = (EditText) findViewById(R.id.pass_word);
        inputAgainPass = (EditText) findViewById(R.id.input_again_pass);
        recomment = (EditText) findViewById(R.id.recomment);
        authCodeRL = (RelativeLayout) findViewById(R.id.auth_code_RL);
        watchRL = (RelativeLayout) findViewById(R.id.watch_RL);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        checkBox.setChecked(true);
        registrationProtocol = (TextView) findViewById(R.id.registration_protocol);
        sendCode = (TextView) findViewById(R.id.send_code);
        registerBtn = (Button) findViewById(R.id.registerBtn);
        authCodeRL.setOnClickListener(this);
        checkBox.setOnCheckedChangeListener(this);
        registrationProtocol.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        watchRL.setOnClickListener(this);
        // Only the register button gets a touch listener. onTouch uses it for pressed-state
        // colours alongside its click handling.
        registerBtn.setOnTouchListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.auth_code_RL:
                okHttpGetCode();
                break;
            case R.id.registerBtn:
                checkInPut();

                break;
            case R.id.registration_protocol:
                IntentUtil.intentJust(context, RegisiterXYAty.class);
                break;
            case R.id.watch_RL:
                if (isWatch) {
                    isWatch = false;
                    passWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isWatch = true;
                    passWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
        }
    }

    private void checkInPut() {
        // The push id is read when the user submits, so an id stored after the screen opened is
        // still sent.
        jPushId = SpUtil.getPushId(context);
        Log.e("打印这个jPush", jPushId + "----");
        tell = inputPhone.getText().toString();
        code = authCode.getText().toString();
        pass = passWord.getText().toString();
        againPass = inputAgainPass.getText().toString();
        recode = recomment.getText().toString();
        // Checks run in order and only the first failure is shown. For example, a filled phone
        // field with the code "123" fails the length check of at least 4 and shows the code
        // message.
        if (tell != null && !tell.isEmpty()) {
            if (code != null && !code.isEmpty() && code.length() >= 4) {
                // The password length must be between 6 and 12 inclusive. A 5-character password
                // is rejected and a 12-character one is accepted.
                if (pass != null && !pass.isEmpty() && pass.length() >= 6 && pass.length() <= 12) {
                    if (againPass != null && !againPass.isEmpty() && pass.equals(againPass)) {
                        if (!isRead) {
                            ToastUtil.toastInfor(context, "请确认阅读协议");
                        } else {
                            // Blocks repeat submissions until the callback reports "1010" or the
                            // activity finishes on "101".
                            registerBtn.setClickable(false);
                            hu = new HttpUtils(context);
                            HttpUtils.okHttpReg(context, tell, code, pass, "100", jPushId, recode);
                            // A new HttpUtils is created for each submit, and this listener is
                            // registered on it under "101" after the request is issued.
                            hu.regCallBack("101", new RegListenerCB() {
                                @Override
                                public void receive(String data) {
                                    // Any result other than these two leaves the button disabled.
                                    if ("101".equals(data)) {
                                        finish();
                                    } else if ("1010".equals(data)) {
                                        registerBtn.setClickable(true);
                                    }
                                }
                            });
                        }

                    } else {
                        ToastUtil.toastInfor(context, "请检查确认输入密码");
                    }
                } else {
                    ToastUtil.toastInfor(context, "请输入6-12位密码");
                }
            } else {
                ToastUtil.toastInfor(context, "请检查验证码");
            }
        } else {
            ToastUtil.toastInfor(context, "请检查手机号");
        }
    }

    private void okHttpGetCode() {
        tell = inputPhone.getText().toString();
        // The emptiness check uses the untrimmed text while the request sends the trimmed value,
        // so a field of only spaces passes and an empty number is sent.
        if (tell != null && !tell.isEmpty()) {
            // Disabled before the request so repeated taps cannot send several codes, and enabled
            // again only by a "1000" result or the end of the countdown.
            authCodeRL.setClickable(false);
            hu = new HttpUtils(context);
            HttpUtils.okHttpGetCode(context, tell.trim(), "100");
            hu.regCallBack("100", new RegListenerCB() {
                @Override
                public void receive(String msg) {
                    if ("100".equals(msg)) {
                        // A "100" result starts the countdown, and authCodeRL stays disabled until
                        // the count reaches 0.
                        handler.sendEmptyMessage(CUTTON_DOWM);
                    }
                    if ("1000".equals(msg)) {
                        authCodeRL.setClickable(true);
                    }

                }
            });

        } else {
            ToastUtil.toastInfor(context, "请检查手机号");
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.registerBtn:
                // Swaps the background on press and release to give visual feedback. A cancelled
                // gesture gets neither branch, so the pressed colour can remain.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    registerBtn.setBackgroundResource(R.color.colorThemeText);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    registerBtn.setBackgroundResource(R.color.colorTheme);
                }
                break;
            case R.id.watch_RL:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    passWord.setInputType(0x91);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    passWord.setInputType(0x80);
                }
                break;

        }
        // Returning false leaves the event unconsumed, so the normal click handling and onClick
        // still run.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued countdown ticks so the handler stops reposting and no longer touches the
        // views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChec) {
        switch (compoundButton.getId()) {
            case R.id.checkBox:
                // The flag follows the checkbox exactly, and checkInPut reads it only when the
                // register button is pressed.
                if (isChec) {
                    isRead = true;
                } else {
                    isRead = false;
                }
                break;
        }
    }
}
