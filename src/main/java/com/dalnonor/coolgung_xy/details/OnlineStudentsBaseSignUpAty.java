/*
 * Drives a sign-up form for one training package. onCreate reads the package id and two sign-up
 * flags from the launching Intent and binds the views. When the user is logged in, it requests the
 * package details, and the reply fills the form through the Handler. Each of the five photo slots
 * opens a camera-or-gallery popup; the compressed result is uploaded and the returned address is
 * stored in that slot's picture field. The pay button checks the agreement box, name, ID number
 * and both ID-card photos, then submits them with any chosen coupon and opens the payment chooser,
 * while an EventBus payment event relabels the button.
 */
package com.dalnonor.coolgung_xy.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnonor.coolgung_xy.LoginAty;
import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.car.OnLineCarSignPageDBJ;
import com.dalnonor.coolgung_xy.body.car.OnLineCarSignUpDBJ;
import com.dalnonor.coolgung_xy.body.pay.PayEventDB;
import com.dalnonor.coolgung_xy.callback.OneStringCB;
import com.dalnonor.coolgung_xy.callback.car.OnLineCarSignPageCB;
import com.dalnonor.coolgung_xy.callback.car.OnLineCarSignUpCB;
import com.dalnonor.coolgung_xy.commonaty.PayChooseAty;
import com.dalnonor.coolgung_xy.my.MyCouponAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.dalnonor.coolgung_xy.utils.widget.BottomPopupOption;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends TakePhotoActivity so the picker's takeSuccess, takeFail and takeCancel callbacks arrive
 * on this same instance, which also listens for every click and for the agreement checkbox.
 */
