/*
 * Exposes the app's backend calls as RxJava Observables built on one Retrofit ApiService created
 * from BaseApi's getRetrofit. Most methods pass the service response through ApiUtil.flatResult
 * and then compose ApiSchedulers, which subscribes on the io scheduler, delivers on the main
 * thread and retries after a token refresh when a TokenException occurs. translate, accessToken
 * and getWxUserInfo skip flatResult and return the service's response type directly. A single
 * lazily created instance holds the application context.
 */
package com.quarilor.renmai.http;

import android.content.Context;

import com.base.library.http.ApiUtil;
import com.quarilor.renmai.bean.AdConfigBean;
import com.quarilor.renmai.bean.AppUpdate;
import com.quarilor.renmai.bean.ClazzBean;
import com.quarilor.renmai.bean.ImgCode;
import com.quarilor.renmai.bean.LoginBean;
import com.quarilor.renmai.bean.RefreshToken;
import com.quarilor.renmai.bean.ShareInfo;
import com.quarilor.renmai.bean.SmsCode;
import com.quarilor.renmai.bean.TabUrl;
import com.quarilor.renmai.bean.TextQuery;
import com.quarilor.renmai.bean.TranslateBean;
import com.quarilor.renmai.bean.UserInfo;
import com.quarilor.renmai.bean.WordInfoBean;
import com.quarilor.renmai.bean.WordsList;
import com.quarilor.renmai.bean.WxLoginBean;
import com.quarilor.renmai.bean.WxUserInfo;
import com.quarilor.renmai.request.AuthWechatReq;
import com.quarilor.renmai.request.BindAliPayReq;
import com.quarilor.renmai.request.BindPhoneReq;
import com.quarilor.renmai.request.BindWxReq;
import com.quarilor.renmai.request.EmptyBodyReq;
import com.quarilor.renmai.request.LoginPhoneReq;
import com.quarilor.renmai.request.RefreshTokenReq;
import com.quarilor.renmai.request.SmsCodeReq;
import com.quarilor.renmai.request.UpdateReq;
import com.quarilor.renmai.request.VideoBefore;
import com.quarilor.renmai.request.VideoCallback;
import com.quarilor.renmai.request.VideoReq;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 接口
 */
public class Api extends BaseApi {

    /**
     * Created once in the constructor from BaseApi's Retrofit; every call below delegates to it.
     */
    private final ApiService service;
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile Api instance;

    @Override
    protected TimeUnit getTimeOutUnit() {
        // Paired with getTimeOut, this gives a timeout of 30 seconds.
        return TimeUnit.SECONDS;
    }

    private Api(Context context) {
        // Retrofit builds the ApiService implementation from its annotated interface.
        service = getRetrofit(context).create(ApiService.class);
    }

    @Override
    protected long getTimeOut() {
        return 30;
    }

    /**
     * The unsynchronized check skips the lock once the instance exists, and the second check
     * inside the lock stops two threads that both saw null from each creating one. The application
     * context is kept so the singleton holds no Activity; the context passed on later calls is
     * ignored.
     */
    public static Api getInstance(Context context) {
        if (instance == null) {
            synchronized (Api.class) {
                if (instance == null) {
                    instance = new Api(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    protected String getBaseUrl() {
        // Retrofit resolves ApiService's relative paths against this base, which must end with a
        // slash.
        return "https://api.service.example/";
    }

    public Observable<WordsList> typeList() {
        // The flatResult step turns the service's response into a WordsList stream, and
        // ApiSchedulers then delivers it on the main thread; the methods below follow the same
        // pattern with their own payload types.
        return service.typeList().flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<WordsList>(getContext()));
    }

    public Observable<WordsList> subInfoList(TextQuery query) {
        return service.subInfoList(query).flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<WordsList>(getContext()));
    }

    public Observable<WordsList> searchSub(TextQuery query) {
        return service.searchSub(query).flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<WordsList>(getContext()));
    }

    public Observable<WordInfoBean> subInfo(TextQuery query) {
        return service.subInfo(query).flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<WordInfoBean>(getContext()));
    }

    public Observable<List<ClazzBean>> subList() {
        return service.subList().flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<List<ClazzBean>>(getContext()));
    }

