/*
 * Screen for resetting a password from a phone number, a verification code and a new password
 * typed twice. Tapping the code area sends the phone through HttpUtils and, when that callback
 * reports "100", starts a handler-driven countdown that keeps the area disabled. Submitting checks
 * the four fields in order and only then calls HttpUtils again, finishing the activity on "103".
 * Each request disables its control until a callback or the countdown re-enables it, and onDestroy
 * drops pending handler messages so the countdown stops with the activity.
 */
package com.dalnonor.coolgung_xy;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.ToastUtil;

public class ForgetPassWordAty extends AppCompatActivity implements View.OnClickListener,View.OnTouchListener{

    private Context context = this;
    private EditText inputPhone, authCode, passWord, inputAgainPass;
    private RelativeLayout authCodeRL,watchRL;
    private TextView sendCode;
    private Button registerBtn;
    /**
     * Seconds left in the resend countdown; reset to 60 each time the code callback reports "100".
     */
    private int cuttent = 60;
    /**
     * Message codes for the handler; CUTTON_DOWM is the one-second tick that drives the countdown.
     */
    private static final int CUTTON_DOWM = 1, SEND_CODE = 2, SURE_REGISTER = 3,
            CUTTON_DOWM_START=4;
    /**
     * isWatch is true while the password field shows plain text and is flipped on each tap of
     * watch_RL.
     */
    private boolean isRead = true,isWatch=false;
    private String tell, code, pass, againPass;
    private HttpUtils hu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_forget_pass_word_aty);
        initView();
    }

    private void initView() {
        inputPhone = (EditText) findViewById(R.id.input_phone);
        authCode = (EditText) findViewById(R.id.auth_code);
        passWord = (EditText) findViewById(R.id.pass_word);
        inputAgainPass = (EditText) findViewById(R.id.input_again_pass);
        authCodeRL = (RelativeLayout) findViewById(R.id.auth_code_RL);
        watchRL = (RelativeLayout) findViewById(R.id.watch_RL);
        sendCode = (TextView) findViewById(R.id.send_code);
        registerBtn=(Button)findViewById(R.id.registerBtn);
        authCodeRL.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        watchRL.setOnClickListener(this);
        // Only the button gets the touch listener, which recolours it on press and release;
        // onTouch returns false, so the click still reaches onClick.
        registerBtn.setOnTouchListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.auth_code_RL:
                okHttpGetCode();
                break;
            case R.id.registerBtn:
                checkInPut();
                break;
            case R.id.watch_RL:
                if (isWatch){
                    isWatch=false;
                    passWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else{
                    isWatch=true;
                    passWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
                default:break;
        }
    }
    /**
     * 检查输入信息是否符合规范
     */
    private void checkInPut() {
        tell = inputPhone.getText().toString();
        code = authCode.getText().toString();
        pass = passWord.getText().toString();
        againPass = inputAgainPass.getText().toString();
        // Checks run in order and the first failure shows its toast and stops: a non-empty phone,
        // a code of at least 4 characters, a password of 6 to 12 characters, then an equal
        // confirmation. For example, a password of "abc12" (5 characters) gets the 6-12 toast.
        if (tell != null && !tell.isEmpty()) {
            if (code != null && !code.isEmpty() && code.length() >= 4) {
                if (pass != null && !pass.isEmpty() && pass.length() >= 6 && pass.length() <= 12) {
                    if (againPass != null && !againPass.isEmpty() && pass.equals(againPass)) {
                      // The button stays unclickable until the callback returns "1030", which
                      // blocks duplicate submits while the request is pending.
                      registerBtn.setClickable(false);
                        hu = new HttpUtils(context);
                        // "101" and the four-character string "null" are passed as literal values,
                        // not as a Java null.
                        hu.okHttpPerfectPass(context, tell,code,pass,"101","null");
                        hu.regCallBack("103", new RegListenerCB() {
                            @Override
                            public void receive(String msg) {
                                // "103" closes the screen; any message other than "103" or "1030"
                                // leaves the button disabled.
                                if ("103".equals(msg)) {
                                    finish();
                                }else if ("1030".equals(msg)) {
                                    registerBtn.setClickable(true);
                                }
                            }
                        });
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
    /**
     * 发送检验验证码
     */
    private void okHttpGetCode() {
        tell = inputPhone.getText().toString();
        if (tell != null && !tell.isEmpty()) {
            // Disabled until the callback sends "1000" or the countdown reaches 1, so repeated
            // taps cannot start a second request.
            authCodeRL.setClickable(false);
            hu = new HttpUtils(context);
            // The phone is trimmed only for sending; the emptiness check above uses the untrimmed
            // text.
            hu.okHttpGetCode(context, tell.trim(),"101");

            hu.regCallBack("100", new RegListenerCB() {
                @Override
                public void receive(String msg) {
                    if ("100".equals(msg)) {
                        cuttent = 60;
                        // Any tick already queued is removed before a new one is sent, so a second
                        // "100" restarts the countdown rather than running two at once.
                        handler.removeMessages(CUTTON_DOWM);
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
    /**
     * Created in a field initializer on the UI thread, so the handler and every tick run on that
     * thread's looper and may touch views directly.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CUTTON_DOWM:
                    // The label shows the current value before the decrement, so the first tick
                    // reads 60 and leaves cuttent at 59.
                    sendCode.setText("重新发送" + cuttent + "s后");
                    cuttent--;
                    // Trace: the tick that shows 2 leaves 1, re-enables the area and resets the
                    // label; one more tick shows 1, leaves 0, resets the label again and schedules
                    // nothing further.
                    if (cuttent == 0 | cuttent == 1) {
                        authCodeRL.setClickable(true);
                        sendCode.setText("发送验证码");
                    }
                    if (cuttent > 0) {
                        handler.sendEmptyMessageDelayed(CUTTON_DOWM, 1000);
                    }
                    break;
                case CUTTON_DOWM_START:
                    handler.sendEmptyMessage(CUTTON_DOWM);
                    break;
                case SEND_CODE:
                    break;
                case SURE_REGISTER:
                    handler.removeCallbacksAndMessages(null);
                    break;
            }
            // Returning false also lets the Handler's own handleMessage run, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()){
            case R.id.registerBtn:
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    registerBtn.setBackgroundResource(R.color.colorThemeText);
                }else if (event.getAction()==MotionEvent.ACTION_UP){
                    registerBtn.setBackgroundResource(R.color.colorTheme);
                }
                break;
            case R.id.watch_RL:
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    // While watch_RL is pressed the password is shown as visible text, and on
                    // release it is set back to a password type.
                    passWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else if (event.getAction()==MotionEvent.ACTION_UP){
                    passWord.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued ticks so the countdown does not keep updating views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
