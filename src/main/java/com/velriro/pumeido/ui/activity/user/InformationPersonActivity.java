/*
 * The signed-in user's profile: avatar, VIP level, sex, birthday, phone, member id, real name and
 * ID number, shown from the cached login user. Tapping the avatar row offers the camera or the
 * gallery, and the picked picture is uploaded as the new avatar by the presenter; the phone's
 * modify link opens the change-mobile screen.
 */
package com.velriro.pumeido.ui.activity.user;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.persenter.user.InformationPersenter;
import com.velriro.pumeido.ui.widget.dialog.PhotoDialog;
import com.velriro.pumeido.ui.widget.glidetransform.GlideCircleTransform;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

/**
 * The presenter is made in createPresenter and kept in mpersenter. initData asks it for data,
 * onResume fills the views from the cached login user, and any picked picture is passed to its
 * UpImage.
 */
public class InformationPersonActivity extends BaseActivity<InformationPersonActivity, InformationPersenter> implements View.OnClickListener {
    /**
     * Request codes for the two picture sources; onActivityResult handles both the same way.
     */
    private static final int REQUEST_CODE_CAMERA = 0x01;
    private static final int REQUEST_CODE_PHOTO = 0x02;

    /**
     * Public because the presenter shows the uploaded avatar in it.
     */
    @BindView(R.id.iv_head_portrait)
    public ImageView ivHeadPortrait;
    @BindView(R.id.ll_head_portrait)
    LinearLayout llHeadPortrait;
    @BindView(R.id.ll_vip)
    RelativeLayout llVip;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rb_sex_male)
    RadioButton rbSexMale;
    @BindView(R.id.rb_sex_female)
    RadioButton rbSexFemale;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_phone_number_modify)
    TextView tvPhoneNumberModify;
    @BindView(R.id.tv_bind_phone_number)
    TextView tvBindPhoneNumber;
    @BindView(R.id.tv_member_id)
    TextView tvMemberId;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.vip_name)
    TextView vipName;
    @BindView(R.id.vip_image)
    ImageView vipImage;
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * Null until createPresenter runs; initData and onActivityResult call it without a null check.
     */
    InformationPersenter mpersenter;
    /**
     * Where the camera writes the photo; the camera's result carries no data.
     */
    private Uri mCameraUri;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("个人信息");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected InformationPersenter createPresenter() {
        // Keeps a single presenter even if createPresenter is called more than once.
        if (mpersenter == null) {
            mpersenter = new InformationPersenter();
        }
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_person;
    }

    @Override
    protected void initView() {
        // Only these two views react to taps, and both are routed to onClick.
        llHeadPortrait.setOnClickListener(this);
        tvPhoneNumberModify.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mpersenter.readRecommend();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a phone number changed on the next screen shows on return.
        showUserInformation();
    }

    private void showUserInformation() {
        // The result of getLoginUser is used without a null check, so a signed-in user is a
        // precondition for this screen.
        LoginUserBean user = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
        if (!StringUtils.isEmpty(user.getHead_pic())) {
            // head_pic goes through APPConfig.getBaseRequest before loading, and
            // GlideCircleTransform draws it as a circle.
            GlideImageLoadUtils.getInstance().displayAsBitmapCircleImage(Glide.with(this), ivHeadPortrait,
                    APPConfig.getBaseRequest(user.getHead_pic()), new GlideCircleTransform());
        } else {
            // With no head_pic, a bundled default logo is shown instead.
            Glide.with(this).load(R.drawable.icon_old_account_logo).into(ivHeadPortrait);
        }
        vipName.setText(user.getLevel_name());
        // The badges are those of the personal center: "2" SVIP, "3" gold card, none otherwise.
        if ("2".equals(user.getLevel())) {
            vipImage.setVisibility(View.VISIBLE);
            vipImage.setImageResource(R.drawable.vip_ordinary_huang);
        } else if ("3".equals(user.getLevel())) {
            vipImage.setVisibility(View.VISIBLE);
            vipImage.setImageResource(R.drawable.vip_goldcard);
        } else {
            // GONE rather than INVISIBLE, so the badge takes no space for the other levels.
            vipImage.setVisibility(View.GONE);
        }
        // Sex is "1" for male and "2" for female; any other value checks neither.
        if ("1".equals(user.getSex())) {
            rbSexMale.setChecked(true);
        } else if ("2".equals(user.getSex())) {
            rbSexFemale.setChecked(true);
        } else {
            // Clearing matters because this runs on every resume, and the group may still hold a
            // choice from an earlier pass.
            rgSex.clearCheck();
        }
        // These texts are set again on each resume from the same cached user, so anything typed
        // into the two edit fields is overwritten.
        tvBirthday.setText(user.getBirthday());
        tvBindPhoneNumber.setText(user.getMobile());
        tvMemberId.setText(user.getUser_id());
        etRealName.setText(user.getReal_name());
        etIdNumber.setText(user.getId_cart());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_head_portrait:
                selectImage();
                break;
            case R.id.tv_phone_number_modify:
                startActivity(ChangeMobileNumberActivity.class);
                break;
        }
    }

    /**
     * Offers the camera or the gallery; either way the picture comes back in onActivityResult.
     */
    private void selectImage() {
        new PhotoDialog(this, getString(R.string.user_head_title))
                .setPhotoDialogLister(new PhotoDialog.PhotoDialogLister() {
                    @Override
                    public void takePhoto() {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // With no app able to take the picture, the tap does nothing.
                        if (intent.resolveActivity(getPackageManager()) == null) {
                            return;
                        }
                        // An empty MediaStore image entry is made before launching, and the camera
                        // writes into it; the Uri is kept in a field because it must survive the
                        // round trip to the camera.
                        mCameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                        // If the insert returns null, the camera is not launched.
                        if (mCameraUri != null) {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
                            // Grants the camera app write access to the new entry.
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            startActivityForResult(intent, REQUEST_CODE_CAMERA);
                        }
                    }

                    @Override
                    public void choosePhoto() {
                        // ACTION_PICK on the images collection lets the user pick an existing
                        // picture, whose Uri comes back as the result's data.
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, REQUEST_CODE_PHOTO);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if ((requestCode == REQUEST_CODE_CAMERA || requestCode == REQUEST_CODE_PHOTO) && resultCode == RESULT_OK) {
            // A Uri in the result is used first; when the result has none, as after the camera,
            // the saved mCameraUri is used.
            Uri uri = (data != null && data.getData() != null) ? data.getData() : mCameraUri;
            if (uri != null) {
                // The upload and the showing of the new avatar are both done by the presenter.
                mpersenter.UpImage(uri);
            }
        }
    }
}
