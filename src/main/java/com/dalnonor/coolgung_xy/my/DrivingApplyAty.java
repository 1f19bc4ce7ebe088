/*
 * Shows the user's driving-exam registration and lets them supply five photos for it. On create,
 * the views are bound first and then HttpUtils is asked for the record: code "116" fills the text
 * fields and photos, and "1160" shows the blank panel instead. Tapping one of the five add buttons
 * stores the slot in chooseAdd and opens a camera/gallery popup, which runs TakePhoto with
 * compression and cropping. takeSuccess passes the compressed file to showImg, and addOnePic
 * uploads it. On "104" the returned path goes into the matching field, perfectInfo posts all five
 * paths, and the image is shown.
 */
package com.dalnonor.coolgung_xy.my;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyDriverExamDBJ;
import com.dalnonor.coolgung_xy.callback.OneStringCB;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.my.MyDriverExamCB;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * 介绍：驾照报考
 **/
public class DrivingApplyAty extends TakePhotoActivity implements View.OnClickListener {
    /**
     * Points at the activity itself and serves as the Context for HttpUtils, Picasso, toasts and
     * the popup.
     */
    private Context context = this;
    private BottomPopupOption bottomPopupOption;
    private File newFile;
    /**
     * Replaced with a new HttpUtils in initData, addOnePic and perfectInfo, so each request and
     * its callback registration use the newest instance.
     */
    private HttpUtils hu;
    private RelativeLayout bgBlank;
    private RefreshLayout refreshLayout;
    private LinearLayout normalLL,backLL;
    private TextView titleText,drivingSchoolText,pname,price,driverType,trainMode,userName,mIDNum;
    private ImageView userOnePic,userTwoPic,userThreePic,userFourPic,userFivePic,
            userOneAddPic,userTwoAddPic,userThreeAddPic,userFourAddPic,userFiveAddPic;

