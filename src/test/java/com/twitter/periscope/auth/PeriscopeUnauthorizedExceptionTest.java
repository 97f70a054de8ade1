/*
 * Checks that both factory methods of PeriscopeUnauthorizedException, one taking any throwable and
 * one taking a RetrofitException, read rectify_url out of a 401 error body, and that each returns
 * null for other status codes. A single helper builds every error response with the same JSON
 * body, so the status code is the only thing that differs between the accepted and the rejected
 * cases.
 */
package com.twitter.periscope.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;
import tv.periscope.retrofit.RetrofitException;

/** A Periscope 401 answer becomes the unauthorized error with the address where the account is set right. */
public class PeriscopeUnauthorizedExceptionTest {

    /**
     * Builds a failed Retrofit response whose JSON body nests rectify_url under error; callers
     * vary only the code.
     */
    private static Response<Object> errorResponse(int code) {
        return Response.error(code, ResponseBody.create(
                "{\"error\":{\"rectify_url\":\"https://example.test/rectify\"}}", MediaType.get("application/json")));
    }

    @Test
    public void unauthorizedAnswersCarryTheirRectifyUrlOthersGiveNull() {
        PeriscopeUnauthorizedException fromHttp = PeriscopeUnauthorizedException.fromThrowable(new HttpException(errorResponse(401)));
        assertEquals("https://example.test/rectify", fromHttp.getError().rectifyUrl);

        PeriscopeUnauthorizedException fromRetrofit =
                PeriscopeUnauthorizedException.fromRetrofitException(RetrofitException.httpError(null, errorResponse(401), null));
        assertEquals("https://example.test/rectify", fromRetrofit.getError().rectifyUrl);

        // The 403 and 500 responses carry the same body with a rectify_url, so these nulls show
        // that the status code alone decides the result.
        assertNull(PeriscopeUnauthorizedException.fromThrowable(new HttpException(errorResponse(403))));
        assertNull(PeriscopeUnauthorizedException.fromRetrofitException(RetrofitException.httpError(null, errorResponse(500), null)));
    }
}
