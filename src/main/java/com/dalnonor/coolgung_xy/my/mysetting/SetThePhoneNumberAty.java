/*
 * Changes the account's phone number in two steps: the user first requests a verification code for
 * the number in the second field, then submits password, number and code together. A Handler
 * drives a 60-second countdown on the send-code label, which stays disabled until the countdown
 * ends or the request fails. On a successful change the new number is saved through SpUtil and the
 * screen closes, and onDestroy drops any pending countdown messages.
 */
package com.dalnonor.coolgung_xy.my.mysetting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;

public class SetThePhoneNumberAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = SetThePhoneNumberAty.this;
    private LinearLayout backLL, overLL;
    private TextView titleText, cutDownTT;
    private EditText oneET, twoET, threeET;
    private HttpUtils hu;
    private String code, pass, tell;
    private static final int CUTTON_DOWM = 1;
    /**
     * Seconds left in the countdown; set back to 60 each time a code is sent successfully.
     */
    private int cuttent = 60;
    /**
     * Each CUTTON_DOWM message shows the current value, decrements it and, while it is still above
     * 0, schedules itself again one second later. Starting from 60, the first message shows 60s at
     * once. The sixtieth, about 59 seconds later, finds 1, drops it to 0 and replaces the text
     * with the clickable 发送验证码 label.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CUTTON_DOWM:
                    cutDownTT.setText("重新发送" + cuttent + "s后");
                    cuttent--;
                    if (cuttent == 0) {
                        cutDownTT.setClickable(true);
                        cutDownTT.setText("发送验证码");
                    }
                    if (cuttent > 0) {
                        handler.sendEmptyMessageDelayed(CUTTON_DOWM, 1000);
                    }

                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_the_phone_number_aty);
        initView();
        initData();
    }

    private void initData() {
    }

    private void initView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        overLL = (LinearLayout) findViewById(R.id.overLL);

        titleText = (TextView) findViewById(R.id.titleText);
        cutDownTT = (TextView) findViewById(R.id.cutDownTT);
        titleText.setText("设置手机号");
        cutDownTT.setOnClickListener(this);
        backLL.setOnClickListener(this);
        overLL.setOnClickListener(this);

        oneET = (EditText) findViewById(R.id.oneET);
        twoET = (EditText) findViewById(R.id.twoET);
        threeET = (EditText) findViewById(R.id.threeET);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.overLL:
                checkInput();
                break;

            case R.id.cutDownTT:
                checkTel();
                break;

        }
    }

    private void checkTel() {
        tell = twoET.getText().toString();
        // Only emptiness and a maximum of 11 characters are checked here.
        if (tell != null && !tell.isEmpty() && tell.length() <= 11) {
            // Disabled before the request so the code cannot be requested twice. A failed
            // request or the countdown reaching 0 enables it again.
            cutDownTT.setClickable(false);
            hu = new HttpUtils(context);
            // The code is requested with the tag "103", which is passed again when the change is
            // submitted.
            hu.okHttpGetCode(context, tell, "103");
            hu.regCallBack("103", new RegListenerCB() {
                @Override
                public void receive(String msg) {
                    if ("100".equals(msg)) {
                        //表示发送验证码成功，开始倒计时
                        cuttent = 60;
                        handler.sendEmptyMessage(CUTTON_DOWM);
                    } else if ("1000".equals(msg)) {
                        //表示发送失败。
                        cutDownTT.setClickable(true);
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "请检查手机号输入");
        }
    }

    private void checkInput() {
        pass = oneET.getText().toString();
        // tell is read again from the field, so the number submitted and later saved is whatever
        // the field holds at submit time, not necessarily the one the code was sent to.
        tell = twoET.getText().toString();
        code = threeET.getText().toString();
        // Checked in the order number, code of at least 4 characters, then password of 6 to 12
        // characters; the first failure shows its toast and nothing is sent.
        if (tell != null && !tell.isEmpty()) {
            if (code != null && !code.isEmpty() && code.length() >= 4) {
                if (pass != null && !pass.isEmpty() && pass.length() >= 6 && pass.length() <= 12) {
                    // Stays disabled until a reply arrives; a "1070" reply enables it again.
                    overLL.setClickable(false);
                    hu = new HttpUtils(context);
                    hu.okHttpChangeTell(context, pass, tell, code, "103");
                    hu.regCallBack("107", new RegListenerCB() {
                        @Override
                        public void receive(String msg) {
                            if ("107".equals(msg)) {
                                // Stores the new number in the locally saved user info under "tel"
                                // before closing.
                                SpUtil.changeUserInfo(context, "tel", tell);
                                finish();
                            } else if ("1070".equals(msg)) {
                                overLL.setClickable(true);
                            }
                        }
                    });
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清理handler的message
        handler.removeCallbacksAndMessages(null);
    }
}
