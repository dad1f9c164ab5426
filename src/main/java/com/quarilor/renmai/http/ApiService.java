/*
 * Declares the app's HTTP endpoints as a Retrofit interface, each call returning an RxJava
 * Observable that runs the request when subscribed. Relative paths resolve against the base URL of
 * the Retrofit instance that creates this interface, while endpoints written with a full URL go to
 * that host instead. Most responses come wrapped in the HttpResult envelope. Three of them are
 * parsed straight into their own bean: accessToken, getWxUserInfo and translate.
 */
package com.quarilor.renmai.http;

import com.base.library.http.HttpResult;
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {


    @POST("ucenter/open/login/captchaImg")
    Observable<HttpResult<ImgCode>> captchaImg();

    @POST("ucenter/open/login/captchaSms")
    Observable<HttpResult<SmsCode>> captchaSms(@Body SmsCodeReq req);

    @POST("ucenter/open/login/loginPhone")
    Observable<HttpResult<LoginBean>> loginPhone(@Body LoginPhoneReq req);

    @POST("ucenter/open/login/authWechat")
    Observable<HttpResult<LoginBean>> authWx(@Body AuthWechatReq req);

    @POST("ucenter/open/login/refreshToken")
    Observable<HttpResult<RefreshToken>> refreshToken(@Body RefreshTokenReq req);

    @GET("dtree/config/androidAdAppId")
    Observable<HttpResult<AdConfigBean>> adAppId();

    /**
     * The call posts an EmptyBodyReq instead of declaring no body, so the converter serializes
     * that object as the request body.
     */
    @POST("dtree/userInfo/own")
    Observable<HttpResult<UserInfo>>getUserInfo(@Body EmptyBodyReq req);

    @GET("dtree/auth/auth_info")
    Observable<HttpResult<String>>aliAuthInfo();

    @POST("dtree/auth/alipay")
    Observable<HttpResult<Boolean>>bindAliPay(@Body BindAliPayReq req);

    @POST("dtree/advideo/videoBefore")
    Observable<HttpResult<VideoBefore>>videoBefore(@Body VideoReq req);

    @POST("dtree/advideo/videoCallback")
    Observable<HttpResult<VideoCallback>>videoCallback(@Body VideoReq req);

    @POST("dtree/userInfo/share")
    Observable<HttpResult<ShareInfo>>getShareInfo(@Body EmptyBodyReq req);

    @POST("ucenter/open/login/bindPhone")
    Observable<HttpResult<LoginBean>>bindPhone(@Body BindPhoneReq req);

    @POST("dtree/update")
    Observable<HttpResult<AppUpdate>> appUpdate(@Body UpdateReq req);

    @GET("dtree/config/agreement")
    Observable<HttpResult<TabUrl>> agreement();

    @GET("https://203.0.113.10:12341/sns/oauth2/access_token")
    Observable<WxLoginBean> accessToken(@Query("appid") String appid,
                                        @Query("code")String code,
                                        @Query("grant_type") String grantType);

    /**
     * Token and openid travel as query parameters, and the result is WxUserInfo without the
     * HttpResult envelope.
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WxUserInfo> getWxUserInfo(@Query("access_token") String token, @Query("openid") String openId);

    /**
     * These dictionary calls go to a separate full-URL host but still expect the HttpResult
     * envelope. Among them, only subList has a List as its data.
     */
    @POST("http://dict.example/xydc/typeList")
    Observable<HttpResult<WordsList>> typeList();

    @POST("http://dict.example/xydc/subList")
    Observable<HttpResult<List<ClazzBean>>> subList();

    @POST("http://dict.example/xydc/subInfoList")
    Observable<HttpResult<WordsList>> subInfoList(@Body TextQuery req);

    @POST("http://dict.example/xydc/subInfo")
    Observable<HttpResult<WordInfoBean>> subInfo(@Body TextQuery req);

    @POST("http://dict.example/xydc/searchSub")
    Observable<HttpResult<WordsList>> searchSub(@Body TextQuery req);

    /**
     * Retrofit substitutes the version argument for {version} and URL-encodes it, so a value
     * containing a slash is escaped rather than adding a path segment.
     */
    @GET("dtree/config/android/tab/{version}")
    Observable<HttpResult<TabUrl>> tabUrl(@Path("version") String version);

    /**
     * The four arguments are sent as query parameters, and Retrofit leaves out any that are null.
     * The response maps straight to TranslateBean.
     */
    @GET("http://203.0.113.10:12341/translate")
    Observable<TranslateBean>translate(@Query("type") String type,
                                       @Query("from") String from,
                                       @Query("to") String to,
                                       @Query("text") String text);


    @GET("dtree/config/manMachine")
    Observable<HttpResult<String>>manMachine();

    @POST("ucenter/open/login/bindWechat")
    Observable<HttpResult<LoginBean>>bindWechat(@Body BindWxReq req);
}
