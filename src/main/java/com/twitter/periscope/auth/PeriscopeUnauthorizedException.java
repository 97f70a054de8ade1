/*
 * Recognises HTTP 401 failures and turns them into an unauthorized exception carrying the parsed
 * error from the response body. Each factory returns null rather than throwing when the input is
 * not a 401 or the body cannot be parsed, so callers must check for null.
 */
package com.twitter.periscope.auth;

import com.google.gson.Gson;

import retrofit2.HttpException;
import retrofit2.Response;

import tv.periscope.android.api.PeriscopeUnauthorizedResponse;
import tv.periscope.retrofit.RetrofitException;

public class PeriscopeUnauthorizedException extends PeriscopeException {
    /**
     * Null when built from the one-argument constructor.
     */
    private final PeriscopeUnauthorizedResponse.Error error;

    public PeriscopeUnauthorizedException(Throwable cause) {
        this(cause, null);
    }

    public PeriscopeUnauthorizedException(Throwable cause, PeriscopeUnauthorizedResponse.Error error) {
        super(cause);
        this.error = error;
    }

    public PeriscopeUnauthorizedResponse.Error getError() {
        return this.error;
    }

    /**
     * Anything other than an HttpException, including null, yields null.
     */
    public static PeriscopeUnauthorizedException fromThrowable(Throwable cause) {
        if (cause instanceof HttpException) {
            return fromHttpException((HttpException) cause);
        }
        return null;
    }

    public static PeriscopeUnauthorizedException fromHttpException(HttpException exception) {
        Response response = exception.response();
        if (response == null || response.code() != 401) {
            return null;
        }
        try {
            // A missing body, malformed JSON, or an empty body that Gson parses to null all throw
            // here, and the catch turns each of them into null.
            PeriscopeUnauthorizedResponse unauthorizedResponse = new Gson().fromJson(response.errorBody().string(), PeriscopeUnauthorizedResponse.class);
            return new PeriscopeUnauthorizedException(exception, unauthorizedResponse.error);
        } catch (Throwable unused) {
            return null;
        }
    }

    public static PeriscopeUnauthorizedException fromRetrofitException(RetrofitException exception) {
        if (exception.getResponse() == null || exception.getResponse().code() != 401) {
            return null;
        }
        try {
            return new PeriscopeUnauthorizedException(exception, exception.getErrorBodyAs(PeriscopeUnauthorizedResponse.class).error);
        } catch (Throwable unused) {
            return null;
        }
    }
}
