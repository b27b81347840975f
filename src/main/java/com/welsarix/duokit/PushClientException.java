/*
 * Wraps a Retrofit failure as a checked exception carrying an error code, HTTP status, message,
 * URL and a network-error flag, read back through getters.
 */
package com.welsarix.duokit;

import com.welsarix.duokit.model.DuoError;

import retrofit.RetrofitError;

public class PushClientException extends Exception {
    final int code;
    final int status;
    final String message, url;
    final boolean isNetworkError;

    static PushClientException newInstance(RetrofitError retrofitError) {
        // When the error body parses as a DuoError, its code and message are used together with
        // the HTTP status.
        final DuoError duoError =
                (DuoError) retrofitError.getBodyAs(DuoError.class);
        if (duoError != null) {
            return new PushClientException(duoError.code,
                    retrofitError.getResponse().getStatus(),
                    duoError.message, retrofitError.getUrl(),
                    retrofitError.isNetworkError());
        }
        // Without a response, as on a network failure, code and status are both 0 and the message
        // is Retrofit's own.
        if (retrofitError.getResponse() == null) {
            return new PushClientException(0, 0, retrofitError.getMessage(),
                    retrofitError.getUrl(), retrofitError.isNetworkError());
        }
        // Any other response reuses the HTTP status as the code, e.g. a 503 gives code 503 and
        // status 503, with the reason phrase as the message.
        return new PushClientException(retrofitError.getResponse().getStatus(),
                retrofitError.getResponse().getStatus(),
                retrofitError.getResponse().getReason(),
                retrofitError.getUrl(),
                retrofitError.isNetworkError());
    }

    public PushClientException(int code, int status, String message,
                               String url, boolean isNetworkError) {
        this.code = code;
        this.status = status;
        this.message = message;
        this.url = url;
        this.isNetworkError = isNetworkError;
    }

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNetworkError() {
        return isNetworkError;
    }
}
