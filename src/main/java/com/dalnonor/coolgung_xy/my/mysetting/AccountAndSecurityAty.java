/*
 * Shows the account and security menu. The nickname and phone number stored through SpUtil under
 * "nickname" and "tel" appear in two rows. The phone row and the password row open their own
 * screens, and the back row closes this one. While a row is pressed, onTouch tints it and then
 * lets the same touch go on to onClick. Stored values are read in onCreate and again on every
 * onResume, so a value changed on a screen opened from here shows when the user returns.
 */
package com.dalnonor.coolgung_xy.my.mysetting;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.SpUtil;

/**
 * 账户与安全
 */
public class AccountAndSecurityAty extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener{

    private LinearLayout backLL;
    private RelativeLayout oneRL,twoRL,threeRL;
    /**
     * Refers to the activity itself and serves as the Context for the SpUtil reads and IntentUtil
     * launches.
     */
    private Context context  = this;
    private TextView titleText, oneTT,twoTT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_and_security);
        initView();
        initData();
    }

    /**
     * Fills the two value rows from SpUtil. It is called from both onCreate and onResume, so on
     * first launch it runs twice.
     */
    private void initData() {
        oneTT.setText( SpUtil.getNormalData(context,"nickname") );
        twoTT.setText( SpUtil.getNormalData(context,"tel") );
    }

    private void initView() {
        backLL= (LinearLayout) findViewById(R.id.backLL);
        oneRL = (RelativeLayout) findViewById(R.id.oneRL);
        twoRL = (RelativeLayout) findViewById(R.id.twoRL);
        threeRL= (RelativeLayout) findViewById(R.id.threeRL);

        titleText= (TextView) findViewById(R.id.titleText);
        oneTT = (TextView) findViewById(R.id.oneTT);
        twoTT = (TextView) findViewById(R.id.twoTT);

        backLL.setOnClickListener(this);
        oneRL.setOnClickListener(this);
        twoRL.setOnClickListener(this);
        threeRL.setOnClickListener(this);
        // The setOnClickListener calls above already make these rows clickable. Each row therefore
        // takes the whole DOWN-to-UP touch sequence, and onTouch sees both ends of a press.
        oneRL.setOnTouchListener(this);
        twoRL.setOnTouchListener(this);
        threeRL.setOnTouchListener(this);

        titleText.setText("账户与安全");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backLL:
                finish();
                break;
            case R.id.oneRL:
                break;
            case R.id.twoRL:
                IntentUtil.intentJust(context,SetThePhoneNumberAty.class);
                break;
            case R.id.threeRL:
                IntentUtil.intentJust(context,SetPassWordAty.class);
                break;
        }

    }

    /**
     * Pressed-state highlight: DOWN sets the hint-line color and UP restores white. Returning
     * false leaves the event unconsumed, so the view still runs its own click handling and onClick
     * fires.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()){
            case R.id.oneRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    oneRL.setBackgroundResource(R.color.colorHintLineNew);
                }else if (event.getAction() == MotionEvent.ACTION_UP) {
                    oneRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.twoRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    twoRL.setBackgroundResource(R.color.colorHintLineNew);
                }else if (event.getAction() == MotionEvent.ACTION_UP) {
                    twoRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.threeRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    threeRL.setBackgroundResource(R.color.colorHintLineNew);
                }else if (event.getAction() == MotionEvent.ACTION_UP) {
                    threeRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            default:
                break;
        }

        return false;
    }

    @Override
    protected void onResume() {
        // Reads the stored nickname and phone again before the activity becomes visible, for
        // example after SetThePhoneNumberAty finishes.
        initData();
        super.onResume();
    }
}
