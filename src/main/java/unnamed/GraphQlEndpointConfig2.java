package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The request side of an endpoint: for a GraphQL endpoint the operation to run and its variables,
 * in the order they were given; for a plain HTTP endpoint (made by a {@link Builder}) its verb,
 * path, parameters, headers and body.
 */
public class GraphQlEndpointConfig2 {
    public final String operationName;
    public final Map<String, Object> variables;
    /** The verb; null for a GraphQL operation, which is posted. */
    public final HttpMethod.CallBuilder method;
    /** The path under the API's host; null for a GraphQL operation. */
    public final String path;
    public final Map<String, String> params;
    public final Map<String, String> headers;
    /** A body given as it is, or null to send the parameters as a form (or in the query). */
    public final byte[] body;
    public final String contentType;

    public GraphQlEndpointConfig2(String operationName, Map<String, Object> variables) {
        this.operationName = operationName;
        this.variables = Collections.unmodifiableMap(new LinkedHashMap<>(variables));
        this.method = null;
        this.path = null;
        this.params = Collections.emptyMap();
        this.headers = Collections.emptyMap();
        this.body = null;
        this.contentType = null;
    }

    GraphQlEndpointConfig2(Builder<?> builder) {
        this.operationName = null;
        this.variables = Collections.emptyMap();
        this.method = builder.method;
        this.path = builder.path;
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(builder.params));
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(builder.headers));
        this.body = builder.body;
        this.contentType = builder.contentType;
    }

    public boolean isGraphQl() {
        return path == null;
    }

    /**
     * Builds a plain HTTP endpoint: GET unless a verb is set; a later parameter or header of the
     * same name replaces an earlier one; list parameters are sent comma-separated.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<B>> {
        private HttpMethod.CallBuilder method = HttpMethod.CallBuilder.GET;
        private String path;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, String> headers = new LinkedHashMap<>();
        private byte[] body;
        private String contentType;

        public B setMethod(HttpMethod.CallBuilder method) {
            this.method = method;
            return (B) this;
        }

        public B method(HttpMethod.CallBuilder method) {
            return setMethod(method);
        }

        public B setRequestMethod(HttpMethod.CallBuilder method) {
            return setMethod(method);
        }

        public B setPath(String path) {
            this.path = path;
            return (B) this;
        }

        public B path(String path) {
            return setPath(path);
        }

        public B addParam(String name, Object value) {
            params.put(name, String.valueOf(value));
            return (B) this;
        }

        public B param(String name, Object value) {
            return addParam(name, value);
        }

        public B addParameter(String name, Object value) {
            return addParam(name, value);
        }

        public B addListParam(String name, Iterable<?> values) {
            StringBuilder joined = new StringBuilder();
            for (Object value : values) {
                if (joined.length() > 0) {
                    joined.append(',');
                }
                joined.append(value);
            }
            return addParam(name, joined.toString());
        }

        public B addHeader(String name, String value) {
            headers.put(name, value);
            return (B) this;
        }

        public B setBody(byte[] body, String contentType) {
            this.body = body;
            this.contentType = contentType;
            return (B) this;
        }

        public GraphQlEndpointConfig2 build() {
            return new GraphQlEndpointConfig2(this);
        }
    }

    @Override
    public String toString() {
        return isGraphQl() ? operationName + " " + variables : method + " " + path + " " + params;
    }
}
