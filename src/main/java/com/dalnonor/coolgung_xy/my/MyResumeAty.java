/*
 * Screen for creating or editing the user's resume. onCreate binds the views, sets up two date
 * pickers and requests the saved resume through HttpUtils. On result code "120" the data is stored
 * and handler fills the form; on the other codes the form falls back to profile values kept in
 * SpUtil. Rows open input dialogs, pickers or the photo chooser; a TakePhoto result is kept as
 * newFile. The commit button checks the fields in a fixed order, then sends one of two create
 * requests, with or without the photo file, and closes the screen on "121".
 */
package com.dalnonor.coolgung_xy.my;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyResumeDBJ;
import com.dalnonor.coolgung_xy.callback.OneStringCB;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.my.MyResumeCB;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.InputDialogUtils;
import com.dalnonor.coolgung_xy.utils.MyScrollview;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.dalnonor.coolgung_xy.utils.widget.BottomPopupOption;
import com.dalnonor.coolgung_xy.utils.widget.CustomDatePicker;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/*
 * 创建或修改简历页
 */
public class MyResumeAty extends TakePhotoActivity implements TextWatcher,View.OnClickListener,View.OnTouchListener,CompoundButton.OnCheckedChangeListener,View.OnScrollChangeListener{

    private static final int NAME = 11;
    private static final int SEX = 12;
    private static final int BIRTHDAY = 13;
    private static final int CITY = 14;
    private static final int PHONE = 15;
    private static final int STUDY = 16;
    private static final int WORK = 17;
    private static final int HEIGHT = 18;
    private static final int WEIGHT = 19;
    private static final int HAVEORNO = 20;
    private static final int INTRODUCE = 21;
    private static final int HEADIMAGE = 10;
    protected static final int UPDATA = 22;
    /**
     * Message code that initData's success branch posts and that handler handles by copying mData
     * into the form.
     */
    protected static final int GETRESUME = 33;
    //标题
    private TextView titleText;
    private MyScrollview myScrollview;

    //新增简历页面
    private RelativeLayout headPicRL,nickNameRL,sexRL,birthdayRL,lifeCityRL,phoneNumRL,educationRL,workExperienceRL,bodyHeightRL,weightRL,healthRL;
    private RelativeLayout selectDate,selectTime;
    private TextView nickNameText,birthdayText,lifeCityText,phoneNumText,educationText,workExperienceText,bodyHeight,weightText;
    private TextView currentDate,currentTime;

    private EditText introduceByMySelfEditText;
    private TextView numText;
    /**
     * Limit used by afterTextChanged to show how many introduction characters remain.
     */
    private int maxNum=30;
    private LinearLayout backLL;
    private CheckBox checkMan,checkWoman,checkHave,checkNo;
    private Button commitBtn;
    private InputDialogUtils dialog;
    private CustomDatePicker customDatePicker,customDatePicker1,customDatePicker2;

    private ImageView userHeadPic;
    private BottomPopupOption bottomPopupOption;
    /**
     * Keeps the activity itself; the listeners and callbacks below use it as their Context.
     */
    private Context context = this;
    private TakePhoto takePhoto = getTakePhoto();
    protected static final int CHOOSE_PICTURE = 0;
    protected static final int TAKE_PICTURE = 1;
    protected static final int CROP_SMALL_PICTURE = 32;    //裁剪
    protected static Uri tempUri;
    /**
     * Set only by showImg, which also sets newFile, so when this is true newFile is non-null and
     * checkInPut sends the photo request.
     */
    private boolean isHavePic = false;
    private int REQUEST_TAKE_PHOTO_PERMISSION = 1;

    private Uri imageUri;
    private Uri imageCropUri;
    private Bitmap photo;
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    private String HeadPortrait_PATH;//头像文件夹路径
    private String IMAGE_FILE_NAME;//头像名称
    private static int output_X = 150;
    private static int output_Y = 150;

    private String name, sex, birthday, city, phone, study, work, height, weight, haveOrNo, introduce;
    /**
     * Stays empty unless handler copies an id from a fetched resume; both create requests receive
     * it as their second argument.
     */
    private String id = "";
    private String headImage;

