package com.velriro.pumeido.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares pictures and links to WeChat through the WeChat SDK, with the app id the sign-in uses.
 * scene 0 is a chat (SendMessageToWX.Req.WXSceneSession), 1 is Moments (WXSceneTimeline).
 */
public class WeChatShareUtil {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Side of the thumbnail sent with a share; WeChat takes thumbnails up to 32 KB.
     */
    private static final int THUMB_SIZE = 150;

    private static WeChatShareUtil weChatShareUtil;
    private final IWXAPI api;

    private WeChatShareUtil(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static WeChatShareUtil getInstance(Context context) {
        if (weChatShareUtil == null) {
            synchronized (WeChatShareUtil.class) {
                if (weChatShareUtil == null) {
                    weChatShareUtil = new WeChatShareUtil(context.getApplicationContext());
                }
            }
        }
        return weChatShareUtil;
    }

    /**
     * True when the installed WeChat can share to Moments.
     */
    public boolean isSupportWX() {
        return api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT;
    }

    /**
     * Shares the picture; false when there is none or WeChat did not take the request.
     */
    public boolean sharePic(Bitmap bitmap, int scene) {
        if (bitmap == null) {
            return false;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.thumbData = thumbOf(bitmap);
        return send("img", message, scene);
    }

    /**
     * Shares a link card with its title, description and, when given, a thumbnail.
     */
    public boolean shareUrl(String url, String title, Bitmap thumb, String description, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        if (thumb != null) {
            message.thumbData = thumbOf(thumb);
        }
        return send("webpage", message, scene);
    }

    private boolean send(String type, WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    /**
     * The bitmap scaled into THUMB_SIZE and encoded as a JPEG.
     */
    private byte[] thumbOf(Bitmap bitmap) {
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
