package unnamed;

/**
 * The outcome of an API request: whether it succeeded, the object it returned, the error the server gave,
 * and the HTTP status. The returned object reads under each of the names its callers use.
 */
public final class ApiResponse<OBJECT, ERROR> {

    public final boolean success;
    public final OBJECT result;
    public final OBJECT data;
    public final OBJECT payload;
    public final OBJECT value;
    public final OBJECT body;
    public final OBJECT responseObject;
    public final ERROR error;
    public final ERROR errorBody;
    public final ERROR errorResponse;
    /** The code that tells the failure when the server gave no error: the status of the answer. */
    public final int errorCode;
    public final int statusCode;
    /** What went wrong on the client side, for a failure that has no server error. */
    public final String message;
    /** The HTTP call that gave this outcome, under the names its callers use; null when none was made. */
    public final HttpMethod method;
    public final HttpMethod request;
    public final HttpMethod operation;
    /** The errors that the server listed in its answer; empty when it listed none. */
    public final EntityList errors;
    /** Whether the call failed for want of an answer (the network, not the server). */
    public final boolean isNetworkError;
    /** What a request's result step hands on with the outcome, such as the codes of the errors listed. */
    public final android.os.Bundle bundle = new android.os.Bundle();

    private ApiResponse(boolean success, OBJECT result, ERROR error, int statusCode, String message) {
        this(success, result, error, statusCode, message, null, EntityList.EMPTY, false);
    }

    private ApiResponse(boolean success, OBJECT result, ERROR error, int statusCode, String message,
            HttpMethod method, EntityList errors, boolean isNetworkError) {
        this.method = method;
        this.request = method;
        this.operation = method;
        this.errors = errors != null ? errors : EntityList.EMPTY;
        this.isNetworkError = isNetworkError;
        this.success = success;
        this.result = result;
        this.data = result;
        this.payload = result;
        this.value = result;
        this.body = result;
        this.responseObject = result;
        this.error = error;
        this.errorBody = error;
        this.errorResponse = error;
        this.errorCode = statusCode;
        this.statusCode = statusCode;
        this.message = message;
    }

    public static <OBJECT, ERROR> ApiResponse<OBJECT, ERROR> of(boolean success, OBJECT result, ERROR error) {
        return new ApiResponse<>(success, result, error, success ? 200 : 0, null);
    }

    /** A success that carries no object: the request had nothing to fetch, or wrote its results elsewhere. */
    public static <OBJECT, ERROR> ApiResponse<OBJECT, ERROR> empty() {
        return new ApiResponse<>(true, null, null, 200, null);
    }

    /** A failure on the client side, with a status code and what went wrong. */
    public static <OBJECT, ERROR> ApiResponse<OBJECT, ERROR> error(int statusCode, String message) {
        return new ApiResponse<>(false, null, null, statusCode, message);
    }

    public static <OBJECT, ERROR> ApiResponse<OBJECT, ERROR> error(int statusCode, Throwable cause) {
        return error(statusCode, cause != null ? String.valueOf(cause.getMessage()) : null);
    }

    public static <OBJECT, ERROR> ApiResponse<OBJECT, ERROR> forError(int statusCode, String message) {
        return error(statusCode, message);
    }

    /** The answer to an HTTP call: a success when its status is 2xx and the server listed no errors. */
    public static <OBJECT, ERROR> ApiResponse<OBJECT, ERROR> forCall(HttpMethod call, OBJECT result, ERROR error,
            EntityList errors) {
        int status = call.getStatusCode();
        boolean success = status >= 200 && status < 300 && (errors == null || errors.isEmpty()) && error == null;
        return new ApiResponse<>(success, result, error, status, null, call, errors, false);
    }

    /** An HTTP call that failed: for want of an answer (networkError), or because its answer couldn't be read. */
    public static <OBJECT, ERROR> ApiResponse<OBJECT, ERROR> forFailure(HttpMethod call, Throwable cause,
            boolean networkError) {
        return new ApiResponse<>(false, null, null, call.getStatusCode(), String.valueOf(cause), call,
                EntityList.EMPTY, networkError);
    }

    /** A failure with the errors that the server listed for the call. */
    public static <OBJECT, ERROR> ApiResponse<OBJECT, ERROR> forErrors(HttpMethod call, EntityList errors) {
        return new ApiResponse<>(false, null, null, call.getStatusCode(), null, call, errors, false);
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isSuccessful() {
        return success;
    }

    @Override
    public String toString() {
        return "ApiResponse{success=" + success + ", status=" + statusCode
                + (message != null ? ", message=" + message : "") + "}";
    }
}
