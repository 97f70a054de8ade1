package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * One HTTP call that an operation made: its verb and address, and once it has run, the status
 * code and headers of the answer and how long the call took.
 */
public class HttpMethod {

    /** The verb of an HTTP call. */
    public enum CallBuilder {
        GET, POST, PUT, DELETE, PATCH, HEAD;

        /** Whether this verb sends its parameters in a body rather than in the query. */
        public boolean hasBody() {
            return this == POST || this == PUT || this == PATCH;
        }
    }

    private final CallBuilder callType;
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private int statusCode;
    private long requestTimeMillis;

    public HttpMethod(CallBuilder callType, String url) {
        this.callType = callType;
        this.url = url;
    }

    /** Records the answer: its status code, its headers (by lower-case name) and the call's duration. */
    void setResponse(int statusCode, Map<String, String> responseHeaders, long requestTimeMillis) {
        this.statusCode = statusCode;
        this.requestTimeMillis = requestTimeMillis;
        headers.clear();
        for (Map.Entry<String, String> header : responseHeaders.entrySet()) {
            headers.put(header.getKey().toLowerCase(Locale.ENGLISH), header.getValue());
        }
    }

    public CallBuilder getCallType() {
        return callType;
    }

    public String getUrl() {
        return url;
    }

    /** The status code of the answer, or 0 when no answer came. */
    public int getStatusCode() {
        return statusCode;
    }

    /** A header of the answer, by name in any case, or null. */
    public String getHeader(String name) {
        return headers.get(name.toLowerCase(Locale.ENGLISH));
    }

    public Map<String, String> getHeaders() {
        return Collections.unmodifiableMap(headers);
    }

    public long getRequestTimeMillis() {
        return requestTimeMillis;
    }

    @Override
    public String toString() {
        return callType + " " + url + (statusCode != 0 ? " -> " + statusCode : "");
    }
}
