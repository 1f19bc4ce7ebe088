/*
 * Lets the user add a new delivery address or edit an existing one, depending on the "from" extra
 * of the launching Intent. In edit mode ("updata") the address for the "addressId" extra is
 * fetched and copied into the form, and its region code is kept in codeId. The region row opens
 * SelectTheAreaAty for a result, which replaces codeId and the shown region text. The submit row
 * checks the four fields, disables itself and sends either an add or an update request. On success
 * the screen finishes; on the failure code the row is enabled again.
 */
package com.dalnonor.coolgung_xy.my.mysetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyAddressDefaultDBJ;
import com.dalnonor.coolgung_xy.callback.OneStringCB;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.my.MyAddressDefaultCB;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.InputDialogUtils;
import com.dalnonor.coolgung_xy.utils.ToastUtil;

/**
 * 编辑地址
 */
public class EditAddressAty extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    private LinearLayout backLL,overLL;
    private RelativeLayout oneRL, twoRL, threeRL, fourRL;
    private Context context = this;
    private TextView titleText, threeTT;
    private EditText oneTT,twoTT,fourTT;

    /**
     * Launch mode read from the Intent: "add", "updata" or null. On submit, null is handled like
     * "add".
     */
    private String from = "";
    /**
     * codeId is the region code sent with add and update requests. It comes from the loaded
     * address or from the area picker, and stays empty until one of them sets it.
     */
    private String addressId = "", codeId = "", city = "", infoAddress = "", name = "", phone = "";
    private InputDialogUtils dialog;

    private HttpUtils hu;
    private String schoolId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address_aty);
        initView();
        initGetData();
    }

    /**
     * Only edit mode loads data. The request is started first, then a handler is registered under
     * "128". The handler fills the form and keeps the loaded region code only when the reported
     * message is "128"; any other message is ignored.
     */
    private void initGetData() {
        Intent intent = this.getIntent();
        from = intent.getStringExtra("from");
        addressId = intent.getStringExtra("addressId");
        if ("updata".equals(from)) {
            hu = new HttpUtils(context);
            hu.okHttpGetDefaultAddress(context,addressId);
            hu.MyAddressDefaultCallBack("128", new MyAddressDefaultCB() {
                @Override
                public void send(String msg, MyAddressDefaultDBJ data) {
                    if ("128".equals(msg)) {
                        firstUI(data);
                        codeId = data.getData().getCode();
                    }
                }
            });
        }
    }
    /**
     * Copies the loaded address into the form. The region row shows province, city and county
     * joined with no separator, so X, Y and Z show as "XYZ".
     */
    private void firstUI(MyAddressDefaultDBJ data) {
        oneTT.setText(data.getData().getReceiver());
        twoTT.setText(data.getData().getTel());
        threeTT.setText(data.getData().getProvince() +data.getData().getCity() + data.getData().getCounty());
        fourTT.setText(data.getData().getAddress());
    }

    private void initView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        overLL = (LinearLayout) findViewById(R.id.overLL);
        oneRL = (RelativeLayout) findViewById(R.id.oneRL);
        twoRL = (RelativeLayout) findViewById(R.id.twoRL);
        threeRL = (RelativeLayout) findViewById(R.id.threeRL);
        fourRL = (RelativeLayout) findViewById(R.id.fourRL);
        titleText = (TextView) findViewById(R.id.titleText);
        oneTT = (EditText) findViewById(R.id.oneTT);
        twoTT = (EditText) findViewById(R.id.twoTT);
        threeTT = (TextView) findViewById(R.id.threeTT);
        fourTT = (EditText) findViewById(R.id.fourTT);

        // Makes the soft keyboard offer digits only for the phone field.
        twoTT.setInputType(InputType.TYPE_CLASS_NUMBER);

        backLL.setOnClickListener(this);
        overLL.setOnClickListener(this);
        // Only the back, submit and region rows get click listeners. The name, phone and detail
        // values are EditText fields typed in place.
        threeRL.setOnClickListener(this);

        titleText.setText("编辑地址");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.threeRL:
                Intent intent = new Intent(context, SelectTheAreaAty.class);
                // Request code 11 must match the check in onActivityResult, or the picked region
                // is never applied.
                startActivityForResult(intent, 11);
                break;
            case R.id.overLL:
                checkInput();
                break;
        }
    }

    /**
     * Reads all four fields into the member strings, then checks them in the order name, phone,
     * region, detail. The first empty one shows its toast and stops the submit.
     */
    private void checkInput() {
        name = oneTT.getText().toString();
        phone = twoTT.getText().toString();
        city = threeTT.getText().toString();
        infoAddress = fourTT.getText().toString();
        if (name == null || name.isEmpty()) {
            ToastUtil.toastInfor(context, "请输入收件人姓名");
            return;
        }
        if (phone == null || phone.isEmpty()) {
            ToastUtil.toastInfor(context, "请输入联系手机号码");
            return;
        }
        // The region check also fails when the trimmed text equals the "未选择" placeholder. This
        // rejects an unchosen region even though the text is not empty.
        if (city == null || city.isEmpty() || "未选择".equals(city.trim())) {
            ToastUtil.toastInfor(context, "请输入城市");
            return;
        }
        if (infoAddress == null || infoAddress.isEmpty()) {
            ToastUtil.toastInfor(context, "请输入详细地址");
            return;
        }
        // Disabling the submit row before the request stops a second tap from sending a duplicate.
        // The row is enabled again only on the failure codes "1220" or "1230"; on success the
        // screen finishes instead.
        overLL.setClickable(false);
        // A missing "from" extra counts as adding a new address, and no addressId is sent.
        if ("add".equals(from) || from == null) {//添加地址
            hu = new HttpUtils(context);
            hu.okHttpAddAddress(context, name, phone, codeId, infoAddress);
            hu.regCallBack("122", new RegListenerCB() {
                @Override
                public void receive(String msg) {
                    if ("122".equals(msg)) {
                        finish();
                    }else if ("1220".equals(msg)) {
                        overLL.setClickable(true);
                    }
                }
            });
        } else if ("updata".equals(from)) {//更新地址
            hu = new HttpUtils(context);
            // The update sends the same fields plus addressId, so that record is changed. codeId
            // here is the loaded code unless the area picker has replaced it.
            hu.okHttpUpdataAddress(context, name, phone, codeId, infoAddress, addressId);
            hu.regCallBack("123", new RegListenerCB() {
                @Override
                public void receive(String msg) {
                    if ("123".equals(msg)) {
                        finish();
                    }else if ("1230".equals(msg)) {
                        overLL.setClickable(true);
                    }
                }
            });
        }

    }

    private void inputString(int id) {
        switch (id) {
            case R.id.oneRL:
                dialog = new InputDialogUtils(context);
                dialog.oneStringDialog("请输入姓名", "请输入收货姓名", "name");
                dialog.OneStringCallBack("name", new OneStringCB() {
                    @Override
                    public void send(String msg, String value) {
                        if ("name".equals(msg)) {
                            oneTT.setText(value);
                        }
                    }
                });
                break;
            case R.id.twoRL:
                dialog = new InputDialogUtils(context);
                dialog.oneStringDialog("请输入手机号", "请输入联系手机号码", "phone");
                dialog.OneStringCallBack("phone", new OneStringCB() {
                    @Override
                    public void send(String msg, String value) {
                        if ("phone".equals(msg)) {
                            twoTT.setText(value);
                        }
                    }
                });
                break;
            case R.id.threeRL:
                dialog = new InputDialogUtils(context);
                dialog.oneStringDialog("请输入姓名", "请输入收货姓名", "name");
                dialog.OneStringCallBack("name", new OneStringCB() {
                    @Override
                    public void send(String msg, String value) {
                        if ("name".equals(msg)) {
                            oneTT.setText(value);
                        }
                    }
                });
                break;
        }


    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.oneRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    oneRL.setBackgroundResource(R.color.colorHintLineNew);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    oneRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.twoRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    twoRL.setBackgroundResource(R.color.colorHintLineNew);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    twoRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.threeRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    threeRL.setBackgroundResource(R.color.colorHintLineNew);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    threeRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.fourRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    fourRL.setBackgroundResource(R.color.colorHintLineNew);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    fourRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 未选择地区直接返回时 data 为空
        if (requestCode == 11 && data != null) {
            // Picker result: codeId goes into the submit request, while codeCity is only the
            // display text for the region row. checkInput later reads that text back into city.
            codeId = data.getStringExtra("codeId");
            city =data.getStringExtra("codeCity");
            Log.e("打印这个codeId::codeId",codeId+"0000");
            threeTT.setText(city);

        }
    }
}
