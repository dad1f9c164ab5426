/*
 * Transformer composed onto the Api observables: it runs the request on the io scheduler, delivers
 * results on the main thread, and on a TokenException refreshes the stored login's token before
 * resubscribing to the original request. The refresh response updates the Retrofit token, the
 * stored LoginBean and AesUtil.ENCRYPT_KEY. createJsonConverter builds a Gson converter that skips
 * fields declared on RealmObject.
 */
package com.quarilor.renmai.http;

import android.content.Context;

import com.base.library.http.TokenException;
import com.base.library.http.UnGsonConverterFactory;
import com.base.library.manager.ToastManager;
import com.base.library.utils.AesUtil;
import com.quarilor.renmai.bean.LoginBean;
import com.quarilor.renmai.bean.RefreshToken;
import com.quarilor.renmai.manager.AccountManager;
import com.quarilor.renmai.request.RefreshTokenReq;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmObject;

import retrofit2.Converter;

public class ApiSchedulers<T> implements ObservableTransformer<T, T> {

    /**
     * Used for the account lookup, the Api singleton and the error toast during a token refresh.
     */
    private Context context;

    @Override
    public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
        // retryWhen comes after observeOn, so the retry decision runs on the main thread, while a
        // resubscription runs the request on io again.
        return upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                @Override
                public ObservableSource<?> apply(Observable<Throwable> throwableObservable)
                    throws Exception {
                    return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(@NonNull Throwable throwable) throws Exception {
                            // Only a TokenException triggers a refresh; any other error ends the
                            // stream with that error.
                            if (throwable instanceof TokenException) {
                                //Token失效：刷新Token后重新订阅原请求
                                LoginBean loginBean = AccountManager.getInstance(context).getLoginBean();
                                if (loginBean != null) {
                                    RefreshTokenReq refreshTokenReq = new RefreshTokenReq();
                                    // The refresh request is sent with the stored refresh token.
                                    refreshTokenReq.refreshToken = loginBean.refreshToken;
                                    // cache() lets the subscription below and the one retryWhen
                                    // makes to the returned observable share a single refresh
                                    // request instead of sending two.
                                    Observable<RefreshToken> refresh = Api.getInstance(context).refreshToken(refreshTokenReq).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).cache();
                                    refresh.subscribe(new FilterSubscriber<RefreshToken>(context) {
                                        @Override
                                        public void onNext(RefreshToken refreshToken) {
                                            // The new token is applied to Retrofit, copied into
                                            // the login bean and persisted, so the resubscribed
                                            // request and later ones carry it.
                                            Api.getInstance(context).updateRetrofit(refreshToken.token);
                                            loginBean.token = refreshToken.token;
                                            loginBean.encryptKey = refreshToken.encryptKey;
                                            loginBean.tokenExp = refreshToken.tokenExp;
                                            // The encryption key from the response is decrypted
                                            // with a fixed key into the shared
                                            // AesUtil.ENCRYPT_KEY, which the web fragments append
                                            // to their URLs.
                                            AesUtil.ENCRYPT_KEY = AesUtil.decrypt("AES_KEY_PLACEHOL", loginBean.encryptKey);
                                            AccountManager.getInstance(context).setLoginBean(loginBean);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            // error is a field inherited from FilterSubscriber.
                                            ToastManager.showMessage(context, error);
                                        }
                                    });
                                    // A value from this observable makes retryWhen resubscribe to
                                    // the original request; a refresh error ends the stream with
                                    // that error.
                                    return refresh;
                                }
                                // No stored login to refresh: the error goes to the subscriber.
                                return Observable.error(throwable);
                            }
                            return Observable.error(throwable);
                        }
                    });
                }
            });
    }

    public ApiSchedulers(Context context) {
        this.context = context;
    }

    protected Converter.Factory createJsonConverter() {
        return UnGsonConverterFactory.create(new GsonBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // Only fields declared on RealmObject itself are skipped; fields declared by
                    // its subclasses are still serialized.
                    return f.getDeclaringClass().equals(RealmObject.class);
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    // No class is excluded as a whole.
                    return false;
                }
            })
            .create());
    }

}
