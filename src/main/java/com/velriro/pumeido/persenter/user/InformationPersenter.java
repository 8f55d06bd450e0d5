/*
 * Backs the personal information screen by requesting the user profile and uploading a new head
 * portrait. The upload hands the picked image to FileSDCardUtil's copy helper, runs the first
 * returned file through MLUtils.compressImage and wraps it as a multipart part. It then sends the
 * part with fixed fields through readRecommendImageUp. On success, the returned url is saved into
 * the stored login user and drawn into the activity's round avatar view. mActivity, set by
 * persenterStart, is used throughout, and the inherited requestMap is shared by the profile
 * request and the upload, which adds its own keys.
 */
package com.velriro.pumeido.persenter.user;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.base.UserInfoConfig;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.networkpackge.requestencapsulutil.MultipartBodyUtils;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.inter.OnCopyPublicFile2PackageListener;
import com.velriro.pumeido.model.ImageUp;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.user.InformationPersonActivity;
import com.velriro.pumeido.ui.widget.glidetransform.GlideCircleTransform;
import com.velriro.pumeido.utils.FileSDCardUtil;
import com.velriro.pumeido.utils.GlideImageLoadUtils;
import com.velriro.pumeido.utils.MLUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class InformationPersenter extends BasePersenter<InformationPersonActivity> {

    private InformationPersonActivity mActivity;


    @Override
    public void persenterStart(InformationPersonActivity mView) {
        mActivity = mView;
    }

    @Override
    public void persenterDestory() {

    }



    /**
     * @Param: []
     * @return: void
     * @Description: 数据业务
     */
    public void readRecommend() {
        // Also called from the upload failure path below, right after the account is logged out.
        String url = APPConfig.getBaseRequest("Home", "api.User", "userInfo");
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object object) {
                mActivity.hideLoading();
                if (object != null && isViewAttached()) {








                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNo, String strMsg) {
                mActivity.hideLoading();
                if (strMsg != null) {
                    mActivity.showFailedToast(strMsg);
                }
            }
        },this);
    }




    /**
     * @Param: [filePath]
     * @return: void
     * @Description: 获取Uri 去上传头像
     */
    public  void UpImage(Uri filePath){
        // The copy helper takes a list, so the single picked Uri goes into a one-element list and
        // the callback reads back index 0.
        List<Uri> files = new ArrayList<>();
        files.add(filePath);
        mActivity.showLoading();


        // Loading is shown before the copy starts and is hidden only in the upload callbacks, so
        // it stays up through copy, compression and upload together.
        FileSDCardUtil.getInstance().copyPublicDirPic2LocalCacheDir(mActivity, files, new OnCopyPublicFile2PackageListener() {
            @Override
            public void onCopyPublicFile2Package(Object object) {

                //获取用户信息
                LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
                //2.压缩图片
                File file = MLUtils.getInstance().compressImage(((List<File>) object).get(0)) ;

                //3.生成服务端要求的上传的数据结构
                MultipartBody.Part senImageRquest = MultipartBodyUtils.getInstance().toRequestBodyOfImages("file",file);

                //4.图片上传特殊项
                requestMap.put("pictitle","head_pic");
                // These keys are added to the shared requestMap next to any fields the caller
                // already put there, and the map is passed along with the image part.
                requestMap.put("dir","images");
                requestMap.put("savepath"," head_pic");

                //6.请求网络 请求完成后回显图片
                readRecommendImageUp(requestMap,senImageRquest, new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String msg, Object object) {

                        //上传完成后隐藏进度条
                        mActivity.hideLoading();
                        //创建返回对象
                        JSONObject  json = JSON.parseObject(object.toString());
                        // The head_pic saved on the login user is the raw url from the reply,
                        // while the view below loads it through APPConfig.getBaseRequest. The user
                        // read at copy time is the one updated and stored back.
                        if (json.containsKey("url")) {

                           String  head_pic = json.getString("url");
                            loginUserBean.setHead_pic(head_pic);
                            MAFApplication.getApplication().getUserInfoConfig().setLoginUser(loginUserBean);

                        }

                        // The avatar view is refreshed from ImageUp's url when the response has one.
                        ImageUp imageUp =  JSON.parseObject(object.toString(),ImageUp.class);
                        // The reply is parsed again, this time into ImageUp, and the avatar is
                        // drawn only when that object and its url are non-null.
                        if (imageUp != null && imageUp.getUrl() != null) {
                            GlideImageLoadUtils.getInstance().displayAsBitmapCircleImage(Glide.with(mActivity),mActivity.ivHeadPortrait,APPConfig.getBaseRequest(imageUp.getUrl()),new GlideCircleTransform());
                        }






                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int errorNo, String strMsg) {
                        mActivity.hideLoading();
                        // For errorNo -999 the code shows a fixed message, logs the account out,
                        // requests the profile again, opens MainActivity with selectIndex 0 and
                        // then finishes this screen.
                        if(errorNo == -999){
                            mActivity.normalToast("账号在其他设备登录");
                            UserInfoConfig.getInstance().loginOutAccount();
                            readRecommend();
                            Intent intent = new Intent(mActivity, MainActivity.class);
                            //将选中的关闭 显示主页
                            intent.putExtra("selectIndex", 0);

                            mActivity.startActivity(intent);

                            mActivity.finish();
                        }
                        // This check is separate from the -999 branch, so a -999 failure with a
                        // non-empty message shows two toasts.
                        if(!StringUtils.isEmpty(strMsg)){
                            mActivity.normalToast(strMsg);
                        }
                    }
                });
            }

        });
    }


}
