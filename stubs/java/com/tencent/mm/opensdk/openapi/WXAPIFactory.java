// Stand-in for the WeChat open SDK WXAPIFactory: an IWXAPI that records requests instead of opening WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * WeChat counts as installed when the package "com.tencent.mm" is installed. sendReq keeps the
 * request in {@link #SENT_REQUESTS} (the last {@link #MAX_KEPT}) and answers true.
 * <p>
 * handleIntent reads the answer that WeChat (or a test acting as it) put into the intent extras:
 * <ul>
 * <li>{@link #EXTRA_TYPE} "wx_resp_type" (int, a ConstantsAPI.COMMAND_* id; without it nothing is
 * handled and handleIntent returns false)</li>
 * <li>{@link #EXTRA_ERR_CODE} "wx_resp_errCode" (int, BaseResp.ErrCode, default ERR_OK)</li>
 * <li>{@link #EXTRA_ERR_STR} "wx_resp_errStr", {@link #EXTRA_TRANSACTION} "wx_resp_transaction"</li>
 * <li>for COMMAND_SENDAUTH: {@link #EXTRA_CODE} "wx_resp_code", {@link #EXTRA_STATE}
 * "wx_resp_state"</li>
 * </ul>
 */
public final class WXAPIFactory {
    public static final String EXTRA_TYPE = "wx_resp_type";
    public static final String EXTRA_ERR_CODE = "wx_resp_errCode";
    public static final String EXTRA_ERR_STR = "wx_resp_errStr";
    public static final String EXTRA_TRANSACTION = "wx_resp_transaction";
    public static final String EXTRA_CODE = "wx_resp_code";
    public static final String EXTRA_STATE = "wx_resp_state";

    public static final int MAX_KEPT = 20;
    /**
     * Requests sent through any IWXAPI, oldest first.
     */
    public static final List<BaseReq> SENT_REQUESTS = Collections.synchronizedList(new ArrayList<>());

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context.getApplicationContext());
    }

    private static final class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            synchronized (SENT_REQUESTS) {
                SENT_REQUESTS.add(req);
                while (SENT_REQUESTS.size() > MAX_KEPT) {
                    SENT_REQUESTS.remove(0);
                }
            }
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            final int type = intent.getIntExtra(EXTRA_TYPE, 0);
            BaseResp resp;
            if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_CODE);
                auth.state = intent.getStringExtra(EXTRA_STATE);
                resp = auth;
            } else {
                resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
