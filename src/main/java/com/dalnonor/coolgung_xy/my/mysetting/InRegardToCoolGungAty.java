/*
 * Shows a static about screen: a title, a logo image loaded with Picasso, and two rows that only
 * give pressed-state feedback. The back row is the only click target and closes the screen. The
 * two rows get onTouch highlighting but no click action.
 */
package com.dalnonor.coolgung_xy.my.mysetting;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.squareup.picasso.Picasso;

/**
 * 关于酷呱
 */
public class InRegardToCoolGungAty extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    private LinearLayout backLL;
    private RelativeLayout checkRL,infoRL;
    private Context context = this;
    private TextView titleText, nowInfoTT,nowInfoTwoTT;
    private ImageView logoBgNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_regard_to_cool_gung_aty);
        initView();
        initData();
    }

    private void initData() {
    }

    private void initView() {
        backLL= (LinearLayout) findViewById(R.id.backLL);
        titleText= (TextView) findViewById(R.id.titleText);
        nowInfoTT= (TextView) findViewById(R.id.nowInfoTT);
        nowInfoTwoTT= (TextView) findViewById(R.id.nowInfoTwoTT);

        checkRL = (RelativeLayout) findViewById(R.id.checkRL);
        infoRL = (RelativeLayout) findViewById(R.id.infoRL);
        logoBgNew= (ImageView) findViewById(R.id.logoBgNew);

        backLL.setOnClickListener(this);
        // Marking the rows clickable makes their own touch handling claim ACTION_DOWN. Because
        // onTouch returns false, without this a row would not receive the later ACTION_UP and
        // would stay highlighted.
        checkRL.setClickable(true);
        infoRL.setClickable(true);
        checkRL.setOnTouchListener(this);
        infoRL.setOnTouchListener(this);

        titleText.setText("关于酷呱");
        // Loads the bundled drawable into the logo view. The placeholder and the error image are
        // both the default head picture, shown while loading or if loading fails.
        Picasso.with(context).load(R.drawable.check_cool_gua).
                placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).
                into(logoBgNew);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backLL:
                finish();
                break;
        }
    }

    /**
     * DOWN sets the hint-line color and UP restores white. Returning false lets the view's own
     * touch handling continue.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()){
            case R.id.checkRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    checkRL.setBackgroundResource(R.color.colorHintLine);
                }else if (event.getAction() == MotionEvent.ACTION_UP) {
                    checkRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.infoRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    infoRL.setBackgroundResource(R.color.colorHintLine);
                }else if (event.getAction() == MotionEvent.ACTION_UP) {
                    infoRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
        }

        return false;
    }
}
