/*
 * Lets the user change the account password by entering the old password, the new one and a
 * confirmation. The change is sent through HttpUtils only once all three pass local checks. The
 * back button just closes the screen, and a successful reply closes it as well.
 */
package com.dalnonor.coolgung_xy.my.mysetting;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.ToastUtil;

public class SetPassWordAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = SetPassWordAty.this;
    private LinearLayout backLL, overLL;
    private TextView titleText;
    private EditText oneET, twoET, threeET;
    private String oldPass, newPass, newPassAgain;
    private HttpUtils hu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pass_word_aty);
        initView();
    }

    private void initView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        overLL = (LinearLayout) findViewById(R.id.overLL);

        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("设置密码");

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
        }
    }

    /**
     * Checks the fields in the order old, new, confirmation: each must be 6 to 12 characters, and
     * the confirmation must equal the new password. A toast is shown for the first field that
     * fails. For example, an old password of 5 characters is rejected before the new one is looked
     * at.
     */
    private void checkInput() {
        oldPass = oneET.getText().toString();
        newPass = twoET.getText().toString();
        newPassAgain = threeET.getText().toString();
        if (oldPass != null && !oldPass.isEmpty() && oldPass.length() >= 6 && oldPass.length() <= 12) {
            if (newPass != null && !newPass.isEmpty() && newPass.length() >= 6 && newPass.length() <= 12) {
                if (newPassAgain != null && !newPassAgain.isEmpty() && newPassAgain.length() >= 6 && newPassAgain.length() <= 12 && newPassAgain.equals(newPass)) {
                    // The submit button stays disabled while the request is in flight so it cannot
                    // be sent twice; only a "1080" reply enables it again.
                    overLL.setClickable(false);
                    hu = new HttpUtils(context);
                    // The new password is passed before the old one.
                    hu.okHttpChangePass(context, newPass, oldPass);
                    hu.regCallBack("108", new RegListenerCB() {
                        @Override
                        public void receive(String msg) {
                            if ("108".equals(msg)) {
                                // A "108" reply closes the screen without setting a result.
                                finish();
                            } else if ("1080".equals(msg)) {
                                overLL.setClickable(true);
                            }
                        }
                    });
                } else {
                    ToastUtil.toastInfor(context, "请检查确认密码输入");
                }
            } else {
                ToastUtil.toastInfor(context, "请输入6-12位新密码");
            }
        } else {
            ToastUtil.toastInfor(context, "请输入6-12位旧密码");
        }
    }
}
