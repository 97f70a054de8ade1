package tv.periscope.retrofit;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.Headers;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A failed Periscope API call: an HTTP error response (with the response, whose error body can be read as a model),
 * a network failure or an unexpected one.
 */
public class RetrofitException extends RuntimeException {

    public enum Kind {
        /** The call failed on the way (an IOException). */
        NETWORK,
        /** The server answered with a non-2xx status. */
        HTTP,
        /** Anything else that went wrong while making or reading the call. */
        UNEXPECTED
    }

    private final String url;
    private final Response<?> response;
    private final Kind kind;
    private final Retrofit retrofit;

    RetrofitException(String message, String url, Response<?> response, Kind kind, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    public static RetrofitException httpError(String url, Response<?> response, Retrofit retrofit) {
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, Kind.HTTP, null, retrofit);
    }

    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null);
    }

    public String getUrl() {
        return url;
    }

    /** The HTTP response; null for network and unexpected failures. */
    public Response<?> getResponse() {
        return response;
    }

    public Response<?> response() {
        return response;
    }

    /** The HTTP response's headers; null without a response. */
    public Headers getHeaders() {
        return response == null ? null : response.headers();
    }

    public Kind getKind() {
        return kind;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Reads the HTTP error body as the given model, through the call's Retrofit converter, or as JSON when the error
     * was made without one; null when there is no error body.
     */
    public <T> T getErrorBodyAs(Class<T> type) throws IOException {
        if (response == null || response.errorBody() == null) {
            return null;
        }
        ResponseBody errorBody = response.errorBody();
        if (retrofit == null) {
            return new Gson().fromJson(errorBody.string(), type);
        }
        return retrofit.<T>responseBodyConverter(type, new Annotation[0]).convert(errorBody);
    }
}