public class OnlineStudentsBaseSignUpAty extends TakePhotoActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private Context context = this;
    private BottomPopupOption bottomPopupOption;
    private RefreshLayout refreshLayout;
    private LinearLayout backLL;
    private CheckBox checkBox;
    private Button payBtn;
    private TextView titleText, pName, price, driverType, trainMode;
    private TextView drivingSchoolText, needRead, couponText;
    private RelativeLayout chooseCouponRL;

    private EditText inputName, inputIdCard, inputRcode;
    private ImageView userOneAddPic, userTwoAddPic, userThreeAddPic, userFourAddPic, userFiveAddPic;
    private ImageView userOnePic, userTwoPic, userThreePic, userFourPic, userFivePic;

    /**
     * readXY mirrors the agreement checkbox and starts true, so submission passes that check until
     * the box is unchecked. signSure is set only in initView, when status and isSign are both "1",
     * and from then on it blocks submission and every photo change.
     */
    private boolean readXY = true, signSure = false;
    /**
     * The Handler below switches on SHOWDATA, UPDOWNFILE and SUREPAY; the remaining request
     * constants in this group are not part of that switch.
     */
    private static final int SHOWDATA = 11;
    protected static final int SUREPAY = 6;
    protected static final int CHOOSE_PICTURE = 0;
    protected static final int CHOOSE_PHOTO = 3;
    protected static final int TAKE_PICTURE = 1;
    protected static final int TAKE_PHOTO = 2;
    protected static final int UPDOWNFILE = 5;

    /**
     * Stays null until the details reply arrives, and for good when the user is not logged in;
     * onClick checks it before opening the rules page or the coupon picker.
     */
    private OnLineCarSignPageDBJ mData;
    private OnLineCarSignUpDBJ mSignUpData;
    /**
     * Shared by goCamerPic, which sets compression and picker options on it again before every
     * pick.
     */
    private TakePhoto takePhoto = getTakePhoto(); //这里是声明并实例化拍照类
    private Uri imageUri;
    private int REQUEST_TAKE_PHOTO_PERMISSION = 1;
    private HttpUtils hu;


    /**
     * An empty string means "not set". checkInput requires justPic and backPic to be non-empty,
     * while rcode, lifePic, checkPic, trpermit and both coupon fields are sent exactly as stored,
     * empty or not. The picture fields hold server addresses, either from the loaded details or
     * from an upload.
     */
    private String dpackageId = "", isSign = "", status = "", name = "", idCard = "", justPic = "", backPic = "", lifePic = "", checkPic = "",
            rcode = "", trpermit = "", couponPrice = "", couponId = "";
    /**
     * Slot chosen last: 1 front ID, 2 back ID, 3 bust, 4 check photo, 5 trpermit. It is -1 before
     * any pick, a value the upload switch falls through to its default for.
     */
    private int chooseAdd = -1;
    private Bitmap photo;
    private File newFile;
    private String HeadPortrait_PATH;

    private String IMAGE_FILE_NAME; // 头像文件名称
    //使用照相机拍照获取图片
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    //从相册选择图片
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    //裁剪后图片的宽度
    private static int output_X = 150;
    //裁剪后图片的高度
    private static int output_Y = 150;
    /**
     * Created during activity construction, so it runs on the main thread's looper. Each case
     * reads fields set before the message was sent: mData for SHOWDATA, newFile and chooseAdd for
     * UPDOWNFILE. Returning false lets Handler go on to its own empty handleMessage.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case SHOWDATA:
                    // Fixed labels are joined to the server values, and the fee passes through
                    // DataUtil.saveString before display.
                    drivingSchoolText.setText(mData.getData().getDsname());
                    pName.setText("已选班型:" + mData.getData().getName());
                    price.setText("学费:" + DataUtil.saveString(mData.getData().getPrice()));
                    driverType.setText("驾照类型:" + mData.getData().getDriver_type());
                    trainMode.setText("训练车型:" + mData.getData().getTrain_mode());
                    // Name and ID number are written only when the server has a non-empty value,
                    // so an empty one never overwrites what is already in the field.
                    if (mData.getData().getTrname() != null && !mData.getData().getTrname().isEmpty())
                        inputName.setText(mData.getData().getTrname());
                    if (mData.getData().getID_number() != null && !mData.getData().getID_number().isEmpty())
                        inputIdCard.setText(mData.getData().getID_number());
                    // Front and back ID slots always show an image: the server address when one is
                    // present, otherwise the placeholder resource. Copying the address into
                    // justPic or backPic lets checkInput accept a photo that is already on file
                    // without a new upload; an empty value resets the field to "", which then
                    // fails that check.
                    if (mData.getData().getJust_IDphoto() != null && !mData.getData().getJust_IDphoto().isEmpty()) {
                        justPic = mData.getData().getJust_IDphoto();
                        Picasso.with(context).load(mData.getData().getJust_IDphoto())
                                .placeholder(R.mipmap.just_id_card)
                                .error(R.mipmap.just_id_card).into(userOnePic);
                    } else {
                        justPic = "";
                        Picasso.with(context).load(R.mipmap.just_id_card)
                                .placeholder(R.mipmap.just_id_card)
                                .error(R.mipmap.just_id_card).into(userOnePic);
                    }
                    if (mData.getData().getBack_IDphoto() != null && !mData.getData().getBack_IDphoto().isEmpty()) {
                        backPic = mData.getData().getBack_IDphoto();
                        Picasso.with(context).load(mData.getData().getBack_IDphoto())
                                .placeholder(R.mipmap.back_id_card)
                                .error(R.mipmap.back_id_card).into(userTwoPic);
                    } else {
                        backPic = "";
                        Picasso.with(context).load(R.mipmap.back_id_card)
                                .placeholder(R.mipmap.back_id_card)
                                .error(R.mipmap.back_id_card).into(userTwoPic);
                    }
                    // Slots 3 to 5 are optional. With no address the field is cleared and no load
                    // is started, so the ImageView keeps whatever it showed before.
                    if (mData.getData().getBust() != null && !mData.getData().getBust().isEmpty()) {
                        lifePic = mData.getData().getBust();
                        Picasso.with(context).load(mData.getData().getBust())
                                .placeholder(R.mipmap.user_no_head_pic)
                                .error(R.mipmap.user_no_head_pic).into(userThreePic);
                    } else {
                        lifePic = "";
                    }
                    if (mData.getData().getCheck_photo() != null && !mData.getData().getCheck_photo().isEmpty()) {
                        checkPic = mData.getData().getCheck_photo();
                        Picasso.with(context).load(mData.getData().getCheck_photo())
                                .placeholder(R.mipmap.user_no_head_pic)
                                .error(R.mipmap.user_no_head_pic).into(userFourPic);
                    } else {
                        checkPic = "";
                    }
                    if (mData.getData().getTrpermit() != null && !mData.getData().getTrpermit().isEmpty()) {
                        trpermit = mData.getData().getTrpermit();
                        Picasso.with(context).load(mData.getData().getTrpermit())
                                .placeholder(R.mipmap.user_no_head_pic)
                                .error(R.mipmap.user_no_head_pic).into(userFivePic);
                    } else {
                        trpermit = "";
                    }
                    break;
                case UPDOWNFILE:
                    final int slot = chooseAdd;
                    hu = new HttpUtils(context);
                    hu.okHttpUpLoadFile(context, newFile.getName(), newFile);
                    // Reply code "104" carries the stored address in value, and "1040" asks the
                    // user to try later. Any other code is ignored, so the slot keeps its previous
                    // address and image.
                    hu.OneStringCallBack("104", new OneStringCB() {
                        @Override
                        public void send(String code, String value) {
                            if ("104".equals(code)) {
                                // chooseAdd is read when the upload starts, not when the reply
                                // arrives, so the address goes to the slot the photo was picked for.
                                switch (slot) {
                                    case 1:
                                        justPic = value;
                                        Picasso.with(context).load(justPic).into(userOnePic);
                                        break;
                                    case 2:
                                        backPic = value;
                                        Picasso.with(context).load(backPic).into(userTwoPic);
                                        break;
                                    case 3:
                                        lifePic = value;
                                        Picasso.with(context).load(lifePic).into(userThreePic);
                                        break;
                                    case 4:
                                        checkPic = value;
                                        Picasso.with(context).load(checkPic).into(userFourPic);
                                        break;
                                    case 5:
                                        trpermit = value;
                                        Picasso.with(context).load(trpermit).into(userFivePic);
                                        break;
                                    default:
                                        break;
                                }
                            } else if ("1040".equals(code)) {
                                ToastUtil.toastInfor(context, "稍后再试");
                            }
                        }
                    });
                    break;
                // Only the label changes; signSure stays as it was, so pressing the button again
                // still goes through checkInput.
                case SUREPAY:
                    payBtn.setText("已支付");
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering with EventBus in onCreate pairs with the unregister in onDestroy.
        // initGetData must run first, because initView reads status and isSign to set signSure,
        // and initData sends dpackageId.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_students_base_sign_up_aty);
        EventBus.getDefault().register(this);
        initGetData();
        initView();
        // Without login the login screen is opened and no details are requested, so mData stays
        // null and the taps that need it do nothing.
        if (SpUtil.getLoginState(context))
            initData();
        else IntentUtil.intentJust(context, LoginAty.class);
    }

    private void initGetData() {
        // getStringExtra returns null for a missing extra, replacing the "" defaults; the
        // "1".equals checks in initView still work on null.
        Intent intent = getIntent();
        dpackageId = intent.getStringExtra("driverId");
        isSign = intent.getStringExtra("isSign");
        status = intent.getStringExtra("status");
    }

    /**
     * Requests the details for dpackageId. On code "214" the payload is copied into a fresh mData
     * and SHOWDATA is posted, so the Handler fills the views; any other code leaves mData
     * unchanged.
     */
    private void initData() {
        hu = new HttpUtils(context);
        hu.okHttpGetDriverPageDetails(context, dpackageId);
        hu.OnLineCarSignPageCallBack("214", new OnLineCarSignPageCB() {
            @Override
            public void send(String code, OnLineCarSignPageDBJ data) {
                if ("214".equals(code)) {
                    mData = new OnLineCarSignPageDBJ();
                    mData.setData(data.getData());
                    handler.sendEmptyMessage(SHOWDATA);
                } else if ("2140".equals(code)) ;
            }
        });   // code = 214;获取信息成功
    }

    /**
     * Only binds views and listeners; the package data arrives later through SHOWDATA. The coupon
     * row starts with its prompt and is relabelled in onActivityResult.
     */
    private void initView() {
        chooseCouponRL = (RelativeLayout) findViewById(R.id.chooseCouponRL);
        couponText = (TextView) findViewById(R.id.couponText);
        couponText.setText("选择优惠券");

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        drivingSchoolText = (TextView) findViewById(R.id.drivingSchoolText);
        titleText = (TextView) findViewById(R.id.titleText);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        needRead = (TextView) findViewById(R.id.needRead);
        titleText.setText("报名");

        pName = (TextView) findViewById(R.id.pName);
        price = (TextView) findViewById(R.id.price);
        driverType = (TextView) findViewById(R.id.driverType);
        trainMode = (TextView) findViewById(R.id.trainMode);


        inputName = (EditText) findViewById(R.id.inputName);
        inputIdCard = (EditText) findViewById(R.id.inputIdCard);
        inputRcode = (EditText) findViewById(R.id.inputRcode);

        userOneAddPic = (ImageView) findViewById(R.id.userOneAddPic);
        userTwoAddPic = (ImageView) findViewById(R.id.userTwoAddPic);
        userThreeAddPic = (ImageView) findViewById(R.id.userThreeAddPic);
        userFourAddPic = (ImageView) findViewById(R.id.userFourAddPic);
        userFiveAddPic = (ImageView) findViewById(R.id.userFiveAddPic);

        userOnePic = (ImageView) findViewById(R.id.userOnePic);
        userTwoPic = (ImageView) findViewById(R.id.userTwoPic);
        userThreePic = (ImageView) findViewById(R.id.userThreePic);
        userFourPic = (ImageView) findViewById(R.id.userFourPic);
        userFivePic = (ImageView) findViewById(R.id.userFivePic);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        payBtn = (Button) findViewById(R.id.payBtn);
        // Both flags must be "1" to lock the form, for example status "1" with isSign "0" leaves
        // it editable.
        if ("1".equals(status) && "1".equals(isSign)) {
            payBtn.setText("已报名");
            signSure = true;
        }

        backLL = (LinearLayout) findViewById(R.id.backLL);

        backLL.setOnClickListener(this);

        payBtn.setOnClickListener(this);
        userOneAddPic.setOnClickListener(this);
        userTwoAddPic.setOnClickListener(this);
        userThreeAddPic.setOnClickListener(this);
        userFourAddPic.setOnClickListener(this);
        userFiveAddPic.setOnClickListener(this);
        needRead.setOnClickListener(this);
        chooseCouponRL.setOnClickListener(this);

        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 222 is the coupon picker started from onClick. A null result Intent, such as
        // leaving the picker without choosing, keeps any earlier coupon. A result that lacks an
        // extra sets that field to null, and that null is then passed to the sign-up request.
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            switch (requestCode) {
                case 222:
                    couponPrice = data.getStringExtra("couponPrice");
                    couponId = data.getStringExtra("couponId");
                    couponText.setText(data.getStringExtra("couponTitle"));
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.payBtn:
                // Once signed up, the button only shows a toast; otherwise it validates and
                // submits.
                if (signSure) {
                    ToastUtil.toastInfor(context, "已报名");
                } else checkInput();
                break;
            case R.id.userOneAddPic:
                if (signSure) {
                    ToastUtil.toastInfor(context, "请到个人中心-我的驾考修改照片");
                } else {
                    // chooseAdd must be set before goCamerPic, because the upload started from
                    // takeSuccess reads it to pick the slot; choosing another slot before a pick
                    // finishes sends that result to the newer slot.
                    chooseAdd = 1;
                    goCamerPic();
                }
                break;
            case R.id.userTwoAddPic:
                if (signSure) {
                    ToastUtil.toastInfor(context, "请到个人中心-我的驾考修改照片");
                } else {
                    chooseAdd = 2;
                    goCamerPic();
                }
                break;
            case R.id.userThreeAddPic:
                if (signSure) {
                    ToastUtil.toastInfor(context, "请到个人中心-我的驾考修改照片");
                } else {
                    chooseAdd = 3;
                    goCamerPic();
                }
                break;
            case R.id.userFourAddPic:
                if (signSure) {
                    ToastUtil.toastInfor(context, "请到个人中心-我的驾考修改照片");
                } else {
                    chooseAdd = 4;
                    goCamerPic();
                }
                break;
            case R.id.userFiveAddPic:
                if (signSure) {
                    ToastUtil.toastInfor(context, "请到个人中心-我的驾考修改照片");
                } else {
                    chooseAdd = 5;
                    goCamerPic();
                }
                break;
            case R.id.needRead:
                // Both taps are ignored until the details reply has set mData.
                if (mData == null) break;
                IntentUtil.intentStringNoF(context, CoolGuaLearnCarAty.class, "href", mData.getData().getHref());
                break;
            case R.id.chooseCouponRL:
                if (mData == null) break;
                Intent intentCoupon = new Intent(context, MyCouponAty.class);
                intentCoupon.putExtra("from", "carSign");
                // Sends the package fee along with a "carSign" origin; the chosen coupon comes
                // back to onActivityResult under request 222.
                intentCoupon.putExtra("price",mData.getData().getPrice());
                startActivityForResult(intentCoupon, 222);
                break;
        }
    }

    private void checkInput() {
        // The loading dialog opens before any check. The checks run in order: agreement accepted,
        // name non-empty and passing DataUtil.isChinese, ID number passing DataUtil.isIDCard,
        // front photo, then back photo. The first failure closes the dialog and shows only its own
        // toast. Example: a valid name and ID with justPic set and backPic "" stops at the
        // back-photo toast and sends nothing.
        ToastUtil.loadDialog(context);
        name = inputName.getText().toString();
        idCard = inputIdCard.getText().toString();
        rcode = inputRcode.getText().toString();
        Log.e("打印这个结果", DataUtil.isIDCard(idCard) + "");
        if (readXY) {
            if (name != null && !name.isEmpty() && DataUtil.isChinese(name)) {
                if (idCard != null && !idCard.isEmpty() && DataUtil.isIDCard(idCard)) {
                    if (justPic != null && !justPic.isEmpty()) {
                        if (backPic != null && !backPic.isEmpty()) {
                            hu = new HttpUtils(context);
                            // Photos go as server addresses from earlier uploads or the loaded
                            // details, not as files; the optional fields and coupon values are
                            // sent as stored.
                            hu.okHttpGetDriverSignUp(context, dpackageId, name, idCard, rcode, justPic, backPic, lifePic, checkPic, trpermit,couponPrice,couponId);
                            hu.OnLineCarSignUpCallBack("215", new OnLineCarSignUpCB() {
                                @Override
                                public void send(String code, OnLineCarSignUpDBJ data) {
                                    // On "215" the returned order number and price open the
                                    // payment chooser. Every reply code closes the loading dialog,
                                    // so it does not stay up after a response.
                                    if ("215".equals(code)) {
                                        ToastUtil.dissLoadDialog();
                                        mSignUpData = new OnLineCarSignUpDBJ();
                                        mSignUpData.setData(data.getData());
                                        IntentUtil.intentThreeStringNF(context, PayChooseAty.class, "fromPay", "car", "orderId", mSignUpData.getData().getOrderno(), "price", mSignUpData.getData().getPrice());
                                    } else if ("2150".equals(code)) ToastUtil.dissLoadDialog();
                                    else ToastUtil.dissLoadDialog();
                                }
                            });
                        } else {
                            ToastUtil.dissLoadDialog();
                            ToastUtil.toastInfor(context, "请检查证件反面照");
                        }
                    } else {
                        ToastUtil.dissLoadDialog();
                        ToastUtil.toastInfor(context, "请检查证件正面照");
                    }
                } else {
                    ToastUtil.dissLoadDialog();
                    ToastUtil.toastInfor(context, "请检查身份证");
                }
            } else {
                ToastUtil.dissLoadDialog();
                Log.e("打印这个姓名：：", name);
                ToastUtil.toastInfor(context, "请检查姓名");
            }
        } else {
            ToastUtil.dissLoadDialog();
            ToastUtil.toastInfor(context, "请阅读酷呱学车协议并同意才能报名");
        }
    }


    private void goCamerPic() {
        // A new popup is built on each tap; position 0 captures with the camera and 1 picks from
        // the gallery.
        bottomPopupOption = new BottomPopupOption(context);
        bottomPopupOption.setItemText("拍照", "相册");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                bottomPopupOption.dismiss();
                //创建 File 对象 , 用于存储拍照后的图片 ， 前一个参数表示路径 ， 后一个参数表示拼接内容
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);   //  这个Uri.fromFile()是将路径转为Uri
                // Compression and picker options are applied to takePhoto before every launch, so
                // each pick uses the same settings.
                configCompress(takePhoto);   // 这里是设置照片的压缩大小
                //下面设置拍照选项
                configTakePhotoOption(takePhoto);
                switch (position) {
                    case 0:
                        Toast.makeText(context, "打开相机", Toast.LENGTH_SHORT).show();
                        takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
                        break;
                    case 1:
                        Toast.makeText(context, "打开相册", Toast.LENGTH_SHORT).show();
                        takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
                        break;
                }
            }
        });
    }

    // 这里配置拍照选项
    private void configTakePhotoOption(TakePhoto takePhoto) {
        // A fresh options object is built on every call and replaces any options set on takePhoto
        // earlier.
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);   // 纠正图像方向
        takePhoto.setTakePhotoOptions(builder.create());  // 给当前类设置参数
    }

    private void configCompress(TakePhoto takePhoto) {
        // Limits the compressed file to 102400 bytes and its longer side to the larger of width
        // and height, 800 here, while keeping the raw file. takeSuccess later reads the compressed
        // path, so the upload uses the compressed copy.
        int maxSize = Integer.parseInt("102400"); // 压缩大小为100KB
        int width = Integer.parseInt("800");      // 宽800
        int height = Integer.parseInt("800");     // 高800

        boolean showProgressBar = true;   // 是否显示进度
        boolean enableRawFile = true;    // 是否保留原图
        CompressConfig.Builder builder = new CompressConfig.Builder().setMaxSize(maxSize);
        CompressConfig config;
        config = builder
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(enableRawFile)
                .create();  // 以上压缩配置算法设置完毕
        takePhoto.onEnableCompress(config, showProgressBar);  // 给当前类设置参数
    }

    private CropOptions getCropOptions() {
        // Output is fixed at 800 by 800, matching the 800-pixel limit in configCompress, so every
        // cropped photo is square before compression.
        int height = Integer.parseInt("800");
        int width = Integer.parseInt("800");
        boolean withWonCrop = false;
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(width).setOutputY(height);  // 转换成矩形照片
        builder.setWithOwnCrop(withWonCrop);

        return builder.create();
    }

    // 微信支付是否成功。   成功就改变支付UI
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySureOrNot(PayEventDB eventPay) {
        // 100 marks a successful payment (WXPayEntryActivity posts 101 for an error). The event is
        // left as it is, so PayChooseAty, open above this screen, shows its paid panel too.
        if (100 == eventPay.getEVENT_PAY()) {
            // Only posts SUREPAY, and the Handler relabels the button; ThreadMode.MAIN already
            // delivers this call on the main thread.
            handler.sendEmptyMessage(SUREPAY);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering payment events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void takeCancel() {
        // A cancelled pick only defers to the base class; chooseAdd keeps its slot until the next
        // tap sets it again.
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failed pick changes nothing in the form: no upload starts and the slot keeps its
        // previous address.
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Hands the picked images to showImg, which starts the upload through the Handler.
        showImg(result.getImages());
    }

    private void showImg(ArrayList<TImage> images) {
        // Uses the compressed path of the last image in the result. If the list were empty,
        // get(-1) would throw IndexOutOfBoundsException.
        newFile = new File(images.get(images.size() - 1).getCompressPath());
        // The upload runs in the Handler, which reads newFile and chooseAdd when it handles the
        // message.
        handler.sendEmptyMessage(UPDOWNFILE);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.checkBox:
                // Keeps readXY equal to the checkbox state, and checkInput reads it only when the
                // pay button is pressed.
                if (isChecked)
                    readXY = true;
                else readXY = false;
                break;
        }
    }
}
