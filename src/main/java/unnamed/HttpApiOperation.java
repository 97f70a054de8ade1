/*
 * Sends one API call and turns the answer into an ApiResponse. execute calls executeRequest, which
 * repeats call while the request limiter accepts each failure; call asks buildRequest and
 * resultSpec for a fresh config and spec, builds an OkHttp request with toRequest, and sends it on
 * the one static client. The answer's bytes are fed to the spec, and readErrors pulls any listed
 * errors from the same bytes. The final outcome then passes through the completion listeners in
 * order, and their last return is stored in the volatile result.
 */
package unnamed;

import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.twitter.util.user.UserIdentifier;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A request to the app's API, made for one user. A subclass gives two steps: the request side
 * (a {@link GraphQlEndpointConfig2}: a GraphQL operation with its variables, or a plain HTTP
 * endpoint that {@link HttpEndpointBuilder} builds) and the response side (an
 * {@link EndpointResultSpec} that reads the answer into the result). Subclasses name each step in
 * several ways; each default reads the next name, so a subclass gives one of each. {@link #execute}
 * runs the call over OkHttp, reads the answer with the spec and the errors that the server lists,
 * asks the request limiter whether a failure is run again, then hands the outcome through the
 * completion listeners and keeps it as the result. It is the {@link MediaResponse2} that the
 * {@link RequestDispatcher} runs in the background.
 * <p>
 * The API's address is the setting {@value #API_URL_PROPERTY} (a system property), which tests
 * point at this machine.
 */
public abstract class HttpApiOperation<OBJECT, ERROR> extends MediaResponse2<OBJECT, ERROR> {
    /**
     * Read by apiUrl each time a request is built, so a change to the property takes effect on the
     * next call.
     */
    public static final String API_URL_PROPERTY = "aeromod.api.url";
    /**
     * Used when the property is not set.
     */
    static final String DEFAULT_API_URL = "https://api.twitter.com";
    /**
     * Content type of the JSON body posted for a GraphQL operation.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created on first use by client(); volatile so a thread that sees it non-null also sees the
     * fully built client.
     */
    private static volatile OkHttpClient client;

    private final UserIdentifier owner;
    private final int networkRequests;
    private final CompletionListeners<OBJECT, ERROR> completionListeners = new CompletionListeners<>();
    /**
     * Null means a failure is returned at once, with no further attempt.
     */
    private RankedItemFilter<ApiResponse<OBJECT, ERROR>> requestLimiter;
    /**
     * Volatile because execute may run on a background thread while another thread reads
     * getResult.
     */
    private volatile ApiResponse<OBJECT, ERROR> result;
    /**
     * A single object, returned alike by getRequestMetrics, requestMetrics and requestConfig.
     */
    private final RequestMetrics requestMetrics = new RequestMetrics();

    protected HttpApiOperation(UserIdentifier owner, int networkRequests) {
        this.owner = owner;
        this.networkRequests = networkRequests;
    }

    /**
     * Starts with 0 network requests.
     */
    protected HttpApiOperation(UserIdentifier owner) {
        this(owner, 0);
    }

    public UserIdentifier getOwner() {
        return owner;
    }

    /** The request's metrics, which its subclasses tag with their event namespace. */
    public RequestMetrics getRequestMetrics() {
        return requestMetrics;
    }

    /**
     * The same metrics object as getRequestMetrics.
     */
    public RequestMetrics requestMetrics() {
        return requestMetrics;
    }

    /**
     * The same metrics object again, under the name some callers use.
     */
    public RequestMetrics requestConfig() {
        return requestMetrics;
    }

    /**
     * The count given to the constructor, unchanged.
     */
    public int getNetworkRequests() {
        return networkRequests;
    }

    /** Decides, for each failed outcome, whether the call is made once more. */
    public void setRequestLimiter(RankedItemFilter<ApiResponse<OBJECT, ERROR>> requestLimiter) {
        this.requestLimiter = requestLimiter;
    }

    public CompletionListeners<OBJECT, ERROR> getCompletionListeners() {
        return completionListeners;
    }

    /** The outcome of the last run, or null before it has run. */
    public ApiResponse<OBJECT, ERROR> getResult() {
        return result;
    }

    @Override
    public ApiResponse<OBJECT, ERROR> getResponse() {
        return result;
    }

    /** Runs the request, hands the outcome through the completion listeners and keeps it. */
    @Override
    public ApiResponse<OBJECT, ERROR> execute() {
        // Listeners run once, after all attempts, so they see only the final outcome; what the
        // last listener returns is what is stored and returned.
        ApiResponse<OBJECT, ERROR> response = completionListeners.complete(executeRequest());
        result = response;
        return response;
    }

    /** Runs the request on the calling thread, as the batch senders name {@link #execute}. */
    public ApiResponse<OBJECT, ERROR> send() {
        return execute();
    }

    /** Makes the call, again for each failure that the request limiter accepts. */
    public ApiResponse<OBJECT, ERROR> executeRequest() {
        // Makes the call; success, cancellation or a missing limiter ends the loop, and so does a
        // limiter that is not eligible for the failure. Otherwise it calls again, so the number of
        // attempts is bounded only by what the limiter decides.
        while (true) {
            final ApiResponse<OBJECT, ERROR> response = call();
            // Success is checked first, so the limiter is only asked about failures, and it sees
            // each failure through a supplier.
            if (response.success || isCancelled() || requestLimiter == null
                    || !requestLimiter.isEligible(() -> response)) {
                return response;
            }
        }
    }

    /** The completed outcome, before the callers see it; subclasses may react to it or replace it. */
    protected ApiResponse<OBJECT, ERROR> processResult(ApiResponse<OBJECT, ERROR> result) {
        // By default the outcome is handed on unchanged.
        return result;
    }

    // The request side, under the names subclasses give it.

    protected GraphQlEndpointConfig2 buildRequest() {
        // Entry of the request-side chain that call uses; each default calls the next name, so
        // overriding any one name ends the chain there, and overriding none reaches buildConfig.
        return buildEndpointConfig();
    }

    protected GraphQlEndpointConfig2 buildEndpointConfig() {
        return getEndpointConfig();
    }

    protected GraphQlEndpointConfig2 getEndpointConfig() {
        return buildRequestConfig();
    }

    protected GraphQlEndpointConfig2 buildRequestConfig() {
        return createEndpointConfig();
    }

    protected GraphQlEndpointConfig2 createEndpointConfig() {
        return createRequest();
    }

    protected GraphQlEndpointConfig2 createRequest() {
        return endpointConfig();
    }

    protected GraphQlEndpointConfig2 endpointConfig() {
        return createConfig();
    }

    protected GraphQlEndpointConfig2 createConfig() {
        return buildHttpRequest();
    }

    protected GraphQlEndpointConfig2 buildHttpRequest() {
        return createEndpoint();
    }

    protected GraphQlEndpointConfig2 createEndpoint() {
        return createRequestConfig();
    }

    protected GraphQlEndpointConfig2 createRequestConfig() {
        return buildFeatureSettingsRequest();
    }

    protected GraphQlEndpointConfig2 buildFeatureSettingsRequest() {
        return buildConfig();
    }

    protected GraphQlEndpointConfig2 buildConfig() {
        // Thrown outside call's try blocks, so it leaves execute; no listener runs and result
        // keeps its earlier value.
        throw new IllegalStateException(getClass().getName() + " gives no endpoint");
    }

    // The response side, under the names subclasses give it; without one the answer is not read.

    protected EndpointResultSpec<OBJECT, ERROR> resultSpec() {
        // Entry of the response-side chain that call uses; each default calls the next name down
        // to createRequestBuilder.
        return getEndpointSpec();
    }

    protected EndpointResultSpec<OBJECT, ERROR> getEndpointSpec() {
        return createModelLoader();
    }

    protected EndpointResultSpec<OBJECT, ERROR> createModelLoader() {
        return endpointResultSpec();
    }

    protected EndpointResultSpec<OBJECT, ERROR> endpointResultSpec() {
        return getFieldPaths();
    }

    protected EndpointResultSpec<OBJECT, ERROR> getFieldPaths() {
        return getParser();
    }

    protected EndpointResultSpec<OBJECT, ERROR> getParser() {
        return createResponseReader();
    }

    protected EndpointResultSpec<OBJECT, ERROR> createResponseReader() {
        return createResultSpec();
    }

    protected EndpointResultSpec<OBJECT, ERROR> createResultSpec() {
        return getResponseType();
    }

    protected EndpointResultSpec<OBJECT, ERROR> getResponseType() {
        return getResultType();
    }

    protected EndpointResultSpec<OBJECT, ERROR> getResultType() {
        return createParser();
    }

    protected EndpointResultSpec<OBJECT, ERROR> createParser() {
        return createResponseParser();
    }

    protected EndpointResultSpec<OBJECT, ERROR> createResponseParser() {
        return responseType();
    }

    protected EndpointResultSpec<OBJECT, ERROR> responseType() {
        return getResultParser();
    }

    protected EndpointResultSpec<OBJECT, ERROR> getResultParser() {
        return getRequestSerializer();
    }

    protected EndpointResultSpec<OBJECT, ERROR> getRequestSerializer() {
        return buildResponseReader();
    }

    protected EndpointResultSpec<OBJECT, ERROR> buildResponseReader() {
        return buildResponseParser();
    }

    protected EndpointResultSpec<OBJECT, ERROR> buildResponseParser() {
        return getResponseSerializer();
    }

    protected EndpointResultSpec<OBJECT, ERROR> getResponseSerializer() {
        return getResponseMapper();
    }

    protected EndpointResultSpec<OBJECT, ERROR> getResponseMapper() {
        return getResponseConfig();
    }

    protected EndpointResultSpec<OBJECT, ERROR> getResponseConfig() {
        return buildFetcher();
    }

    protected EndpointResultSpec<OBJECT, ERROR> buildFetcher() {
        return buildFieldSpec();
    }

    protected EndpointResultSpec<OBJECT, ERROR> buildFieldSpec() {
        return buildResultConfig();
    }

    protected EndpointResultSpec<OBJECT, ERROR> buildResultConfig() {
        return buildResultSpec();
    }

    protected EndpointResultSpec<OBJECT, ERROR> buildResultSpec() {
        return buildSpec();
    }

    protected EndpointResultSpec<OBJECT, ERROR> buildSpec() {
        return createEmptyResponse();
    }

    protected EndpointResultSpec<OBJECT, ERROR> createEmptyResponse() {
        return createEndpointSpec();
    }

    protected EndpointResultSpec<OBJECT, ERROR> createEndpointSpec() {
        return createQueryConfig();
    }

    protected EndpointResultSpec<OBJECT, ERROR> createQueryConfig() {
        return createRequestDelegate();
    }

    protected EndpointResultSpec<OBJECT, ERROR> createRequestDelegate() {
        return createResponseHandler();
    }

    protected EndpointResultSpec<OBJECT, ERROR> createResponseHandler() {
        return createResponseTransformer();
    }

    protected EndpointResultSpec<OBJECT, ERROR> createResponseTransformer() {
        return createResultParser();
    }

    protected EndpointResultSpec<OBJECT, ERROR> createResultParser() {
        return endpointSpec();
    }

    protected EndpointResultSpec<OBJECT, ERROR> endpointSpec() {
        return getEndpoint();
    }

    protected EndpointResultSpec<OBJECT, ERROR> getEndpoint() {
        return getRequestDefinition();
    }

    protected EndpointResultSpec<OBJECT, ERROR> getRequestDefinition() {
        return createEmptyStore();
    }

    protected EndpointResultSpec<OBJECT, ERROR> createEmptyStore() {
        return getResultSpec();
    }

    protected EndpointResultSpec<OBJECT, ERROR> getResultSpec() {
        return createDefaultState();
    }

    protected EndpointResultSpec<OBJECT, ERROR> createDefaultState() {
        return buildDefaultResult();
    }

    protected EndpointResultSpec<OBJECT, ERROR> buildDefaultResult() {
        return createAdapter();
    }

    protected EndpointResultSpec<OBJECT, ERROR> createAdapter() {
        return buildFetchRequest();
    }

    protected EndpointResultSpec<OBJECT, ERROR> buildFetchRequest() {
        return buildGraphQlRequest();
    }

    protected EndpointResultSpec<OBJECT, ERROR> buildGraphQlRequest() {
        return buildRequestSpec();
    }

    protected EndpointResultSpec<OBJECT, ERROR> buildRequestSpec() {
        return createFieldSpec();
    }

    protected EndpointResultSpec<OBJECT, ERROR> createFieldSpec() {
        return createResultHandler();
    }

    protected EndpointResultSpec<OBJECT, ERROR> createResultHandler() {
        return createSpec();
    }

    protected EndpointResultSpec<OBJECT, ERROR> createSpec() {
        return getOperationNames();
    }

    protected EndpointResultSpec<OBJECT, ERROR> getOperationNames() {
        return getRequestFactory();
    }

    protected EndpointResultSpec<OBJECT, ERROR> getRequestFactory() {
        return getResponseParser();
    }

    protected EndpointResultSpec<OBJECT, ERROR> getResponseParser() {
        return getResultClass();
    }

    protected EndpointResultSpec<OBJECT, ERROR> getResultClass() {
        return getResultFieldSet();
    }

    protected EndpointResultSpec<OBJECT, ERROR> getResultFieldSet() {
        return getResultMapper();
    }

    protected EndpointResultSpec<OBJECT, ERROR> getResultMapper() {
        return createResponseType();
    }

    protected EndpointResultSpec<OBJECT, ERROR> createResponseType() {
        return getTransformer();
    }

    protected EndpointResultSpec<OBJECT, ERROR> getTransformer() {
        return createRequestBuilder();
    }

    protected EndpointResultSpec<OBJECT, ERROR> createRequestBuilder() {
        // A new, empty spec on each call, so one attempt's result or error does not carry into the
        // next.
        return new EndpointResultSpec<>();
    }

    // The call itself.

    private ApiResponse<OBJECT, ERROR> call() {
        // Config and spec are both built again on every attempt made by executeRequest.
        GraphQlEndpointConfig2 config = buildRequest();
        EndpointResultSpec<OBJECT, ERROR> spec = resultSpec();
        // A GraphQL operation is always posted, whatever verb the config holds.
        HttpMethod.CallBuilder verb = config.isGraphQl() ? HttpMethod.CallBuilder.POST : config.method;
        Request request;
        try {
            // An address that can't be parsed surfaces here as an IOException; it is reported, and
            // a failure marked false is returned.
            request = toRequest(config, verb);
        } catch (IOException e) {
            ErrorReporter.report(e);
            // No request exists yet, so the call is named by the config's text instead of a URL.
            return ApiResponse.forFailure(new HttpMethod(verb, String.valueOf(config)), e, false);
        }
        HttpMethod call = new HttpMethod(verb, request.url().toString());
        // Monotonic clock, so the measured duration is not changed by wall-clock adjustments.
        long start = System.nanoTime();
        byte[] bytes;
        MediaType contentType;
        // The response is closed when the block ends, so the body is read fully into bytes here;
        // the spec and readErrors then both read from that copy.
        try (Response response = client().newCall(request).execute()) {
            ResponseBody body = response.body();
            // With no body, an empty array is kept; readErrors then finds no object and yields no
            // errors.
            bytes = body != null ? body.bytes() : new byte[0];
            contentType = body != null ? body.contentType() : null;
            Map<String, String> headers = new LinkedHashMap<>();
            // Only one value is kept per header name, because the headers go into a map.
            for (String name : response.headers().names()) {
                headers.put(name, response.header(name));
            }
            // Status, headers and duration are recorded before the spec reads the answer, so the
            // spec can use the status code.
            call.setResponse(response.code(), headers,
                    TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start));
        } catch (IOException e) {
            // A network failure, or one while reading the body, is returned marked true and is not
            // reported, unlike the other two failures.
            return ApiResponse.forFailure(call, e, true);
        }
        // The charset comes from the content type when it names one; "application/json" alone
        // falls back to UTF-8.
        Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        try {
            // The spec gets the status, a stream over the bytes, their length, the type without
            // parameters ("application/json; charset=utf-8" gives "application/json") and the
            // charset's name.
            spec.parseResponse(call.getStatusCode(), new ByteArrayInputStream(bytes), bytes.length,
                    contentType != null ? contentType.type() + "/" + contentType.subtype() : null, charset.name());
            return ApiResponse.forCall(call, spec.result, spec.error, readErrors(bytes, charset));
        } catch (Exception e) {
            // An answer that can't be read is a fault of the app or the server: it is reported.
            ErrorReporter.report(e);
            // Any exception from the spec or the errors read becomes a failure marked false.
            return ApiResponse.forFailure(call, e, false);
        }
    }

    /** The one HTTP client, which media downloads ({@link MediaDownloadRequest}) share. */
    static OkHttpClient client() {
        // Double-checked locking: two threads that both see null serialize on the class lock, and
        // only the first creates the client.
        if (client == null) {
            synchronized (HttpApiOperation.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
            }
        }
        return client;
    }

    private static String apiUrl() {
        // Drops one trailing slash, e.g. a property ending in "8080/" becomes one ending in
        // "8080", so that paths beginning with "/" join without doubling.
        String url = System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL);
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * A GraphQL operation is posted to /graphql/ and its name, with its variables as JSON; a plain
     * endpoint sends its parameters in the query, or as a form when its verb has a body and it has
     * no body of its own.
     */
    static Request toRequest(GraphQlEndpointConfig2 config, HttpMethod.CallBuilder verb) throws IOException {
        Request.Builder builder = new Request.Builder();
        // Only the variables are sent in the body; the operation name goes in the path. The
        // config's verb, path and params are not used here, but its headers are still applied
        // below.
        if (config.isGraphQl()) {
            Map<String, Object> payload = new LinkedHashMap<>();
            payload.put("variables", config.variables);
            builder.url(apiUrl() + "/graphql/" + config.operationName)
                    .post(RequestBody.create(toJson(payload).getBytes(StandardCharsets.UTF_8), JSON));
        } else {
            // A path without a leading slash gets one, e.g. "a/b" becomes "/a/b".
            String path = config.path.startsWith("/") ? config.path : "/" + config.path;
            HttpUrl base = HttpUrl.parse(apiUrl() + path);
            // HttpUrl.parse returns null for an address it can't parse; the IOException lets call
            // turn this into a failure.
            if (base == null) {
                throw new IOException("Not a valid address: " + apiUrl() + path);
            }
            HttpUrl.Builder url = base.newBuilder();
            RequestBody body = null;
            // POST, PUT or PATCH with no body of its own sends the params as a form. Any other
            // case sends them in the query, so POST with a body carries both, and GET carries
            // query params only.
            if (verb.hasBody() && config.body == null) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> param : config.params.entrySet()) {
                    form.add(param.getKey(), param.getValue());
                }
                body = form.build();
            } else {
                for (Map.Entry<String, String> param : config.params.entrySet()) {
                    url.addQueryParameter(param.getKey(), param.getValue());
                }
                if (config.body != null) {
                    // When the config names no content type, the body goes without one.
                    body = RequestBody.create(config.body,
                            config.contentType != null ? MediaType.parse(config.contentType) : null);
                }
            }
            // Verbs without a body get a null body, because OkHttp refuses a body on GET or HEAD;
            // so a config body on such a verb is not sent.
            builder.url(url.build()).method(verb.name(), verb.hasBody() ? body : null);
        }
        // header() replaces any earlier value under the same name, so a repeated name keeps its
        // last value.
        for (Map.Entry<String, String> header : config.headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder.build();
    }

    /** Writes maps, lists, strings, numbers, booleans and null as JSON; anything else as its text. */
    static String toJson(Object value) throws IOException {
        StringWriter out = new StringWriter();
        // The generator is closed before the text is read, so everything it wrote has been flushed
        // into the writer.
        try (JsonGenerator generator = LoganSquare.JSON_FACTORY.createGenerator(out)) {
            writeJson(generator, value);
        }
        return out.toString();
    }

    private static void writeJson(JsonGenerator generator, Object value) throws IOException {
        // Recursive. Map keys go through String.valueOf, so a null key becomes "null".
        if (value == null) {
            generator.writeNull();
        } else if (value instanceof Map) {
            generator.writeStartObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                generator.writeFieldName(String.valueOf(entry.getKey()));
                writeJson(generator, entry.getValue());
            }
            generator.writeEndObject();
        } else if (value instanceof Iterable) {
            generator.writeStartArray();
            for (Object item : (Iterable<?>) value) {
                writeJson(generator, item);
            }
            generator.writeEndArray();
        } else if (value instanceof Boolean) {
            generator.writeBoolean((Boolean) value);
        } else if (value instanceof Integer || value instanceof Long || value instanceof Short) {
            generator.writeNumber(((Number) value).longValue());
        } else if (value instanceof Number) {
            generator.writeNumber(((Number) value).doubleValue());
        } else {
            // Anything else is written as its string form, e.g. an enum by its toString.
            generator.writeString(String.valueOf(value));
        }
    }

    /** The errors that an answer lists under "errors" ({"code": .., "message": ..} each), if any. */
    static EntityList readErrors(byte[] body, Charset charset) {
        // Walks the top-level fields and skips every field but "errors". For
        // {"errors":[{"code":88,"message":"m"}]} it yields one ErrorCode(88, "m"); a missing code
        // stays 0 and a missing message stays null.
        List<ErrorCode> errors = new ArrayList<>();
        try (JsonParser parser = LoganSquare.JSON_FACTORY.createParser(new String(body, charset))) {
            if (parser.nextToken() != JsonToken.START_OBJECT) {
                return EntityList.EMPTY;
            }
            while (parser.nextToken() == JsonToken.FIELD_NAME) {
                String name = parser.currentName();
                JsonToken token = parser.nextToken();
                // An "errors" field that is not an array is skipped like any other field, and if
                // the field appears twice, both arrays are added.
                if ("errors".equals(name) && token == JsonToken.START_ARRAY) {
                    // The inner loop stops at the first array item that is not an object, and the
                    // rest of the array is not read as errors.
                    while (parser.nextToken() == JsonToken.START_OBJECT) {
                        int code = 0;
                        String message = null;
                        while (parser.nextToken() == JsonToken.FIELD_NAME) {
                            String field = parser.currentName();
                            parser.nextToken();
                            if ("code".equals(field)) {
                                code = parser.getValueAsInt();
                            } else if ("message".equals(field)) {
                                message = parser.getValueAsString();
                            } else {
                                // Nested values under other fields are skipped whole, so only code
                                // and message are read.
                                parser.skipChildren();
                            }
                        }
                        errors.add(new ErrorCode(code, message));
                    }
                } else {
                    parser.skipChildren();
                }
            }
        } catch (IOException e) {
            // Not JSON, or not an object: the answer lists no errors.
        }
        // If the JSON breaks partway, errors read before the break are still returned; an empty
        // list gives the shared EMPTY.
        return errors.isEmpty() ? EntityList.EMPTY : new EntityList(errors);
    }

    /** Told of each completed outcome, in turn; each may hand on another outcome in its place. */
    public interface CompletionListener<OBJECT, ERROR> {
        /**
         * Returns the outcome passed to the next listener, which may be the one it was given.
         */
        ApiResponse<OBJECT, ERROR> onComplete(ApiResponse<OBJECT, ERROR> response);
    }

    public static final class CompletionListeners<OBJECT, ERROR> {
        /**
         * Copy-on-write, so registering or unregistering while complete runs leaves the loop in
         * progress unchanged.
         */
        private final List<CompletionListener<OBJECT, ERROR>> listeners = new CopyOnWriteArrayList<>();

        public void register(CompletionListener<OBJECT, ERROR> listener) {
            listeners.add(listener);
        }

        public void unregister(CompletionListener<OBJECT, ERROR> listener) {
            listeners.remove(listener);
        }

        /**
         * Listeners run in registration order, each getting the previous one's return; with none
         * registered, the outcome comes back unchanged.
         */
        ApiResponse<OBJECT, ERROR> complete(ApiResponse<OBJECT, ERROR> response) {
            for (CompletionListener<OBJECT, ERROR> listener : listeners) {
                response = listener.onComplete(response);
            }
            return response;
        }
    }
}