    private HttpUtils hu;
    /**
     * Filled by initData's success callback before GETRESUME is posted; handler reads it, so it
     * must be set before that message is handled.
     */
    private MyResumeDBJ mData;

    /**
     * newFile holds the compressed image chosen last; checkInPut sends it and its name.
     */
    private File pciFile,newFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode moves the window instead of resizing it when the keyboard opens, so the scroll
        // layout keeps its size while the introduction is being edited.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_my_resume);
        // The loading dialog opens before the request and is closed by each of the three result
        // branches in initData.
        ToastUtil.loadDialog(context);
        // initView must run first: initDatePicker writes birthdayText, which is still null until
        // initView has looked it up.
        initView();
        testData();
        initDatePicker();
        // The request goes last, so its callback and handler only find views that are already
        // bound.
        initData();
    }

    /**
     * Wires the selectDate row and its picker. currentDate is the label that checkInPut submits as
     * the birthday, and handler overwrites it with the saved birthday.
     */
    private void testData() {
        selectDate = (RelativeLayout) findViewById(R.id.selectDate);

        selectDate.setOnClickListener(this);
        currentDate = (TextView) findViewById(R.id.currentDate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        // The formatted time has the form "yyyy-MM-dd HH:mm"; splitting on the space keeps only
        // the date part for the label.
        currentDate.setText(now.split(" ")[0]);
        // This picker's range runs from "1900-01-01 00:00" up to the current time, so a future
        // date cannot be chosen.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                currentDate.setText(time.split(" ")[0]);

            }
        }, "1900-01-01 00:00", now); // 日期格式：yyyy-MM-dd HH:mm
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动

    }

    private void initData() {
        hu = new HttpUtils(context);
        // The request is sent before the callback below is registered under "120"; the result is
        // reached only through that callback.
        hu.okHttpGetMyResume(context);
        hu.MyResumeCallBack("120", new MyResumeCB() {
            @Override
            public void send(String s, MyResumeDBJ o) {
                // "120" means a resume came back. Only its data part is copied into a new mData,
                // and the form is filled by handler rather than directly in this callback.
                if ("120".equals(s)) {
                    ToastUtil.dissLoadDialog();
                    mData = new MyResumeDBJ();
                    mData.setData(o.getData());
                    handler.sendEmptyMessage(GETRESUME);
                } else if ("1200".equals(s)) {
                    ToastUtil.dissLoadDialog();
                    ToastUtil.toastInfor(context, "系统忙");
                    noResume();
                } else if ("12000".equals(s)) {
                    ToastUtil.dissLoadDialog();
                    noResume();
                }
            }
        });
    }

    /**
     * Sets up the birthdayRL picker. It writes only birthdayText, which checkInPut does not read,
     * and its range starts at "2010-01-01 00:00" and ends now.
     */
    private void initDatePicker() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        // The label starts with today's date so the picker opens there the first time.
        birthdayText.setText(now.split(" ")[0]);
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                birthdayText.setText(time.split(" ")[0]);

            }
        }, "2010-01-01 00:00", now); // 日期格式：yyyy-MM-dd HH:mm
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动


    }

    /**
     * Fallback when there is no resume. It shows the stored "head_img" picture, using the default
     * avatar as placeholder and on error, and fills name and phone from the stored "nickname" and
     * "tel".
     */
    private void noResume() {
        Picasso.with(context).load(SpUtil.getNormalData(context,"head_img")).placeholder(R.mipmap.user_no_head_pic)
                .error(R.mipmap.user_no_head_pic)
                .into(userHeadPic);
        nickNameText.setText(SpUtil.getNormalData(context, "nickname"));
        phoneNumText.setText(SpUtil.getNormalData(context,"tel"));
    }

    private void initView() {
        // headImage starts as the stored profile picture; checkInPut later replaces it with the
        // stored "resume_pic" value.
        headImage = SpUtil.getNormalData(context, "head_img");
        myScrollview = (MyScrollview) findViewById(R.id.myScrollView);
        // Asks the scroll view's parents not to take over its touch events.
        myScrollview.requestDisallowInterceptTouchEvent(true);
        titleText = (TextView)findViewById(R.id.titleText);

        introduceByMySelfEditText = (EditText)findViewById(R.id.introduceByMySelfEditText);
        numText = (TextView)findViewById(R.id.numText);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        // backLL gets this listener here and again below; setting it twice keeps a single
        // listener.
        backLL.setOnClickListener(this);
        // Each edit of the introduction goes through afterTextChanged, which updates the
        // remaining-count label.
        introduceByMySelfEditText.addTextChangedListener(this);
        titleText.setText("我的简历");
        headPicRL = (RelativeLayout)findViewById(R.id.headPicRL);
        nickNameRL = (RelativeLayout)findViewById(R.id.nickNameRL);
        sexRL = (RelativeLayout)findViewById(R.id.sexRL);
        birthdayRL = (RelativeLayout)findViewById(R.id.birthdayRL);
        lifeCityRL = (RelativeLayout)findViewById(R.id.lifeCityRL);
        phoneNumRL = (RelativeLayout)findViewById(R.id.phoneNumRL);
        educationRL = (RelativeLayout)findViewById(R.id.educationRL);
        workExperienceRL = (RelativeLayout)findViewById(R.id.workExperienceRL);
        bodyHeightRL = (RelativeLayout)findViewById(R.id.bodyHeightRL);
        weightRL = (RelativeLayout)findViewById(R.id.weightRL);
        healthRL = (RelativeLayout)findViewById(R.id.healthRL);
        userHeadPic = (ImageView) findViewById(R.id.userHeadPic);


        nickNameText = (TextView) findViewById(R.id.nickNameText);
        birthdayText = (TextView) findViewById(R.id.birthdayText);
        lifeCityText = (TextView) findViewById(R.id.lifeCityText);
        phoneNumText = (TextView) findViewById(R.id.phoneNumText);
        educationText = (TextView) findViewById(R.id.educationText);
        workExperienceText = (TextView) findViewById(R.id.workExperienceText);
        weightText = (TextView) findViewById(R.id.weightText);
        bodyHeight = (TextView) findViewById(R.id.bodyHeight);

        checkMan = (CheckBox) findViewById(R.id.checkMan);
        checkWoman = (CheckBox) findViewById(R.id.checkWoman);
        checkHave = (CheckBox) findViewById(R.id.checkHave);
        checkNo = (CheckBox) findViewById(R.id.checkNo);
        commitBtn = (Button) findViewById(R.id.commitBtn);
        backLL.setOnClickListener(this);
        nickNameRL.setOnClickListener(this);
        headPicRL.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        birthdayRL.setOnClickListener(this);
        lifeCityRL.setOnClickListener(this);
        phoneNumRL.setOnClickListener(this);
        educationRL.setOnClickListener(this);
        workExperienceRL.setOnClickListener(this);
        bodyHeightRL.setOnClickListener(this);
        weightRL.setOnClickListener(this);
        // Touch listeners only tint the row while it is pressed; onTouch returns false, so onClick
        // below still runs for the same tap.
        headPicRL.setOnTouchListener(this);
        birthdayRL.setOnTouchListener(this);
        lifeCityRL.setOnTouchListener(this);
        phoneNumRL.setOnTouchListener(this);
        educationRL.setOnTouchListener(this);
        workExperienceRL.setOnTouchListener(this);
        bodyHeightRL.setOnTouchListener(this);
        weightRL.setOnTouchListener(this);
        commitBtn.setOnTouchListener(this);
        // The four check boxes are handled as two exclusive pairs in onCheckedChanged.
        checkHave.setOnCheckedChangeListener(this);
        checkNo.setOnCheckedChangeListener(this);
        checkWoman.setOnCheckedChangeListener(this);
        checkMan.setOnCheckedChangeListener(this);

    }

    @Override
    public void onClick(View v) {
        // Every text row goes through inputString with its own view id, birthdayRL and selectDate
        // open their pickers with the current label as the start value, and commitBtn runs
        // validation.
        switch (v.getId()){
            case R.id.headPicRL:
                goCamerPic();
                break;
            case R.id.nickNameRL:
                inputString(R.id.nickNameRL);   //姓名
                break;
            case R.id.birthdayRL:
                Log.e("----------", "点击点击");

                // show receives the label's current text, so the picker opens at the date now
                // displayed.
                customDatePicker.show(birthdayText.getText().toString());
                break;
            case R.id.selectDate:
                customDatePicker1.show(currentDate.getText().toString());
                break;

            case R.id.lifeCityRL:
                inputString(R.id.lifeCityRL);
                break;
            case R.id.phoneNumRL:
                inputString(R.id.phoneNumRL);
                break;
            case R.id.educationRL:
                inputString(R.id.educationRL);
                break;
            case R.id.workExperienceRL:
                inputString(R.id.workExperienceRL);
                break;
            case R.id.bodyHeightRL:
                inputString(R.id.bodyHeightRL);
                break;
            case R.id.weightRL:
                inputString(R.id.weightRL);
                break;
            case R.id.commitBtn:
                checkInPut();
                break;
            case R.id.backLL:
                finish();
                break;
        }
    }

    /**
     * Opens a two-item bottom menu. Item 0 takes a camera shot and item 1 picks from the gallery,
     * each followed by a crop; the result comes back through takeSuccess.
     */
    private void goCamerPic() {
        bottomPopupOption = new BottomPopupOption(context);
        bottomPopupOption.setItemText("相机", "相册");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                bottomPopupOption.dismiss();
                        // Each pick gets a new file named by the current millisecond time under
                        // "temp" in external storage, so earlier picks are not overwritten.
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                        // Creates the folder on first use; without it the camera or crop output
                        // would have nowhere to be written.
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);

                        // Compression and options are set again before every pick, so each result
                        // is compressed and corrected in the same way.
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
     * 初始化TakePhotoOption配置
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        // setCorrectImage(true) is the only option set on the builder; the built options then
        // replace the ones on the given TakePhoto.
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 启用压缩
     */
    private void configCompress(TakePhoto takePhoto) {
        // Size limit of 102400 and a pixel limit taken from the larger of width and height; both
        // are 800, so the limit is 800.
        int maxSize = Integer.parseInt("102400");
        int width = Integer.parseInt("800");
        int height = Integer.parseInt("800");
        boolean showProgressBar = true;
        // With reserve-raw on, the uncompressed file is kept next to the compressed one; showImg
        // uses only the compressed path.
        boolean enableRawFile = true;
        CompressConfig config;
        config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(enableRawFile)
                .create();
        // true here turns on the progress bar while compression runs.
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    /**
     * Crop output is fixed at 800 by 800; with both sides equal the crop result is square.
     */
    private CropOptions getCropOptions() {
        int height = Integer.parseInt("800");
        int width = Integer.parseInt("800");
        // This false goes into setWithOwnCrop below.
        boolean withWonCrop = false;

        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }

    /**
     * Each case makes a new InputDialogUtils, opens a dialog under a tag and registers a callback
     * under a tag; the callback writes to the row's label only when the tag it receives matches
     * the expected one.
     */
    private void inputString(int viewId){
        switch (viewId){
            case R.id.nickNameRL:
                dialog = new InputDialogUtils(context);
                dialog.oneStringDialog("请输入姓名","请输入真实姓名","name");
                dialog.OneStringCallBack("name", new OneStringCB() {
                    @Override
                    public void send(String s, String o) {
                        if ("name".equals(s)){
                            nickNameText.setText(o);
                        }
                    }
                });
                break;
            case R.id.lifeCityRL:
                dialog = new InputDialogUtils(context);
                dialog.oneStringDialog("请输入现居住地","请输入现居住地","address");
                dialog.OneStringCallBack("address", new OneStringCB() {
                    @Override
                    public void send(String s, String o) {
                        if ("address".equals(s)){
                            lifeCityText.setText(o);
                        }
                    }
                });
                break;
            case R.id.phoneNumRL:
                dialog = new InputDialogUtils(context);
                dialog.oneStringDialog("请输入手机号","请输入您的手机号","phone");
                dialog.OneStringCallBack("phone", new OneStringCB() {
                    @Override
                    public void send(String s, String o) {
                        if ("phone".equals(s)){
                            phoneNumText.setText(o);
                        }
                    }
                });
                break;
            case R.id.bodyHeightRL:
                dialog = new InputDialogUtils(context);
                dialog.oneStringDialog("请输入您的身高","请输入您的身高","height");
                dialog.OneStringCallBack("weight", new OneStringCB() {
                    @Override
                    public void send(String s, String o) {
                        if ("height".equals(s)){
                            // Whole numbers get a unit appended, so "175" is shown as "175CM"; any
                            // other text is shown as typed. checkInPut later sends the label text
                            // including that suffix.
                            if (DataUtil.isInteger(o)){
                                bodyHeight.setText(o + "CM");
                            }else {
                                bodyHeight.setText(o);
                            }
                        }
                    }
                });
                break;
            case R.id.weightRL:
                dialog = new InputDialogUtils(context);
                dialog.oneStringDialog("请输入您的体重","请输入您的体重","weight");
                dialog.OneStringCallBack("weight", new OneStringCB() {
                    @Override
                    public void send(String s, String o) {
                        if ("weight".equals(s)){
                            // Same rule as height: "70" becomes "70KG", and other input is kept as
                            // typed.
                            if (DataUtil.isInteger(o)){
                                weightText.setText(o + "KG");
                            }else {
                                weightText.setText(o);
                            }
                        }
                    }
                });
                break;
            case R.id.educationRL:
                dialog = new InputDialogUtils(context);
                // Education choices; the selected string is trimmed and becomes the label text
                // that checkInPut sends.
                String s[] = {"博士", "硕士", "本科", "大专", "其他"};
                dialog.showAlertDialog(s,"study");
                dialog.OneStringCallBack("study", new OneStringCB() {
                    @Override
                    public void send(String s, String o) {
                        if ("study".equals(s)){
                            educationText.setText(o.trim());
                        }
                    }
                });
                break;
            case R.id.workExperienceRL:
                dialog = new InputDialogUtils(context);
                // Work-experience choices, handled the same way as education.
                String[] strings = {"在校生","应届毕业生","1年以下","1~2年","2~3年","3年以上","5年以上"};
                dialog.showAlertDialog(strings,"work");
                dialog.OneStringCallBack("work", new OneStringCB() {
                    @Override
                    public void send(String s, String o) {
                        if ("work".equals(s)){
                            workExperienceText.setText(o.trim());
                        }
                    }
                });
                break;
        }
    }

    /**
     * Reads every field, maps the two check-box pairs to codes, then checks the fields in a fixed
     * order. The first failing field shows its own message and nothing is sent. Example: name, sex
     * and date filled but city empty shows "请输入居住地".
     */
    private void checkInPut() {
        headImage = SpUtil.getNormalData(context, "resume_pic");
        name = nickNameText.getText().toString();
        if (checkMan.isChecked()) {
            // Sex code: man is "0", woman is "1", and neither checked gives "" so validation stops
            // at sex.
            sex = "0";
        } else if (checkWoman.isChecked()) {
            sex = "1";
        } else {
            sex = "";
        }
        // The birthday sent comes from currentDate, the selectDate label, and not from
        // birthdayText.
        birthday = currentDate.getText().toString();
        city = lifeCityText.getText().toString();
        phone = phoneNumText.getText().toString();
        study = educationText.getText().toString();
        work = workExperienceText.getText().toString();
        height = bodyHeight.getText().toString();
        weight = weightText.getText().toString();
        if (checkHave.isChecked()) {
            // Health-certificate code: have is "1", no is "0", and neither gives "".
            haveOrNo = "1";
        } else if (checkNo.isChecked()) {
            haveOrNo = "0";
        } else {
            haveOrNo = "";
        }
        introduce = introduceByMySelfEditText.getText().toString();
        if (name!=null&&!name.isEmpty()){
            if (sex!=null&&!sex.isEmpty()){
                if (birthday!=null&&!birthday.isEmpty()){
                    if (city!=null&&!city.isEmpty()){
                        // The phone must be exactly 11 characters; a shorter or longer number
                        // shows the phone message.
                        if (phone!=null&&!phone.isEmpty()&&phone.length()==11){
                                if (study!=null&&!study.isEmpty()){
                                    if (work!=null&&!work.isEmpty()){
                                        if (height!=null&&!height.isEmpty()){
                                            if (weight!=null&&!weight.isEmpty()){
                                                if (haveOrNo!=null&&!haveOrNo.isEmpty()){
                                                    if (introduce!=null&&!introduce.isEmpty()){
                                                        // The button stays unclickable until the server
                                                        // callback returns "121" or "1210", which blocks
                                                        // repeat submits while a request is pending.
                                                        commitBtn.setClickable(false);
                                                        // With a chosen photo the request carries newFile
                                                        // and its name; without one the request that takes
                                                        // no file is used. Both register the same "121"
                                                        // callback.
                                                        if (isHavePic) {
                                                            hu = new HttpUtils(context);
                                                            hu.okHttpCreateResume(context, id, newFile.getName(), newFile, name, sex, birthday, city, phone, study, work, height, weight, haveOrNo, introduce);
                                                            hu.regCallBack("121", new RegListenerCB() {
                                                                @Override
                                                                public void receive(String s) {
                                                                    if ("121".equals(s)) {
                                                                        commitBtn.setClickable(true);
                                                                        // "121" means the resume was saved: the button is
                                                                        // re-enabled and the screen closes.
                                                                        finish();
                                                                    } else if ("1210".equals(s)) {
                                                                        commitBtn.setClickable(true);
                                                                    }
                                                                }
                                                            });
                                                        } else {
                                                            hu = new HttpUtils(context);
                                                            hu.okHttpCreateTwoResume(context, id, name, sex, birthday, city, phone, study, work, height, weight, haveOrNo, introduce);
                                                            hu.regCallBack("121", new RegListenerCB() {
                                                                @Override
                                                                public void receive(String s) {
                                                                    if ("121".equals(s)) {
                                                                        commitBtn.setClickable(true);
                                                                        finish();
                                                                    } else if ("1210".equals(s)) {
                                                                        commitBtn.setClickable(true);
                                                                    }
                                                                }
                                                            });
                                                        }
                                                    }else {
                                                        ToastUtil.toastInfor(context,"请介绍自己,增加求职机会哦");
                                                    }
                                                }else {
                                                    ToastUtil.toastInfor(context,"请选择有无健康证");
                                                }
                                            }else {
                                                ToastUtil.toastInfor(context, "请输入体重");
                                            }
                                        }else {
                                            ToastUtil.toastInfor(context,"请输入身高");
                                        }
                                    }else {
                                        ToastUtil.toastInfor(context,"请选择工作经验");
                                    }
                                }else {
                                    ToastUtil.toastInfor(context,"请选择学历");
                                }

                        }else {
                            ToastUtil.toastInfor(context,"请检查手机号");
                        }
                    }else {
                        ToastUtil.toastInfor(context,"请输入居住地");
                    }

                }else {
                    ToastUtil.toastInfor(context,"请选择出生年月");
                }
            }else {
                ToastUtil.toastInfor(context, "请检查性别选择");
            }

        }else {
            ToastUtil.toastInfor(context,"请输入姓名");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The label shows characters left out of maxNum; 12 typed characters give "剩余18".
        numText.setText("剩余"+(maxNum-s.length()));
        // The label turns red when the count reaches exactly 0, that is, at 30 characters, and gray
        // again below that.
        if ((maxNum-s.length())==0){
            numText.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else {
            numText.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking one box of a pair unchecks the other. That uncheck calls this method again with
        // isChecked false, which does nothing, so the calls do not loop. Both boxes of a pair can
        // still end up unchecked.
        switch (buttonView.getId()){
            case R.id.checkHave:
                if (isChecked){
                    checkNo.setChecked(false);
                }
                break;
            case R.id.checkNo:
                if (isChecked){
                    checkHave.setChecked(false);
                }
                break;
            case R.id.checkMan:
                if (isChecked){
                    checkWoman.setChecked(false);
                }
                break;
            case R.id.checkWoman:
                if (isChecked){
                    checkMan.setChecked(false);
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Each row turns the pressed color on ACTION_DOWN and back to white on ACTION_UP;
        // commitBtn switches between its two theme colors instead.
        switch (view.getId()) {
            case R.id.headPicRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    headPicRL.setBackgroundResource(R.color.colorDrivingSchool);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    headPicRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.birthdayRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    birthdayRL.setBackgroundResource(R.color.colorDrivingSchool);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    birthdayRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.lifeCityRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lifeCityRL.setBackgroundResource(R.color.colorDrivingSchool);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    lifeCityRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.phoneNumRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    phoneNumRL.setBackgroundResource(R.color.colorDrivingSchool);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    phoneNumRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.educationRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    educationRL.setBackgroundResource(R.color.colorDrivingSchool);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    educationRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.workExperienceRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    workExperienceRL.setBackgroundResource(R.color.colorDrivingSchool);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    workExperienceRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.bodyHeightRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    bodyHeightRL.setBackgroundResource(R.color.colorDrivingSchool);

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    bodyHeightRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.weightRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    weightRL.setBackgroundResource(R.color.colorDrivingSchool);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    weightRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.commitBtn:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    commitBtn.setBackgroundResource(R.color.colorThemeText);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    commitBtn.setBackgroundResource(R.color.colorTheme);
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's click handling still runs.
        return false;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    }

    @Override
    public void takeCancel() {
        // A cancelled or failed pick leaves isHavePic and newFile unchanged, so a photo chosen
        // earlier is still sent.
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Passes the result's images to showImg, which shows the last one and keeps it for
        // submission.
        showImg(result.getImages());
    }

    /**
     * Uses the last image in the list and its compressed path for both the preview and the upload
     * file. The list must not be empty, since get(size - 1) would throw.
     */
    private void showImg(ArrayList<TImage> images) {
        isHavePic = true;
        Glide.with(this).load(new File(images.get(images.size()-1).getCompressPath())).into(userHeadPic);
        newFile = new File(images.get(images.size()-1).getCompressPath());
    }

    /**
     * A Handler created in a field initializer binds to the looper of the thread that builds the
     * activity, which is the main thread, so the view updates below run there.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case GETRESUME:
                    // Keeps the fetched resume id so both create requests send it with the edited
                    // fields.
                    id = mData.getData().getId();
                    // A saved resume picture is used when present; otherwise the stored profile
                    // picture is shown, with the default avatar as placeholder and on error.
                    if (mData.getData().getHead_img()!=null&&!mData.getData().getHead_img().isEmpty()) {
                        Picasso.with(context).load(mData.getData().getHead_img()).placeholder(R.mipmap.user_no_head_pic)
                                .error(R.mipmap.user_no_head_pic)
                                .into(userHeadPic);
                    }else {
                        Picasso.with(context).load(SpUtil.getNormalData(context,"head_img")).placeholder(R.mipmap.user_no_head_pic)
                                .error(R.mipmap.user_no_head_pic)
                                .into(userHeadPic);
                    }
                        nickNameText.setText(mData.getData().getName());
                        // Checking a box here fires onCheckedChanged, which unchecks its pair
                        // partner; any sex value other than "0" or "1" leaves both boxes as they
                        // were.
                        if ("0".equals(mData.getData().getSex())) {
                            checkMan.setChecked(true);
                        } else if ("1".equals(mData.getData().getSex())) {
                            checkWoman.setChecked(true);
                        }
                        // The saved birthday goes into currentDate, the label that checkInPut
                        // submits.
                        currentDate.setText(mData.getData().getBirthday());
                        lifeCityText.setText(mData.getData().getAddress());
                        phoneNumText.setText(mData.getData().getPhone());
                        educationText.setText(mData.getData().getEducation());
                        workExperienceText.setText(mData.getData().getWork_life());
                        bodyHeight.setText(mData.getData().getHeight());
                        weightText.setText(mData.getData().getWeight());
                        // Health codes mirror checkInPut: "1" checks have and "0" checks no.
                        if ("1".equals(mData.getData().getIshealthy())) {
                            checkHave.setChecked(true);
                        }else if ("0".equals(mData.getData().getIshealthy())){
                            checkNo.setChecked(true);
                        }
                        introduceByMySelfEditText.setText(mData.getData().getIntroduce());

                    break;
            }
            return false;
        }
    });
}