    /**
     * Server paths for slots 1 to 5 in order (front, back, bust, check, fifth photo). They start
     * empty and are set only by the upload callback, and perfectInfo always sends all five
     * together.
     */
    private String just = "",back = "",bust = "", check = "", zanzhu = "";
    /**
     * Stays -1 until an add button is tapped, then holds 1 to 5, matching the switch in
     * addOnePic's callback.
     */
    private int chooseAdd = -1;
    private MyDriverExamDBJ mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driving_apply_aty);
        // initView must run first because the data callback writes into the views it looks up.
        initView();
        initData();
    }

    private void initData() {
        hu = new HttpUtils(context);
        hu.okHttpGetDriver(context);
        // Success is reported as "116" and the empty case as "1160". Any other message changes
        // nothing on screen.
        hu.MyDriverExamCallBack("116", new MyDriverExamCB() {
            @Override
            public void send(String msg, MyDriverExamDBJ data) {
                if("116".equals(msg)){
                    Log.e("进入这里11，","---");
                    bgBlank.setVisibility(View.GONE);
                    normalLL.setVisibility(View.VISIBLE);
                    // Only the inner data object is copied into a fresh MyDriverExamDBJ, and every
                    // field below is read from it.
                    mData = new MyDriverExamDBJ();
                    mData.setData(data.getData());

                    drivingSchoolText.setText(mData.getData().getDsname());
                    pname.setText("已选班型: " + mData.getData().getPname());
                    // The price goes through DataUtil.saveString before being prefixed with the
                    // tuition label.
                    price.setText("学费: " + DataUtil.saveString(mData.getData().getPrice()));
                    driverType.setText("驾照类型: " + mData.getData().getDriver_type());
                    trainMode.setText("训练车型: " + mData.getData().getTrain_mode());
                    userName.setText(mData.getData().getName());
                    mIDNum.setText(mData.getData().getID_number());

                    // The two ID-card slots fall back to their bundled card image when the URL is
                    // null or empty. The same image also serves as placeholder and error image, so
                    // the slot never shows blank.
                    if(mData.getData().getJust_IDphoto() != null && !mData.getData().getJust_IDphoto().isEmpty()) {
                        Picasso.with(context).load(mData.getData().getJust_IDphoto()).placeholder(R.mipmap.just_id_card).error(R.mipmap.just_id_card).into(userOnePic);
                    } else {
                        Picasso.with(context).load(R.mipmap.just_id_card).placeholder(R.mipmap.just_id_card).error(R.mipmap.just_id_card).into(userOnePic);
                    }
                    if(mData.getData().getBack_IDphoto() != null && !mData.getData().getBack_IDphoto().isEmpty()) {
                        Picasso.with(context).load(mData.getData().getBack_IDphoto()).placeholder(R.mipmap.back_id_card).error(R.mipmap.back_id_card).into(userTwoPic);
                    } else {
                        Picasso.with(context).load(R.mipmap.back_id_card).placeholder(R.mipmap.back_id_card).error(R.mipmap.back_id_card).into(userTwoPic);
                    }
                    // The other three slots load only when a URL is present. Otherwise they keep
                    // whatever the layout or an earlier load put there.
                    if(mData.getData().getBust() != null && !mData.getData().getBust().isEmpty()) {
                        Picasso.with(context).load(mData.getData().getBust()).into(userThreePic);
                    }
                    if(mData.getData().getCheck_photo() != null && !mData.getData().getCheck_photo().isEmpty()) {
                        Picasso.with(context).load(mData.getData().getCheck_photo()).into(userFourPic);
                    }
                    if(mData.getData().getTrpermit() != null && !mData.getData().getTrpermit().isEmpty()) {
                        Picasso.with(context).load(mData.getData().getTrpermit()).into(userFivePic);
                    }
                } else if("1160".equals(msg)){
                    Log.e("进入这里22，","---");
                    // Only visibility is switched, so text set by an earlier "116" response stays
                    // in the hidden views.
                    bgBlank.setVisibility(View.VISIBLE);
                    normalLL.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initView() {
        titleText = (TextView) findViewById(R.id.titleText);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        normalLL = (LinearLayout) findViewById(R.id.normalLL);
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        drivingSchoolText = (TextView) findViewById(R.id.drivingSchoolText);
        pname = (TextView) findViewById(R.id.pname);
        price = (TextView) findViewById(R.id.price);
        driverType = (TextView) findViewById(R.id.driverType);
        trainMode = (TextView) findViewById(R.id.trainMode);
        userName = (TextView) findViewById(R.id.userName);
        mIDNum = (TextView) findViewById(R.id.mIDNum);

        userOnePic = (ImageView) findViewById(R.id.userOnePic);
        userTwoPic = (ImageView) findViewById(R.id.userTwoPic);
        userThreePic = (ImageView) findViewById(R.id.userThreePic);
        userFourPic = (ImageView) findViewById(R.id.userFourPic);
        userFivePic = (ImageView) findViewById(R.id.userFivePic);
        userOneAddPic = (ImageView) findViewById(R.id.userOneAddPic);
        userTwoAddPic = (ImageView) findViewById(R.id.userTwoAddPic);
        userThreeAddPic = (ImageView) findViewById(R.id.userThreeAddPic);
        userFourAddPic = (ImageView) findViewById(R.id.userFourAddPic);
        userFiveAddPic = (ImageView) findViewById(R.id.userFiveAddPic);

        backLL.setOnClickListener(this);
        userOneAddPic.setOnClickListener(this);
        userTwoAddPic.setOnClickListener(this);
        userThreeAddPic.setOnClickListener(this);
        userFourAddPic.setOnClickListener(this);
        userFiveAddPic.setOnClickListener(this);

        titleText.setText("驾校报考");

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Pull-to-refresh repeats the full load. finishRefresh(2000) ends the indicator after 2000
        // ms whether or not the response has arrived.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each add button sets its slot number before opening the picker, because the upload
        // callback later reads it. Ids not listed are ignored.
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.userFiveAddPic:
                chooseAdd = 5;
                goCamerPic();
                break;
            case R.id.userFourAddPic:
                chooseAdd = 4;
                goCamerPic();
                break;
            case R.id.userOneAddPic:
                chooseAdd = 1;
                goCamerPic();
                break;
            case R.id.userThreeAddPic:
                chooseAdd = 3;
                goCamerPic();
                break;
            case R.id.userTwoAddPic:
                chooseAdd = 2;
                goCamerPic();
                break;
        }
    }
    //获取图片之后，将图片上传到服务器上，服务器会有对应的返回路径地址,然后进行展示图片地址资源
    private void addOnePic() {
        // Relies on showImg having set newFile just before. The file's own name is sent as the
        // upload name.
        hu = new HttpUtils(context);
        hu.okHttpUpLoadFile(context, newFile.getName(), newFile);
        // chooseAdd is captured when the upload starts, so the returned path goes to the slot
        // that was tapped for this upload. On "104" the value is the uploaded file's server path.
        final int slot = chooseAdd;
        hu.OneStringCallBack("104", new OneStringCB() {
            @Override
            public void send(String msg, String value) {
                // Each slot stores the path, posts the full set through perfectInfo, then loads
                // the path into the large image view. A slot outside 1 to 5 does nothing.
                if("104".equals(msg)){
                    switch (slot){
                        case 1:
                            just = value;
                            perfectInfo();
                            Picasso.with(context).load(just).into(userOnePic);
                            break;
                        case 2:
                            back = value;
                            perfectInfo();
                            Picasso.with(context).load(back).into(userTwoPic);
                            break;
                        case 3:
                            bust = value;
                            perfectInfo();
                            Picasso.with(context).load(bust).into(userThreePic);
                            break;
                        case 4:
                            check = value;
                            perfectInfo();
                            Picasso.with(context).load(check).into(userFourPic);
                            break;
                        case 5:
                            zanzhu = value;
                            perfectInfo();
                            Picasso.with(context).load(zanzhu).into(userFivePic);
                            break;
                    }
                } else if ("1040".equals(msg)) {
                    // On "1040" the field and image are left as they were, so the user can pick
                    // again.
                    ToastUtil.toastInfor(context, "稍后再试");
                }
            }
        });
    }
    //完善资料 把所有照片传到服务器上
    private void perfectInfo() {
        hu = new HttpUtils(context);
        // The user id comes from SpUtil's stored "id" value. Every successful upload triggers this
        // call, so the server receives paths from all uploads made since the activity started,
        // plus the initial values for the rest.
        hu.okHttpDriverPerfectPic(context, SpUtil.getNormalData(context, "id"), just, back, bust, check, zanzhu);
        hu.regCallBack("254", new RegListenerCB() {
            @Override
            public void receive(String msg) {
                if ("254".equals(msg)) {
                    ToastUtil.toastInfor(context, "添加成功");
                } else if ("2540".equals(msg)) {
                    // On "2540" the record is reloaded from the server so the screen shows what it
                    // actually holds.
                    initData();
                    ToastUtil.toastInfor(context, "请求失败,请稍后再试");
                }
            }
        });
    }

    private String HeadPortrait_PATH, IMAGE_FILE_NAME;//本地路径
    private static int output_X = 150, output_Y = 150;
    private Uri imageUri;
    private Bitmap photo;
    private static final int CODE_CAMERA_REQUEST = 161;
    private static final int CODE_GALLERY_REQUEST = 160;
    private static final int CODE_RESULT_REQUEST = 162;
    //图片类型
    protected static final int CHOOSE_PICTURE = 0;//选择图片
    protected static final int TAKE_PICTURE = 1;//拍照
    protected static final int TAKE_PHOTO = 2;//照相
    protected static final int CHOOSE_PHOTO = 3;//选相册
    protected static final int UPDOWNFILE = 5;//上传图片

    /**
     * This one TakePhoto instance is configured and used for every pick made through goCamerPic.
     */
    private TakePhoto takePhoto = getTakePhoto();
    private int REQUEST_TAKE_PHOTO_PERMISSION = 1;//权限请求返回码

    /**
     * Popup position 0 opens the camera and position 1 opens the gallery. Both paths crop into the
     * same target Uri.
     */
    private void goCamerPic() {
        bottomPopupOption = new BottomPopupOption(context);
        bottomPopupOption.setItemText("拍照", "相册");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The popup is closed before the picker starts, so it does not stay over the
                // camera or gallery screen.
                bottomPopupOption.dismiss();
                //创建对象
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {//创建
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);//得到URI赋值
                //配置压缩及拍照参数，再按选择打开相机或相册并裁剪
                configCompress(takePhoto);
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
                    default:
                        break;
                }
            }
        });
    }
    /**
     * 配置拍照选项
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        //设置是否纠正拍照的照片旋转角度
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }
    /**
     * 配置压缩参数
     */
    private void configCompress(TakePhoto takePhoto) {
        // The limits are parsed from strings below. 102400 becomes the maximum size and "800" the
        // width and height.
        String maxSize = "102400";//最大允许大小
        String width = "800";
        String height = "800";
        boolean showProgressBar = true;//是否启动进度条
        boolean enableRawFile = true;//压缩后是否保留原图
        CompressConfig config;
        //设置最大允许大小，以及最大像素（取宽高中较大者）
        config = new CompressConfig.Builder().setMaxSize(Integer.parseInt(maxSize)).setMaxPixel(Integer.parseInt(width) >= Integer.parseInt(height) ? Integer.parseInt(width) : Integer.parseInt(height)).enableReserveRaw(enableRawFile).create();
        takePhoto.onEnableCompress(config, showProgressBar);//开启压缩功能
    }
    /**
     * 裁切参数
     *
     * @return
     */
    private CropOptions getCropOptions() {
        // The crop output is fixed at 800 by 800, matching the compression's 800-pixel limit.
        int height = Integer.parseInt("800");
        int width = Integer.parseInt("800");
        boolean withWonCrop = false;
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(width).setOutputY(height);
        // false passes the crop to the system crop screen instead of TakePhoto's own cropper.
        builder.setWithOwnCrop(withWonCrop);//不使用Takephoto自带剪切
        return builder.create();
    }
    @Override
    public void takeCancel() {
        // Cancelling only defers to the base class. Nothing uploads and chooseAdd keeps its slot.
        super.takeCancel();
    }
    @Override
    public void takeFail(TResult result, String msg) {
        // A failure likewise defers to the base class and starts no upload.
        super.takeFail(result, msg);
    }
    @Override
    public void takeSuccess(TResult result) {
        // This is the only path that starts an upload: the picked images go to showImg.
        super.takeSuccess(result);
        showImg(result.getImages());
    }

    private void showImg(final ArrayList<TImage> images) {
        // Only the last image's compressed path is used, so the upload sends the compressed copy
        // rather than the raw file.
        newFile = new File(images.get(images.size() - 1).getCompressPath());
        addOnePic();
    }
}
