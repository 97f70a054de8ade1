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
    public final ERROR error;
    public final int statusCode;
    /** What went wrong on the client side, for a failure that has no server error. */
    public final String message;

    private ApiResponse(boolean success, OBJECT result, ERROR error, int statusCode, String message) {
        this.success = success;
        this.result = result;
        this.data = result;
        this.payload = result;
        this.value = result;
        this.error = error;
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
