// Stand-in for Chuck's ChuckInterceptor: keeps the HTTP exchanges it sees in a small in-memory list instead of a notification and database.
package com.readystatesoftware.chuck;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ChuckInterceptor implements Interceptor {
    private static final int MAX_KEPT = 100;
    private static final List<Transaction> TRANSACTIONS = new ArrayList<>();

    /** One exchange: method, url and response code (-1 when no response came). */
    public static final class Transaction {
        public final String method;
        public final String url;
        public final int code;

        Transaction(String method, String url, int code) {
            this.method = method;
            this.url = url;
            this.code = code;
        }

        @Override
        public String toString() {
            return method + " " + url + " " + code;
        }
    }

    public ChuckInterceptor(Context context) {
    }

    /** The kept exchanges, oldest first. */
    public static List<Transaction> getTransactions() {
        synchronized (TRANSACTIONS) {
            return new ArrayList<>(TRANSACTIONS);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int code = -1;
        try {
            Response response = chain.proceed(request);
            code = response.code();
            return response;
        } finally {
            synchronized (TRANSACTIONS) {
                if (TRANSACTIONS.size() == MAX_KEPT) {
                    TRANSACTIONS.remove(0);
                }
                TRANSACTIONS.add(new Transaction(request.method(), request.url().toString(), code));
            }
        }
    }
}
