/*
 * Shows and edits the user's profile: head picture, nickname, sex and school, plus the read-only
 * code from the "recode" entry. On creation every value is read from SpUtil. Each edit posts a
 * message to the single handler. That case shows the new value where it has one, sends the change
 * through a new HttpUtils and registers a callback for its reply code. On the plain reply code the
 * new value is written back to SpUtil; on the same code with a trailing 0 the screen is reset from
 * SpUtil. Head pictures come from TakePhoto's camera or gallery flow, and schools from
 * SelectTheSchoolAty under request code 122.
 */
package com.dalnonor.coolgung_xy.my;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.callback.OneStringCB;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.my.mysetting.SelectTheSchoolAty;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.NameLengthFilter;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.utils.widget.BottomPopupOption;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * 个人资料的Activity
 */
public class MyPersonalDataAty extends TakePhotoActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Replaced by a new HttpUtils in every handler case, so it only refers to the most recent
     * request.
     */
    private HttpUtils hu;
    private Context context = this;
    private LinearLayout backLL = null;
    private RelativeLayout headPicRL = null;
    private RelativeLayout nickNameRL = null;
    private RelativeLayout sexRL = null;
    private RelativeLayout schoolRL = null;
    private TextView titleText = null;
    private TextView codeTT = null;
    private TextView nickName = null;
    private TextView sex = null;
    private TextView school = null;
    private String HeadPortrait_PATH;
    protected static final int TAKE_PICTURE = 1;
    protected static final int CHOOSE_PICTURE = 0;
    protected static final int CROP_SMALL_PICTURE = 12;
    protected static Uri tempUri;
    private static final int CODE_GALLERY_REQUEST = 160;
    private static final int CODE_CAMERA_REQUEST = 161;
    private static final int CODE_RESULT_REQUEST = 162;
    /**
     * Message "what" values for the handler; HEADPIC, NAME, SEX and SCHOOL each select one case in
     * handleMessage.
     */
    private static final int HEADPIC = 10;
    private static int output_X = 150;
    private static int output_Y = 150;
    private static final int NAME = 12;
    private static final int SEX = 13;
    private static final int SCHOOL = 15;
    private ImageView userHeadPic = null;
    private BottomPopupOption bottomPopupOption;
    /**
     * Obtained from TakePhotoActivity when the activity is constructed and reused for every camera
     * or gallery pick.
     */
    private TakePhoto takePhoto = getTakePhoto();
    private Bitmap photo;
    private String IMAGE_FILE_NAME;
    private Uri imageUri;
    private Uri imageCropUri;
    private int REQUEST_TAKE_PHOTO_PERMISSION = 1;
    /**
     * Index of the item ticked in the sex dialog: 0 for "女", 1 for "男".
     */
    private int sexChoice;
    /**
     * Text of the chosen sex, stored under "sex" once the server replies "106".
     */
    private String sexSex;
    /**
     * Nickname typed in the dialog; read by the NAME case and again later by its reply callback.
     */
    private String nameName;
    /**
     * Filled from the school picker result; the SCHOOL request is only queued when this and codeId
     * are both non-null.
     */
    private String schoolId = "";
    private String codeId = "";
    private String schoolName;
    /**
     * Compressed head picture from the latest TakePhoto result, uploaded by the HEADPIC case.
     */
    private File newFile;
    private File pciFile;
    private TextView personalized;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data_aty);
        initView();
        initData();
    }

    /**
     * Fills the screen from SpUtil values; Picasso shows user_no_head_pic while loading and when
     * the stored picture cannot be loaded.
     */
    private void initData() {
        Picasso.with(context).load(SpUtil.getNormalData(context, "head_img")).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(userHeadPic);
        nickName.setText(SpUtil.getNormalData(context, "nickname"));
        String sexNum = SpUtil.getNormalData(context, "sex");
        String codeNum = SpUtil.getNormalData(context, "recode");
        // Sex may be stored as a digit or as text, because the SEX reply stores "男" or "女". For
        // example "1" or "男" shows 男, "0" or "女" shows 女, and anything else, including null,
        // leaves the field blank.
        if ("1".equals(sexNum)||"男".equals(sexNum)) {
            sex.setText("男");
        } else if ("0".equals(sexNum)||"女".equals(sexNum)) {
            sex.setText("女");
        } else {
            sex.setText("");
        }
        codeTT.setText(codeNum);
        school.setText(SpUtil.getNormalData(context, "sname"));

    }

    /**
     * Looks up the views and sets this activity as click and touch listener on the four editable
     * rows; the back row gets only a click listener.
     */
    private void initView() {
        codeTT = (TextView) findViewById(R.id.codeTT);
        titleText = (TextView) findViewById(R.id.titleText);
        nickName = (TextView) findViewById(R.id.nickName);
        sex = (TextView) findViewById(R.id.sex);
        school = (TextView) findViewById(R.id.school);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        headPicRL = (RelativeLayout) findViewById(R.id.headPicRL);
        nickNameRL = (RelativeLayout) findViewById(R.id.nickNameRL);
        sexRL = (RelativeLayout) findViewById(R.id.sexRL);
        schoolRL = (RelativeLayout) findViewById(R.id.schoolRL);
        userHeadPic = (ImageView) findViewById(R.id.userHeadPic);
        titleText.setText("个人资料");
        backLL.setOnClickListener(this);
        headPicRL.setOnClickListener(this);
        nickNameRL.setOnClickListener(this);
        sexRL.setOnClickListener(this);
        schoolRL.setOnClickListener(this);
        headPicRL.setOnTouchListener(this);
        nickNameRL.setOnTouchListener(this);
        sexRL.setOnTouchListener(this);
        schoolRL.setOnTouchListener(this);
    }

    /**
     * Routes each row to its editor; the school row opens SelectTheSchoolAty with request code
     * 122, the value onActivityResult checks for.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.headPicRL:
                goCamerPic();
                break;
            case R.id.nickNameRL:
                nickNameDialog();
                break;
            case R.id.sexRL:
                sexDialog();
                break;
            case R.id.schoolRL:
                Intent intent=new Intent(context, SelectTheSchoolAty.class);
                startActivityForResult(intent,122);
                break;

        }
    }
    /**
     * Gives pressed feedback: the row turns cool_hint_color on ACTION_DOWN and back to white on
     * ACTION_UP.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.headPicRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    headPicRL.setBackgroundResource(R.color.cool_hint_color);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    headPicRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.nickNameRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    nickNameRL.setBackgroundResource(R.color.cool_hint_color);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    nickNameRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.sexRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sexRL.setBackgroundResource(R.color.cool_hint_color);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    sexRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.schoolRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    schoolRL.setBackgroundResource(R.color.cool_hint_color);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    schoolRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the click listener still fires after the
        // highlight.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every queued callback and message, so a pending HEADPIC, NAME, SEX
        // or SCHOOL message cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 拍照或者在相册选择头像
     */
    private void goCamerPic() {
        // Popup item 0 is "拍照" (camera) and item 1 is "相册" (gallery), matching the positions in
        // the switch below.
        bottomPopupOption = new BottomPopupOption(context);
        bottomPopupOption.setItemText("拍照", "相册");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            public void onItemClick(int position) {
                bottomPopupOption.dismiss();
                // Each pick gets a new file named by the current millisecond in the "temp" folder
                // of external storage. The folder is created first if it is missing, so the file
                // can be written there.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                // Compression and options are set again before every pick, just ahead of starting
                // the capture or the gallery.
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
                }
            }
        });
    }

    /**
     * Turns on TakePhoto's image correction for the coming pick.
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * Caps the result at 102400 (100 × 1024) in size and 800 pixels on its longer side; with width
     * and height both 800, the ternary yields 800. The raw file is kept, and a progress bar shows
     * while compressing.
     */
    private void configCompress(TakePhoto takePhoto) {
        int maxSize = Integer.parseInt("102400");
        int width = Integer.parseInt("800");
        int height = Integer.parseInt("800");
        boolean showProgressBar = true;
        boolean enableRawFile = true;
        CompressConfig config;
        CompressConfig.Builder builder = new CompressConfig.Builder().
                setMaxSize(maxSize);
        config = builder.setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(enableRawFile).create();

        takePhoto.onEnableCompress(config, showProgressBar);
    }

    /**
     * Asks for an 800 × 800 crop output and leaves TakePhoto's own crop tool off (withOwnCrop
     * false).
     */
    private CropOptions getCropOptions() {
        int height = Integer.parseInt("800");
        int width = Integer.parseInt("800");
        boolean withWonCrop = false;
        CropOptions.Builder builder = new CropOptions.Builder();

        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }

    /**
     * 选择学校返回数据的处理
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the school picker's code 122 is handled here; its extras carry the school name, the
        // school id and the code id.
        if (122 == requestCode) {
            schoolName = intent.getStringExtra("schoolName");
            schoolId = intent.getStringExtra("schoolId");
            codeId = intent.getStringExtra("codeId");
            // "未选择" (not selected) keeps the stored school name on screen instead of showing that
            // label.
            if ("未选择".equals(schoolName)) {
                school.setText(SpUtil.getNormalData(context, "sname"));
            } else {
                school.setText(schoolName);
            }
            // The request is queued only when both ids came back; otherwise the screen shows the
            // picker's name without a server update.
            if (codeId != null && schoolId != null) {
                handler.sendEmptyMessage(SCHOOL);
            }
        }
        // Every result, including any this method did not match, is passed on to
        // TakePhotoActivity.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Created while the activity is constructed, so it uses that thread's looper; every case runs
     * there and can touch the views.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                    /*
                 * 图片的处理
                 */
                case HEADPIC:
                    // Uploads newFile under its own file name. Reply "104" carries a value that is
                    // stored as the new "head_img" and loaded into the view; "1040" reloads the
                    // picture stored before.
                    hu = new HttpUtils(context);
                    hu.okHttpPerfectImage(context, newFile.getName(), newFile);
                    hu.OneStringCallBack("104", new OneStringCB() {
                        @Override
                        public void send(String code, String value) {
                             if ("104".equals(code)) {
                                 SpUtil.changeUserInfo(context,"head_img",value);
                                 Picasso.with(context).load(SpUtil.getNormalData(context,"head_img")).into(userHeadPic);
                            }else if ("1040".equals(code)){
                                Picasso.with(context).load(SpUtil.getNormalData(context,"head_img")).into(userHeadPic);
                             }
                        }
                    });
                    break;
                case NAME:
                    // The new name is shown before the request is sent. Reply "105" saves it under
                    // "nickname", and "1050" restores the stored one.
                    nickName.setText(nameName);
                    hu = new HttpUtils(context);
                    hu.okHttpPerfectName(context, nameName);
                    hu.regCallBack("105", new RegListenerCB() {
                        @Override
                        public void receive(String code) {
                            if ("105".equals(code)) {
                                Log.e("修改成功","昵称");
                                SpUtil.changeUserInfo(context,"nickname",nameName);
                            }else if ("1050".equals(code)){
                                nickName.setText(SpUtil.getNormalData(context,"nickname"));
                            }
                        }
                    });
                    break;
                case SEX:
                    // Example: arg1 1 sets sexSex to "男" and sends "1". On "106" the text "男" is
                    // stored; on "1060" the view is reset only if the stored value is "男" or "女".
                    int sexNum = msg.arg1;
                    if ((msg.arg1) == 0) {
                        sexSex = "女";
                        sex.setText(sexSex);
                    } else if ((msg.arg1) == 1) {
                        sexSex = "男";
                        sex.setText(sexSex);
                    }
                    hu = new HttpUtils(context);
                    hu.okHttpPerfectSex(context, String.valueOf(sexNum));
                    hu.regCallBack("106", new RegListenerCB() {
                        @Override
                        public void receive(String code) {
                            if ("106".equals(code)) {
                                Log.e("修改性别成功","106");
                                SpUtil.changeUserInfo(context,"sex",String.valueOf(sexSex));
                            }else if("1060".equals(code)){
                                if ("男".equals(SpUtil.getNormalData(context,"sex"))){
                                    sex.setText("男");
                                }else if ("女".equals(SpUtil.getNormalData(context,"sex"))){
                                    sex.setText("女");
                                }
                            }
                        }
                    });
                    break;
                case SCHOOL:
                    // Sends codeId and schoolId. Reply "136" stores the picked schoolName as
                    // "sname", and "1360" puts the stored name back on screen.
                    Log.e("打印这个SchoolID",schoolId+"-------------");
                    hu = new HttpUtils(context);
                    hu.okHttpChangeSchool(context, codeId, schoolId);
                    hu.regCallBack("136", new RegListenerCB() {
                        @Override
                        public void receive(String code) {
                            if ("136".equals(code)){
                                 SpUtil.changeUserInfo(context,"sname",schoolName);
                            }else if ("1360".equals(code)){
                                 school.setText(SpUtil.getNormalData(context,"sname"));
                            }
                        }
                    });
                    break;

            }
            return false;
        }
    });

    /**
     * 昵称修改的对话框
     */
    private void nickNameDialog() {
        final EditText editText = new EditText(context);

        // Input length is limited by NameLengthFilter with a limit of 16.
        InputFilter[] filters = { new NameLengthFilter(16) };

        editText.setFilters(filters);

        AlertDialog.Builder inputDialog = new AlertDialog.Builder(context);
        inputDialog.setTitle("请输入昵称").setView(editText);
        inputDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context, editText.getText()
                                        .toString(),
                                Toast.LENGTH_SHORT).show();
                        // The text is taken as typed, with no empty check; the NAME case then
                        // shows it and sends it.
                        nameName = editText.getText()
                                .toString();
                        handler.sendEmptyMessage(NAME);
                    }
                }).show();
    }

    /**
     * 性别修改的对话框
     **/
    private void sexDialog() {
        // Item order fixes the index mapping: 0 is "女" and 1 is "男", the same values the SEX case
        // expects in arg1.
        final String items[] = {"女", "男"};
        // Reset on each opening, so a dialog confirmed without a tap submits the preselected item
        // 0.
        sexChoice = 0;
        AlertDialog.Builder singleChoiceDialog = new AlertDialog.Builder(context);
        singleChoiceDialog.setTitle("请选择性别");
        singleChoiceDialog.setSingleChoiceItems(items, 0,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sexChoice = which;
                    }
                }
        );
        singleChoiceDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (sexChoice != -1) {
                            // The chosen index travels in arg1 of a SEX message.
                            Message msg = Message.obtain();
                            msg.what = SEX;
                            msg.arg1 = sexChoice;
                            handler.sendMessage(msg);
                        }
                    }
                }
        );
        singleChoiceDialog.show();
    }

    /**
     * Cancel and failure only defer to TakePhotoActivity, and the head picture stays as it is.
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        showImg(result.getImages());
    }

    /**
     * Only the last image of the result is used, through its compressed path.
     */
    private void showImg(ArrayList<TImage> images) {
        handler.sendEmptyMessage(HEADPIC);
        newFile = new File(images.get(images.size() - 1).getCompressPath());
    }
}
