/*
 * Builds and shows a full-height bottom share sheet for one ShareBeen, in one of two layouts
 * chosen by position. A value of 1 inflates the code layout and hides the goods block and logo;
 * any other value shows them and resolves the picture URL through APPConfig. The constructor calls
 * init, so a new instance is ready for showPowuWindow. mContext is cast to Activity in init and
 * again when copying a link, so it must be one. Every button tap arrives at onClick, which renders
 * the ll_img layout to a bitmap or downloads the share image first, hands the result to the WeChat
 * helper, the album helper or the clipboard, and then closes the sheet.
 */
package com.velriro.pumeido.ui.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.baflibrary.utils.ToastUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.inter.OnFileDownListener;
import com.velriro.pumeido.inter.OnPictureToalbumListener;
import com.velriro.pumeido.model.ShareBeen;
import com.velriro.pumeido.utils.GlideImageLoadUtils;
import com.velriro.pumeido.utils.HttpDownFileUtils;
import com.velriro.pumeido.utils.ImagesUtil;
import com.velriro.pumeido.utils.MLUtils;
import com.velriro.pumeido.utils.ScreentUtil;
import com.velriro.pumeido.utils.WeChatShareUtil;

import dream.style.club.com.My;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShareBottomPowuWindow implements View.OnClickListener {
    Bitmap bitmap;
    /**
     * Root of the inflated sheet; the touch listener reads this field at touch time, so it must
     * stay the root set in init.
     */
    View view;
    private PopupWindow popupWindow;
    private Context mContext;
    private View drowView;
    private ShareBeen shareBeen;
    /**
     * Anchor for showAtLocation, held weakly so the sheet does not keep the host view alive; it is
     * read only when the sheet is shown.
     */
    private WeakReference<View> viewWeakReference;

    /**
     * URL of the main picture: the raw ShareBeen picture when position is 1, otherwise the value
     * APPConfig.getBaseRequest returns for it.
     */
    String picture_url;
    private ImageView share_picture_gone;
    private ImageView codePicture;
    private ImageView logo_icon;
    private String TAG = ShareBottomPowuWindow.class.getSimpleName();
    /*套图 1  ：普通 0 */
    int position;

    /**
     * @param mContext 上下文
     * @param view     弹窗显示时依附的视图
     */
    public ShareBottomPowuWindow(Context mContext, View view, ShareBeen shareBeen, int position) {
        this.shareBeen = shareBeen;
        this.mContext = mContext;
        this.position = position;
        viewWeakReference = new WeakReference<>(view);
        init();
    }


    /**
     * Inflates the layout, binds data and listeners, and builds the PopupWindow; a second call
     * replaces the view and window that showPowuWindow and onClick act on.
     */
    public void init() {
        if (position == 1) {
            view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.pupowindow_share_code, null, false);
        } else {
            view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.pupowindow_share, null, false);
        }
        RelativeLayout parent = view.findViewById(R.id.parent);
        // When the device has a navigation bar, bottom padding equal to its height keeps the
        // sheet's content above it.
        if (My.screen.checkDeviceHasNavigationBar(mContext)) {
            parent.setPadding(0, 0, 0, ScreentUtil.getInstance().getNavigationBarHeight(mContext));
        }

        RelativeLayout good_view = view.findViewById(R.id.good_view);

        ImageView close = view.findViewById(R.id.close);
        ImageView share_picture = view.findViewById(R.id.share_picture);
        codePicture = view.findViewById(R.id.code_picture);
        share_picture_gone = view.findViewById(R.id.share_picture_gone);
        logo_icon = view.findViewById(R.id.logo_icon);

        TextView price = view.findViewById(R.id.price);
        TextView recommender = view.findViewById(R.id.recommender);
        TextView original_price = view.findViewById(R.id.original_price);
        TextView words_content = view.findViewById(R.id.words_content);
        llImg = view.findViewById(R.id.ll_img);
        LinearLayout wechat_friends = view.findViewById(R.id.wechat_friends);

        LinearLayout pengyouquan = view.findViewById(R.id.pengyouquan);
        LinearLayout qq_friend = view.findViewById(R.id.qq_friend);
        LinearLayout download_pictures = view.findViewById(R.id.download_pictures);

        LinearLayout weixin_haoyou = view.findViewById(R.id.weixin_haoyou);
        LinearLayout weixin_pengyouquan = view.findViewById(R.id.weixin_pengyouquan);
        LinearLayout zhifub_haoyou = view.findViewById(R.id.zhifub_haoyou);
        LinearLayout copy_link = view.findViewById(R.id.copy_link);


        if (position == 1) {
            good_view.setVisibility(View.GONE);
            logo_icon.setVisibility(View.GONE);
            picture_url = shareBeen.getPicture();
        } else {
            good_view.setVisibility(View.VISIBLE);
            logo_icon.setVisibility(View.VISIBLE);
            picture_url = APPConfig.getBaseRequest(shareBeen.getPicture());
        }

        // Combined price line, for example original price 99 and integral 10 give "¥99+10"; the
        // getPrice value goes to the original_price view instead.
        String price_total = String.format("¥%s+%s", shareBeen.getOriginal_price(), shareBeen.getIntegral());
        String qr_image = shareBeen.getQr_image();

        words_content.setText(StringUtils.isEmptyValue(shareBeen.getWords_content()));
        recommender.setText(String.format("会员%s向你推荐", shareBeen.getMember_number()));
        original_price.setText(StringUtils.isEmptyValue(String.format("¥%s", shareBeen.getPrice())));
        price.setText(price_total);
        // Glide loads these asynchronously, so a later capture of llImg holds only what has been
        // drawn by the time of the tap.
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), share_picture, picture_url);
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), codePicture, qr_image);

        // Every button reports to onClick on this object, which switches on the tapped view's id.
        wechat_friends.setOnClickListener(this);
        pengyouquan.setOnClickListener(this);
        qq_friend.setOnClickListener(this);
        download_pictures.setOnClickListener(this);

        weixin_haoyou.setOnClickListener(this);
        weixin_pengyouquan.setOnClickListener(this);
        zhifub_haoyou.setOnClickListener(this);
        copy_link.setOnClickListener(this);

        close.setOnClickListener(this);
        Bitmap bitmap = MLUtils.getInstance().getSmallBitmap(shareBeen.getImage());

        // Full width and the real screen height; focusable, so it takes touch and key focus while
        // shown.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreentUtil.getInstance().getRealHeight(mContext), true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        // Above API 21, clipping is turned off so the window can span the full real height,
        // including the area behind the system bars.
        if (Build.VERSION.SDK_INT > 21) {
            popupWindow.setClippingEnabled(false);
        }
        // Touches that no clickable child consumes reach the root and close the sheet; returning
        // false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (view != null && view.isShown()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));

    }

    /**
     * 已显示时关闭，否则在底部显示
     */
    public void showPowuWindow() {
        // Toggle: a call while the sheet is shown closes it instead of opening another.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(viewWeakReference.get(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Layout region rendered to a bitmap for the picture shares, the album save and the set-mode
     * WeChat shares.
     */
    private LinearLayout llImg;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.weixin_haoyou:
                // Set mode shares the link at once; other modes first download the share image
                // into the public Pictures directory and share only once the listener reports type
                // 1.
                if (position == 1) {
                    Bitmap bitmapFromView = ImagesUtil.getInstance().getBitmapFromView(llImg);
                    ImagesUtil.getInstance().compressImage(bitmapFromView);
                    WeChatShareUtil.getInstance(mContext).shareUrl(shareBeen.getUrl(), shareBeen.getTitle(), null, shareBeen.getContent(), 0);
                } else {
                    HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(shareBeen.getImage(), mContext, Environment.DIRECTORY_PICTURES, new OnFileDownListener() {
                        @Override
                        public void onFileDownStatus(int type, Object uri, int percent, long currentBytes, long countBytes) {
                            // Only status type 1 is acted on, and its object is cast to a Uri;
                            // other status types are ignored here.
                            if (type == 1) {
                                Uri uri1 = (Uri) uri;
                                List<String> strings = new ArrayList<>();
                                strings.add(uri1.getPath());

                                WeChatShareUtil.getInstance(mContext).shareUrl(shareBeen.getUrl(), shareBeen.getTitle(), null, shareBeen.getContent(), 0);
                            }
                        }
                    });
                }

                break;
            case R.id.wechat_friends:

                // Renders llImg at tap time, compresses it and sends the picture to WeChat with
                // target value 0.
                Bitmap bitmapFromView = ImagesUtil.getInstance().getBitmapFromView(llImg);
                Bitmap bitmap1 = ImagesUtil.getInstance().compressImage(bitmapFromView);
                WeChatShareUtil.getInstance(mContext).sharePic(bitmap1, 0);
                popupWindow.dismiss();
                break;

            case R.id.close:
                popupWindow.dismiss();
                break;


            case R.id.weixin_pengyouquan:
                // Without WeChat support only a toast is shown; the sheet still closes below.
                if (WeChatShareUtil.getInstance(mContext).isSupportWX()) {
                    if (position == 1) {

                        Bitmap bitmap = ImagesUtil.getInstance().getBitmapFromView(llImg);
                        ImagesUtil.getInstance().compressImage(bitmap);
                        WeChatShareUtil.getInstance(mContext).shareUrl(shareBeen.getUrl(), shareBeen.getTitle(), null, shareBeen.getContent(), 1);
                    } else {
                        // The download ends after the sheet has closed, so the callback uses only
                        // mContext and shareBeen, not any of the sheet's views.
                        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(shareBeen.getImage(), mContext, Environment.DIRECTORY_PICTURES, new OnFileDownListener() {
                            @Override
                            public void onFileDownStatus(int type, Object uri, int percent, long currentBytes, long countBytes) {
                                if (type == 1) {
                                    Uri src = (Uri) uri;
                                    // try-with-resources closes the stream even if decoding or
                                    // compressing throws; on an IOException the trace is printed
                                    // and nothing is shared.
                                    try (InputStream in = mContext.getContentResolver().openInputStream(src)) {
                                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                                        Bitmap bitmap1 = ImagesUtil.getInstance().compressImage(bitmap);
                                        // The compressed downloaded image becomes the link
                                        // thumbnail, unlike the set-mode branch, which passes
                                        // null.
                                        WeChatShareUtil.getInstance(mContext).shareUrl(shareBeen.getUrl(), shareBeen.getTitle(), bitmap1, shareBeen.getContent(), 1);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                } else {
                    Toast.makeText(mContext, "手机上微信版本不支持分享到朋友圈", Toast.LENGTH_SHORT).show();
                }
                popupWindow.dismiss();
                break;


            case R.id.pengyouquan:
                if (WeChatShareUtil.getInstance(mContext).isSupportWX()) {

                    // Uncompressed render of llImg, sent to WeChat with target value 1.
                    Bitmap bitmap = ImagesUtil.getInstance().getBitmapFromView(llImg);
                    WeChatShareUtil.getInstance(mContext).sharePic(bitmap, 1);
                } else {
                    Toast.makeText(mContext, "手机上微信版本不支持分享到朋友圈", Toast.LENGTH_SHORT).show();
                }
                popupWindow.dismiss();
                break;
            /*下载图片到相册*/
            case R.id.download_pictures:
                Bitmap bitmap = ImagesUtil.getInstance().getBitmapFromView(llImg);
                // Saves the render to the album; once a Uri comes back, the listener shows a
                // success toast and logs the Uri's path.
                ImagesUtil.getInstance().addPictureToAlbum(mContext, bitmap, new OnPictureToalbumListener() {
                    @Override
                    public void onPictureToalbum(Uri uri) {
                        ToastUtils.showNormalMessage("下载成功");
                        Log.e(TAG, uri.getPath());
                    }
                });
                break;
            case R.id.copy_link:
                // Copies the share link to the clipboard; the cast requires mContext to be an
                // Activity.
                MLUtils.getInstance().copyValueToclipboard((Activity) mContext, shareBeen.getUrl());
                break;
            default:
                break;
        }
        // Every case, default included, reaches this call, so a tap on any listened view closes
        // the sheet, even where the case has already dismissed it.
        popupWindow.dismiss();
    }


}
