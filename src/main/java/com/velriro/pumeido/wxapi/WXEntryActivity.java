/*
 * Receives WeChat SDK responses and turns each one into a short toast followed by finishing the
 * activity. It branches first on the response type (5 for payment, 1 for login authorization, 2
 * for sharing) and then on errCode, where 0 means success. A successful login stores the returned
 * authorization code on the application's login user, which is looked up once when the activity
 * object is created. Responses of any other type get no toast and no finish call.
 */
package com.velriro.pumeido.wxapi;

import android.widget.Toast;

import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    /**
     * This runs at construction, before any response arrives; the login branch writes into this
     * object, so it must be non-null by then or setCode throws.
     */
    LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == 5){//微信支付
            // Any nonzero code, whatever its cause, shows the same failure toast.
            if (baseResp.errCode == 0){//成功
                Toast.makeText(this,"支付成功",Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this,"支付失败",Toast.LENGTH_SHORT).show();
            }
            finish();
        }else if(baseResp.getType() == 1){//微信登录

            // Every code closes the activity; codes without a case, such as -5, show nothing.
            switch (baseResp.errCode) {
                case 0:
                    // Only a SendAuth.Resp carries a code. For any other subclass nothing is
                    // stored and no toast is shown, but the activity still finishes.
                    if (baseResp instanceof SendAuth.Resp) {
                        SendAuth.Resp response = (SendAuth.Resp) baseResp;
                        String code = response.code;
                        loginUserBean.setCode(code);
                        Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
                    }
                    finish();
                    break;
                case -1:
                    Toast.makeText(this, "系统繁忙", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case -2:
                    Toast.makeText(this, "取消授权", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case -3:
                    Toast.makeText(this, "微信请求失败，请重试", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case -4:
                    Toast.makeText(this, "微信认证失败", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case -6:
                    Toast.makeText(this, "请求被拒绝", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                default:
                    finish();
                    break;
            }

        }else if (baseResp.getType() == 2) {
            // Codes other than 0, -3 and -2, for example -4, fall to default and show the
            // unknown-reason toast before finishing.
            switch (baseResp.errCode) {
                case 0:
                    Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                    finish();
                    break;

                case -3:
                    Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
                    finish();
                    break;

                case -2:
                    Toast.makeText(this, "取消分享", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                default:
                    Toast.makeText(this, "未知原因", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
        }
    }
}