    public Observable<TranslateBean> translate(String from,String to,String text) {
        // The provider name is fixed and there is no flatResult step, so the TranslateBean comes
        // straight from the service.
        return service.translate("google",from,to,text).compose(new ApiSchedulers<TranslateBean>(getContext()));
    }

    public Observable<WxLoginBean> accessToken(String code) {
        // Exchanges an authorization code for an access token with a fixed app id and the
        // authorization_code grant type; like translate, it has no flatResult step.
        return service.accessToken("YOUR_WECHAT_APP_ID",code,"authorization_code").compose(new ApiSchedulers<WxLoginBean>(getContext()));
    }

    public Observable<WxUserInfo> getWxUserInfo(String token,String openId) {
        // Also skips flatResult; only scheduling and the token-retry handling are added.
        return service.getWxUserInfo(token,openId).compose(new ApiSchedulers<WxUserInfo>(getContext()));
    }

    public Observable<LoginBean> authWx(AuthWechatReq authWechatReq) {
        return service.authWx(authWechatReq).flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<LoginBean>(getContext()));
    }

    public Observable<LoginBean> bindPhone(BindPhoneReq req) {
        return service.bindPhone(req).flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<LoginBean>(getContext()));
    }

    public Observable<LoginBean> bindWechat(BindWxReq req) {
        return service.bindWechat(req).flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<LoginBean>(getContext()));
    }

    public Observable<ImgCode> captchaImg() {
        return service.captchaImg().flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<ImgCode>(getContext()));
    }

    public Observable<SmsCode> captchaSms(SmsCodeReq req) {
        return service.captchaSms(req).flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<SmsCode>(getContext()));
    }

    public Observable<LoginBean> loginPhone(LoginPhoneReq req) {
        return service.loginPhone(req).flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<LoginBean>(getContext()));
    }

    public Observable<RefreshToken> refreshToken(RefreshTokenReq req) {
        // ApiSchedulers calls this when a TokenException occurs; the call composes ApiSchedulers
        // itself.
        return service.refreshToken(req).flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<RefreshToken>(getContext()));
    }

    public Observable<String> aliAuthInfo() {
        // The payload is a plain String.
        return service.aliAuthInfo().flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<String>(getContext()));
    }

    public Observable<VideoBefore> videoBefore(VideoReq req) {
        return service.videoBefore(req).flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<VideoBefore>(getContext()));
    }

    public Observable<VideoCallback> videoCallback(VideoReq req) {
        return service.videoCallback(req).flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<VideoCallback>(getContext()));
    }

    public Observable<UserInfo> getUserInfo(EmptyBodyReq req) {
        return service.getUserInfo(req).flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<UserInfo>(getContext()));
    }

    public Observable<AppUpdate> appUpdate(UpdateReq req) {
        return service.appUpdate(req).flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<AppUpdate>(getContext()));
    }

    public Observable<ShareInfo> getShareInfo(EmptyBodyReq req) {
        return service.getShareInfo(req).flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<ShareInfo>(getContext()));
    }

    public Observable<String> manMachine() {
        return service.manMachine().flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<String>(getContext()));
    }

    public Observable<TabUrl> tabUrl(String androidVersion) {
        // TabUrl is the type whose mine and game fields the web fragments load.
        return service.tabUrl(androidVersion).flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<TabUrl>(getContext()));
    }

    public Observable<TabUrl> agreement() {
        // The agreement call also yields a TabUrl.
        return service.agreement().flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<TabUrl>(getContext()));
    }

    public Observable<AdConfigBean> adAppId() {
        return service.adAppId().flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<AdConfigBean>(getContext()));
    }

    public Observable<Boolean> bindAliPay(BindAliPayReq req) {
        // The payload is a Boolean; BindAliPayReq is also the event type Web3Fragment reacts to.
        return service.bindAliPay(req).flatMap(ApiUtil::flatResult).compose(new ApiSchedulers<Boolean>(getContext()));
    }
}
