/*
 * Converts a server result envelope into an RxJava Observable: code 0 emits the payload, while
 * other codes end the stream with an error carrying the whole result.
 */
package com.base.library.http;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ApiUtil {
    public static <T> Observable<T> flatResult(final HttpResult<T> result) {
        return Observable.create(new ObservableOnSubscribe<T>() {

            @Override
            public void subscribe(ObservableEmitter<T> subscriber) throws Exception {
                // Code -23 raises TokenException so callers can tell it apart from other failures;
                // every other nonzero code raises ApiException.
                switch (result.code) {
                    case 0:
                        // A success without data only completes, because RxJava 2 rejects null
                        // items.
                        if (result.data == null) {
                            subscriber.onComplete();
                            return;
                        } else {
                            subscriber.onNext(result.data);
                        }
                        break;
                    case -23://登陆认证过期
                        subscriber.onError(new TokenException(result));
                        break;
                    default:
                        subscriber.onError(new ApiException(result));
                }
                subscriber.onComplete();
            }
        });
    }
}
