package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A GET of a media file's address (an image, say) for a user, run on the calling thread: a 2xx answer's
 * body goes to the response handler. The outcome is a success when the body was answered and written.
 * A media address needs no account's credentials, so nothing of the owner is sent.
 */
public final class MediaDownloadRequest {
    private final String url;
    private final StreamingResponseHandler responseHandler;

    private MediaDownloadRequest(Builder builder) {
        this.url = builder.url;
        this.responseHandler = builder.responseHandler;
    }

    public static Builder forOwner(UserIdentifier owner) {
        return new Builder();
    }

    public ApiResponse<Void, Void> execute() {
        HttpMethod call = new HttpMethod(HttpMethod.CallBuilder.GET, url);
        long start = System.nanoTime();
        try (Response response = HttpApiOperation.client().newCall(new Request.Builder().url(url).get().build()).execute()) {
            Map<String, String> headers = new LinkedHashMap<>();
            for (String name : response.headers().names()) {
                headers.put(name, response.header(name));
            }
            call.setResponse(response.code(), headers, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start));
            ResponseBody body = response.body();
            if (response.isSuccessful() && body != null && responseHandler != null) {
                responseHandler.handle(body.byteStream(), body.contentLength());
            }
            return ApiResponse.forCall(call, null, null, EntityList.EMPTY);
        } catch (IOException | IllegalArgumentException e) {
            // No answer, an address that isn't one, or a body that couldn't be written.
            return ApiResponse.forFailure(call, e, e instanceof IOException);
        }
    }

    public static final class Builder {
        private String url;
        private StreamingResponseHandler responseHandler;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setResponseHandler(StreamingResponseHandler responseHandler) {
            this.responseHandler = responseHandler;
            return this;
        }

        public MediaDownloadRequest build() {
            return new MediaDownloadRequest(this);
        }
    }
}
