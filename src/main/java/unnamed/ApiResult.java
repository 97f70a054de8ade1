/*
 * Captures the outcome of an API call as a success flag and two error strings, built only through
 * the static factories, and copies them into a result map. Every factory passes null for
 * systemError.
 */
package unnamed;

import java.util.HashMap;

import tv.periscope.android.event.ApiEvent;

public class ApiResult {

    public final boolean success;

    public final String periscopeError;

    public final String systemError;

    private ApiResult(boolean success, String periscopeError, String systemError) {
        this.success = success;
        this.periscopeError = periscopeError;
        this.systemError = systemError;
    }

    public static ApiResult fromThrowable(Throwable t) {
        return new ApiResult(false, ApiErrors.describeThrowable(t), null);
    }

    public static ApiResult fromEvent(ApiEvent event) {
        return new ApiResult(event.isSuccess(), ApiErrors.describeEvent(event), null);
    }

    public static ApiResult fromMessage(String periscopeError) {
        return new ApiResult(false, periscopeError, null);
    }

    public static ApiResult ofSuccess() {
        return new ApiResult(true, null, null);
    }

    /**
     * Writes all three fields under fixed keys, replacing any existing entries; a null error is
     * stored as a null value.
     */
    public void putInto(HashMap<String, Object> results) {
        results.put("Success", success);
        results.put("PeriscopeError", periscopeError);
        results.put("SystemError", systemError);
    }
}
