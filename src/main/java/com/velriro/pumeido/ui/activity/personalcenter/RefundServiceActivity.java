/*
 * Runs the after-sale application form for one order item in one of three modes (refund, return or
 * exchange), chosen by the launching intent. On start it reads the mode, item id and request type
 * from the extras, shapes the layout for the mode, and asks the presenter for the item's details,
 * which come back through readRecommendUpdata. The user picks a reason from a popup, may fill up
 * to three photo slots from the camera or gallery, and then submits. With photos, submission first
 * copies, compresses and uploads them through the presenter; without photos it goes straight to
 * readRecommendApply, which checks the form and sends the application. Every request takes its
 * parameters from the presenter's shared requestMap.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velriro.baflibrary.networkpackge.requestencapsulutil.MultipartBodyUtils;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.BackSaleAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.inter.OnCopyPublicFile2PackageListener;
import com.velriro.pumeido.inter.OnLuBanCompressFilesLister;
import com.velriro.pumeido.model.ApplyBackSale;
import com.velriro.pumeido.model.PictureBeen;
import com.velriro.pumeido.persenter.personalcenter.RefundServicePersenter;
import com.velriro.pumeido.ui.widget.dialog.PhotoDialog;
import com.velriro.pumeido.ui.widget.popuwindow.ReasonPopupWindow;
import com.velriro.pumeido.utils.FileSDCardUtil;
import com.velriro.pumeido.utils.GlideImageLoadUtils;
import com.velriro.pumeido.utils.ImagesUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;

public class RefundServiceActivity extends BaseActivity<RefundServiceActivity, RefundServicePersenter> implements View.OnClickListener {
    /**
     * * 退款  退货  换货页面 并带有各自标题
     */
    //退款
    public static final String REFUND = "REFUND";
    //退货
    public static final String RETURN_GOODS = "RETURN_GOODS";
    //换货
    public static final String EXCHANGE = "EXCHANGE";
    //判断启动方式
    public static final String TYPE_KEY = "TYPE_KEY";
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    //判断类型
    String type;
    /**
     * These view fields are assigned by RefundServiceActivity_ViewBinding and set back to null by
     * its unbind, so they are only usable while bound.
     */
    @BindView(R.id.received)
    RadioButton received;
    @BindView(R.id.refund_amount)
    TextView refund_amount;
    @BindView(R.id.not_received)
    RadioButton notReceived;
    @BindView(R.id.choice)
    TextView choice;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.spec)
    TextView spec;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.refund_reason)
    RelativeLayout RefundReason;
    @BindView(R.id.goods_status)
    RelativeLayout GoodsStatus;
    @BindView(R.id.amount)
    RelativeLayout amount;
    @BindView(R.id.refund_title)
    TextView RefundTitle;
    @BindView(R.id.explain)
    EditText explain;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.photo1)
    ImageView photo1;
    @BindView(R.id.photo2)
    ImageView photo2;
    @BindView(R.id.photo3)
    ImageView photo3;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.submission)
    TextView submission;


    /**
     * The same instance that createPresenter returns; it is kept so callbacks can fill its
     * requestMap and start requests.
     */
    RefundServicePersenter mpersenter;
    BackSaleAdapter adapter;

    /**
     * The receipt answer sent as is_receive. It is "1" after received is checked and "0" after
     * notReceived is checked, and stays null until one of them is checked.
     */
    String IsReceived;

    /**
     * Request codes for the gallery picker and the camera; onActivityResult treats both results
     * the same way.
     */
    private static final int REQUEST_CODE_PHOTO = 1;
    private static final int REQUEST_CODE_CAMERA = 2;
    /**
     * The output Uri handed to the camera in openCamera and read back in onActivityResult, because
     * a capture result carries no data of its own.
     */
    private Uri mCameraUri;
    private String mCameraImagePath;
    /**
     * On API 29 and above, camera output goes through a MediaStore insert instead of a file in app
     * storage.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= 29;
    /**
     * Holds one Uri per photo slot. A null slot is skipped on submit and shows the placeholder
     * drawable.
     */
    PictureBeen pictureBeen = new PictureBeen();

    /**
     * The reason choices for the popup. It stays an empty list until readRecommendUpdata replaces
     * it with the server's list.
     */
    List<String> list = new ArrayList<>();

    //签收状态
    String request_type;
    //资源id
    String rec_id;

    /**
     * The photo slot (1 to 3) that the next picker result fills. Each photo click sets it before
     * the picker opens; at 0, onActivityResult stores the result in no slot.
     */
    int ClickPosition = 0;

    private boolean hasImage1 = false;
    private boolean hasImage2 = false;
    private boolean hasImage3 = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale_refund;
    }


    /**
     * The extras must be present, because getExtras() is used without a null check. type, rec_id
     * and request_type are assigned before init(); initView switches on type, and initData sends
     * rec_id and request_type.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        type = bundle.getString(TYPE_KEY);
        rec_id = bundle.getString("REC_ID");
        request_type = bundle.getString("REQUEST_TYPE");

        init();
        setTitleHeader("售后服务");
        setImmersionBarTextDark(frameHeaderLayout, true);

    }

    @Override
    protected RefundServicePersenter createPresenter() {
        mpersenter = new RefundServicePersenter();
        return mpersenter;
    }


    /**
     * A null type throws in the string switch. A value that matches none of the three constants
     * leaves every section as the layout defines it.
     */
    @Override
    protected void initView() {

        //根据启动类型选择创建何种视图
        switch (type) {
            // Refund: the return address is hidden and the receipt question is shown.
            case REFUND:
                //退款
                rlAddress.setVisibility(View.GONE);
                RefundTitle.setText("退款原因");
                GoodsStatus.setVisibility(View.VISIBLE);
                break;
            // Return: the address for sending goods back is shown and the receipt question is
            // hidden.
            case RETURN_GOODS:
                //退货
                rlAddress.setVisibility(View.VISIBLE);
                RefundTitle.setText("退款原因");
                GoodsStatus.setVisibility(View.GONE);
                break;
            // Exchange: like return, but the refund amount row is hidden as well.
            case EXCHANGE:
                //换货
                rlAddress.setVisibility(View.VISIBLE);
                RefundTitle.setText("换货原因");
                GoodsStatus.setVisibility(View.GONE);
                amount.setVisibility(View.GONE);
                break;
        }

        RefundReason.setOnClickListener(this);
        photo1.setOnClickListener(this);
        photo2.setOnClickListener(this);
        photo3.setOnClickListener(this);
        submission.setOnClickListener(this);

        // Only a check sets "1"; unchecking received leaves the value to notReceived's listener.
        received.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    IsReceived = "1";
                }
            }
        });
        // Only a check sets "0", as for received.
        notReceived.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    IsReceived = "0";
                }
            }
        });
    }


    /**
     * Asks for the item details, which arrive in readRecommendUpdata. The "type" parameter here is
     * request_type, not the layout mode kept in the type field.
     */
    @Override
    public void initData() {


        mpersenter.requestMap.put("type", request_type);
        mpersenter.requestMap.put("rec_id", rec_id);

        mpersenter.readRecommend();

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refund_reason:
                //选择原因

                ReasonPopupWindow mpopwindow = new ReasonPopupWindow(this, parent, list);
                // The popup takes whatever list holds right now, so before readRecommendUpdata
                // runs it offers no reasons.
                mpopwindow.setOnClickListener(new ReasonPopupWindow.OnItmeClickListener() {
                    @Override
                    public void ItmeClick(String text) {

                        // The chosen text goes into reason, which readRecommendApply requires and
                        // sends as return_reason.
                        reason.setText(StringUtils.isEmptyValue(text));

                    }
                });
                mpopwindow.showPowuWindow();

                break;
            case R.id.photo1:
                //第一张图
                ClickPosition = 1;
                // ClickPosition is set first, so the later onActivityResult knows which slot to
                // fill.
                selectImage();
                break;
            case R.id.photo2:
                //第二张图

                ClickPosition = 2;

                // If slot three holds no Uri, photo3 gets the placeholder drawable before the
                // picker opens.
                if (pictureBeen.getUrl_three() == null) {
                    photo3.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhetupian));
                }

                selectImage();

                break;
            case R.id.photo3:
                //第三张图
                ClickPosition = 3;

                selectImage();

                break;
            case R.id.submission:
                //提交
                final List<MultipartBody.Part> partList = new ArrayList<>();

                // Slots are gathered in the order one, two, three, skipping empty ones; for
                // example, photos in slots 1 and 3 give a two-element list.
                List<Uri> picList = new ArrayList<>();
                if (pictureBeen.getUrl_one() != null) {
                    picList.add(pictureBeen.getUrl_one());
                }
                if (pictureBeen.getUrl_two() != null) {
                    picList.add(pictureBeen.getUrl_two());
                }
                if (pictureBeen.getUrl_three() != null) {
                    picList.add(pictureBeen.getUrl_three());
                }
                if (picList.size() > 0) {
                    // Images are copied from shared storage into the app cache, then compressed,
                    // and each compressed file becomes a multipart part named file[].
                    FileSDCardUtil.getInstance().copyPublicDirPic2LocalCacheDir(this, picList, new OnCopyPublicFile2PackageListener() {
                        @Override
                        public void onCopyPublicFile2Package(Object t) {


                            // partList is filled from inside the asynchronous callbacks. Clearing
                            // it at the start of the copy callback stops a repeated callback from
                            // adding duplicate parts.
                            partList.clear();
                            List<File> lists = (List<File>) t;
                            List<String> listss = new ArrayList<>();
                            for (File file : lists) {
                                listss.add(file.getAbsolutePath());
                            }
                            ImagesUtil.getInstance().compressImages(listss, new OnLuBanCompressFilesLister() {
                                @Override
                                public void onLuBanCompressFiles(List<File> FileLists) {
                                    for (File file : FileLists) {
                                        MultipartBody.Part part2 = MultipartBodyUtils.getInstance().toRequestBodyOfImages("file[]", file);
                                        partList.add(part2);
                                    }

                                    // The map is cleared so that only savepath goes with the
                                    // upload. This drops type and rec_id, which readRecommendApply
                                    // puts back.
                                    mpersenter.requestMap.clear();
                                    mpersenter.requestMap.put("savepath", "return_goods");
                                    mpersenter.readRecommendUploadImage(partList);

                                }
                            });
                        }
                    });
                } else {
                    // With no photos, the application is sent at once with no voucher.
                    readRecommendApply(null);
                }


                break;
        }
    }


    /**
     * Camera and gallery results share one path. A cancelled picker leaves every slot unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
            case REQUEST_CODE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // 拍照时结果不带数据，使用拍照前创建的Uri
                    Uri uri = (data != null && data.getData() != null) ? data.getData() : mCameraUri;
                    String path = String.valueOf(uri);
                    // The slot from the last photo click receives the Uri, and the image is
                    // center-cropped into that slot's view.
                    if (ClickPosition == 1) {
                        pictureBeen.setUrl_one(uri);
                        Glide.with(this).load(pictureBeen.getUrl_one()).centerCrop().into(photo1);
                    } else if (ClickPosition == 2) {
                        pictureBeen.setUrl_two(uri);
                        Glide.with(this).load(pictureBeen.getUrl_two()).centerCrop().into(photo2);
                    } else if (ClickPosition == 3) {
                        pictureBeen.setUrl_three(uri);
                        Glide.with(this).load(pictureBeen.getUrl_three()).centerCrop().into(photo3);
                    }
                    // Any slot still without a Uri is reset to the placeholder drawable.
                    if (pictureBeen.getUrl_one() == null) {
                        photo1.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhetupian));
                    }
                    if (pictureBeen.getUrl_two() == null) {
                        photo2.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhetupian));
                    }
                    if (pictureBeen.getUrl_three() == null) {
                        photo3.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhetupian));
                    }
                }
                break;
        }
    }

    /**
     * 获取资料更新数据
     */

    public void readRecommendUpdata(ApplyBackSale applyBackSale) {

        // Called with the detail response; it replaces the reason list that later popups use.
        list = applyBackSale.getReturn_reason();

        tvTitle.setText(applyBackSale.getOrder_goods().getGoods_name());
        spec.setText(applyBackSale.getOrder_goods().getSpec_key_name());
        // The image path is turned into a full address through APPConfig before Glide loads it.
        String img = APPConfig.getBaseRequest(applyBackSale.getOrder_goods().getOriginal_img());
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), picture, img);
        name.setText(StringUtils.isEmptyValue(applyBackSale.getReturn_contact()));
        phone.setText(StringUtils.isEmptyValue(applyBackSale.getReturn_mobile()));
        address.setText(StringUtils.isEmptyValue(applyBackSale.getReturn_address()));

        // The amount is inserted exactly as returned, with no formatting; a return_price of
        // "99.00" appears unchanged after the label.
        refund_amount.setText(String.format("退款金额：%s", applyBackSale.getReturn_price()));


    }

    /**
     * 跳转到申请成功页面
     */

    public void readRecommendJump(String str) {
        // return_id goes to ApplySuccessActivity. finish() removes the form, so pressing back does
        // not lead to an application that was already submitted.
        Bundle bundle = new Bundle();
        bundle.putString("return_id", str);
        startActivity(ApplySuccessActivity.class, bundle);
        finish();
    }


    /**
     * 售后申请
     */

    public void readRecommendApply(List<String> list) {

        // The receipt question is enforced only when request_type is "0"; other request types pass
        // even when IsReceived is null.
        if (StringUtils.isEmpty(IsReceived) && request_type.equals("0")) {
            normalToast("您是否收到货呢？");
            return;
        }


        // reason starts out empty, so this blocks submission until a reason is chosen in the
        // popup.
        if (StringUtils.isEmpty(reason.getText().toString())) {
            normalToast("请选择退货原因");
            return;
        }


        if (list != null) {
            if (list.size() > 0) {
                // list holds the image paths. The brackets are stripped from its toString, so
                // [a.jpg, b.jpg] becomes "a.jpg, b.jpg", with a comma and a space between entries.
                String str = list.toString().replace("[", "").replace("]", "");
                mpersenter.requestMap.put("voucher", str);
            }
        }


        // type and rec_id are put again because the image upload cleared requestMap.
        mpersenter.requestMap.put("type", request_type);
        mpersenter.requestMap.put("rec_id", rec_id);
        mpersenter.requestMap.put("is_receive", StringUtils.isEmptyValue(IsReceived).trim());
        mpersenter.requestMap.put("return_reason", reason.getText().toString());
        mpersenter.requestMap.put("describe", explain.getText().toString());

        mpersenter.readRecommendApply();

    }


    /**
     * Offers the camera or the gallery. Either path ends in onActivityResult, with ClickPosition
     * still holding the slot from the click.
     */
    private void selectImage() {
        new PhotoDialog(this, getString(R.string.user_head_title))
                .setPhotoDialogLister(new PhotoDialog.PhotoDialogLister() {
                    @Override
                    public void takePhoto() {
                        // 打开拍照获取图片
                        openCamera();
                    }

                    @Override
                    public void choosePhoto() {
                        // 打开相册选择图片
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        // ACTION_PICK on the external images collection returns the chosen image's
                        // content Uri in the result data.
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        startActivityForResult(intent, REQUEST_CODE_PHOTO);
                    }
                });
    }

    /**
     * 打开相机拍照
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有相机
        if (intent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri = null;
            if (isAndroidQ) {
                // 适配android 10
                photoUri = createImageUri();
            } else {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //适配Android 7.0文件权限，通过FileProvider创建一个content类型的Uri，可以寻找根目录了
                        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                    } else {
                        //传递原始的文件URI:
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }

            // The Uri is stored before launch so onActivityResult can use it. If no Uri could be
            // made, the camera is not started and mCameraUri becomes null.
            mCameraUri = photoUri;
            if (photoUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // The write grant lets the camera app write into the content Uri.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        }
    }


    /**
     * Inserts an empty MediaStore row and returns its Uri for the camera to fill, falling back to
     * the internal images collection when external storage is not mounted. If insert returns null,
     * openCamera does not launch the camera.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }


    /**
     * Names the file after the current time to the second, with no extension, in the app's
     * external pictures directory, so two captures within the same second get the same name.
     * Returns null when that storage is not mounted.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        //选择创建文件储存路径
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        //如果路径不存在，那就创建一个
        if (!storageDir.exists()) {
            // mkdir creates only the last level of the path.
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, timeStamp);
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;

    }


}
