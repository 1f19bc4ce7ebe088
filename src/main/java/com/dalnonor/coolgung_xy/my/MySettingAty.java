/*
 * Settings screen for the signed-in user. initView binds each row, seeds the push switch from
 * SpUtil, and registers this activity as the click, touch and checked-change listener. Row clicks
 * open other activities, and the exit button clears stored session data. Toggling the switch
 * starts or stops JPush on the device and then reports the choice through HttpUtils; the stored
 * push state is updated only when the reply is "255".
 */
package com.dalnonor.coolgung_xy.my;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.my.mysetting.AccountAndSecurityAty;
import com.dalnonor.coolgung_xy.my.mysetting.FeedBackAty;
import com.dalnonor.coolgung_xy.my.mysetting.InRegardToCoolGungAty;
import com.dalnonor.coolgung_xy.my.mysetting.ManageTheReceivingAddressAty;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;

public class MySettingAty extends AppCompatActivity implements View.OnClickListener,View.OnTouchListener,CompoundButton.OnCheckedChangeListener{
    private RelativeLayout myAdressRL,accountSecurityRL,sendNewsRL,feedBackRL,forCoolRL;
    private Context context = this;
    private LinearLayout backLL;
    private Switch switchBar;
    private Button exitAccountBtn;
    private HttpUtils hu;
    /**
     * Push flag sent to the server by postPush: "1" when the switch is on, "0" when it is off. It
     * starts as "1" until the switch is first toggled.
     */
    private String isP="1";
    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting_aty);
        initView();
        initData();
    }
    /**
     * Push state written to SpUtil once the server confirms. It is kept next to isP because the
     * callback reads it later, when the reply arrives.
     */
    private boolean isPush = false;
    private void initData() {
    }

    private void initView() {
        titleText = (TextView) findViewById(R.id.titleText);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        myAdressRL = (RelativeLayout) findViewById(R.id.myAdressRL);
        accountSecurityRL = (RelativeLayout) findViewById(R.id.accountSecurityRL);
        sendNewsRL = (RelativeLayout) findViewById(R.id.sendNewsRL);
        feedBackRL = (RelativeLayout) findViewById(R.id.feedBackRL);
        forCoolRL = (RelativeLayout) findViewById(R.id.forCoolRL);
        switchBar= (Switch) findViewById(R.id.switchBar);
        exitAccountBtn= (Button) findViewById(R.id.exitAccountBtn);
        // The switch is seeded before the listener is attached further down, so this setChecked
        // does not reach onCheckedChanged and does not send a request.
        switchBar.setChecked(SpUtil.getPushState(context));
        backLL.setOnClickListener(this);
        myAdressRL.setOnClickListener(this);
        accountSecurityRL.setOnClickListener(this);
        exitAccountBtn.setOnClickListener(this);
        feedBackRL.setOnClickListener(this);
        forCoolRL.setOnClickListener(this);
        // The touch listeners only change the background and return false, so the matching click
        // listeners still fire for the same rows.
        myAdressRL.setOnTouchListener(this);
        accountSecurityRL.setOnTouchListener(this);
        feedBackRL.setOnTouchListener(this);
        forCoolRL.setOnTouchListener(this);
        switchBar.setOnCheckedChangeListener(this);
        titleText.setText("设置");


    }

    @Override
    public void onClick(View v) {
        // Each case matches one view registered in initView; a view without a case is ignored.
        switch (v.getId()){
            case R.id.accountSecurityRL:
                IntentUtil.intentJust(context,AccountAndSecurityAty.class);
                break;
            case R.id.backLL:
                finish();
                break;
            case R.id.forCoolRL:
                IntentUtil.intentJust(context,InRegardToCoolGungAty.class);
                break;
            case R.id.exitAccountBtn:
                // Logging out removes the "user" and "login" preference stores and then closes the
                // screen without opening any other activity.
                SpUtil.clear(context, "user");
                SpUtil.clear(context, "login");
                SpUtil.clear(context, "user");
                SpUtil.clear(context, "login");
                finish();
                break;
            case R.id.feedBackRL:
                IntentUtil.intentJust(context,FeedBackAty.class);
                break;
            case R.id.myAdressRL:
                IntentUtil.intentJust(context, ManageTheReceivingAddressAty.class);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        switch (v.getId()){
            case R.id.accountSecurityRL:
                if (e.getAction()==MotionEvent.ACTION_DOWN){
                    accountSecurityRL.setBackgroundResource(R.color.cool_hint_color);
                }else if (e.getAction()==MotionEvent.ACTION_UP){
                    accountSecurityRL.setBackgroundResource(R.color.colorWhite);
                }
                break;

            case R.id.forCoolRL:
                if (e.getAction()==MotionEvent.ACTION_DOWN){
                    forCoolRL.setBackgroundResource(R.color.cool_hint_color);
                }else if (e.getAction()==MotionEvent.ACTION_UP){
                    forCoolRL.setBackgroundResource(R.color.colorWhite);
                }
                break;

            case R.id.feedBackRL:
                if (e.getAction()==MotionEvent.ACTION_DOWN){
                    feedBackRL.setBackgroundResource(R.color.cool_hint_color);
                }else if (e.getAction()==MotionEvent.ACTION_UP){
                    feedBackRL.setBackgroundResource(R.color.colorWhite);
                }
                break;

            case R.id.myAdressRL:
                if (e.getAction()==MotionEvent.ACTION_DOWN){
                    myAdressRL.setBackgroundResource(R.color.cool_hint_color);
                }else if (e.getAction()==MotionEvent.ACTION_UP){
                    myAdressRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
        }
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.switchBar:
                if (isChecked){
                    isPush = true;
                    isP = "1";
                    JPushInterface.resumePush(getApplicationContext());
                    //推送
                    postPush();
                }else{
                    isPush = false;
                    isP = "0";
                    JPushInterface.stopPush(getApplicationContext());
                    //推送
                    postPush();
                }
            break;
        }
    }

    /**
     * Shows a loading dialog, sends isP through the static okHttpPerfectPush, then registers a
     * callback for the "255" tag on a fresh HttpUtils instance.
     */
    private  void postPush(){
        ToastUtil.loadDialog(context);
        hu = new HttpUtils(context);
        HttpUtils.okHttpPerfectPush(context,isP);
        hu.regCallBack("255", new RegListenerCB() {
            @Override
            public void receive(String msg) {
                // "255" means success: the current isPush is saved and the dialog is closed.
                // "2550" only closes the dialog, so the stored state keeps its previous value.
                // Example: turning the switch off sends "0"; a reply of "255" stores false, while
                // a reply of "2550" keeps the stored true.
                if ("255".equals(msg)) {
                    SpUtil.setPushState(context, isPush);
                    ToastUtil.dissLoadDialog();
                }else if ("2550".equals(msg)){
                    ToastUtil.dissLoadDialog();
                }
            }
        });


    }
}
