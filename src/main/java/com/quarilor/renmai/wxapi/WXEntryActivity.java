/*
 * Receives WeChat SDK results for payment, sharing and login. onCreate builds the IWXAPI and hands
 * it the launching intent, then the SDK calls onResp, which routes each response by its type.
 * Payment and share results show a toast and close the activity. A granted login sends the
 * authorization code to the server, where Constants.state selects login or binding to
 * Constants.uid, and the returned active flag chooses the next screen.
 */
package com.quarilor.renmai.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.base.library.manager.ToastManager;
import com.base.library.router.RouterManager;
import com.quarilor.renmai.activity.ActivationWxActivity;
import com.quarilor.renmai.activity.BindWxActivity;
import com.quarilor.renmai.activity.MainActivity;
import com.quarilor.renmai.bean.LoginBean;
import com.quarilor.renmai.http.Api;
import com.quarilor.renmai.http.FilterSubscriber;
import com.quarilor.renmai.manager.AccountManager;
import com.quarilor.renmai.request.AuthWechatReq;
import com.quarilor.renmai.request.BindWxReq;
import com.quarilor.renmai.utils.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 *@description:微信支付，分享，登录回调
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Holds this activity; it is passed as the context for Api, FilterSubscriber, AccountManager
     * and RouterManager calls.
     */
    private Activity mContext;
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // Must follow createWXAPI. It parses the intent that WeChat started this activity with and
        // calls onReq or onResp on this handler.
        iwxapi.handleIntent(getIntent(), this);
    }

    /**
     * Requests coming from WeChat are not handled here.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type are ignored.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            pay(baseResp);
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            share(baseResp);
        }else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH){
            getAccessToken(baseResp);
        }

    }

    /**
     * app支付
     * @param resp
     */
    private void pay(BaseResp resp){
        // ERR_COMM shows the SDK's own errStr. ERR_OK shows "payment complete", and any other
        // code, including a user cancel, shows "payment failed". Each branch then closes the
        // activity.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_COMM:
                Toast.makeText(getApplicationContext(), resp.errStr, Toast.LENGTH_SHORT).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                Toast.makeText(getApplicationContext(), "支付完成", Toast.LENGTH_SHORT).show();
                finish();
                break;
            default:
                Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
                finish();
        }
    }

    /**
     * 分享
     * @param resp
     */
    private void share(BaseResp resp){
        // Follows the same pattern as pay, using share-specific toast texts.
        switch (resp.errCode) {

            case BaseResp.ErrCode.ERR_COMM:
                Toast.makeText(getApplicationContext(), resp.errStr, Toast.LENGTH_SHORT).show();
                finish();
                break;

            case BaseResp.ErrCode.ERR_OK:
                Toast.makeText(getApplicationContext(), "分享完成", Toast.LENGTH_SHORT).show();
                finish();
                break;

            default:
                Toast.makeText(getApplicationContext(), "分享失败", Toast.LENGTH_SHORT).show();
                finish();
        }
    }

    /**
     * 微信登录
     */
    private void getAccessToken(BaseResp baseResp){
        // Denied or cancelled authorization closes the activity silently, and so does any unlisted
        // code.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED: //拒绝授权
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:  //用户取消
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:   //用户同意
                // onResp routes only COMMAND_SENDAUTH responses here, and the SDK delivers those
                // as SendAuth.Resp. The code field is the one-time authorization code that the
                // server exchanges.
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                String code = resp.code;
                AuthWechatReq authWechatReq = new AuthWechatReq();
                authWechatReq.code = code;
                // The anonymous subscriber captures this bundle and adds uid and unionid to it
                // before opening BindWxActivity.
                Bundle bundle = new Bundle();
                bundle.putString("code", code);
                // Constants.state decides which server call uses the code: "login" signs in with
                // WeChat, and "activation" binds the code to Constants.uid.
                if ("login".equals(Constants.state)) {
                    Api.getInstance(mContext).authWx(authWechatReq).subscribe(new FilterSubscriber<LoginBean>(mContext) {
                        @Override
                        public void onNext(LoginBean loginBean) {
                            if (loginBean!=null) {
                                bundle.putString("uid", loginBean.uid);
                                // active 0 stores the login and opens MainActivity. active 1 opens
                                // BindWxActivity with code, uid and unionid. Any other value opens
                                // nothing.
                                switch (loginBean.active){
                                    case 0: //直接登录成功
                                        AccountManager.getInstance(mContext).setLoginBean(loginBean);
                                        RouterManager.next(mContext, MainActivity.class);
                                        break;
                                    case 1: //绑定手机号页面
                                        bundle.putString("unionid", loginBean.unionid);
                                        RouterManager.next(mContext, BindWxActivity.class, bundle);
                                        break;
                                }
                            }
                            // Runs after the switch, so the activity closes whether loginBean was
                            // null or whichever branch was taken.
                            finish();
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastManager.showMessage(mContext, error);
                            finish();
                        }
                    });
                }
                if ("activation".equals(Constants.state)) {
                    //绑定微信code 和uid
                    BindWxReq bindWxReq = new BindWxReq();
                    bindWxReq.code = code;
                    bindWxReq.uid = Constants.uid;
                    Api.getInstance(mContext).bindWechat(bindWxReq).subscribe(new FilterSubscriber<LoginBean>(mContext) {
                        @Override
                        public void onNext(LoginBean loginBean) {
                            if (loginBean!=null) {
                                // active 0 stores the login and opens MainActivity. active 2 opens
                                // ActivationWxActivity with no extras. Other values only close
                                // this activity.
                                switch (loginBean.active) {
                                    case 0: //直接登录
                                        AccountManager.getInstance(mContext).setLoginBean(loginBean);
                                        RouterManager.next(mContext, MainActivity.class);
                                        break;
                                    case 2: //微信激活
                                        RouterManager.next(mContext, ActivationWxActivity.class);
                                        break;
                                }
                            }
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // The base subscriber handles the failure first, then its error text
                            // is shown as a toast before the activity closes.
                            ToastManager.showMessage(mContext, error);
                            finish();
                        }
                    });
                }
                break;
            default:
                finish();
                break;
        }
    }
}
