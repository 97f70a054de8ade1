/*
 * Collects one error for ErrorReporter: a throwable, a message and ordered extras. The extra
 * setters all end in put and the throwable setters in withThrowable. Each returns this, so calls
 * chain.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One error to report: the throwable, an optional message and named extras that are logged with it.
 */
public class ErrorReport {
    /**
     * LinkedHashMap keeps the extras in insertion order for the log line. Putting an existing key
     * replaces its value without moving it.
     */
    private final Map<String, Object> extras = new LinkedHashMap<>();
    private Throwable throwable;
    private String message;

    public ErrorReport() {
    }

    public ErrorReport(Throwable throwable) {
        this.throwable = throwable;
    }

    /** A report about one owner (such as a user id), without a throwable yet. */
    public ErrorReport(long ownerId) {
        // The id is boxed to a Long under the key "ownerId".
        extras.put("ownerId", ownerId);
    }

    public ErrorReport put(String key, Object value) {
        extras.put(key, value);
        return this;
    }

    public ErrorReport putExtra(String key, Object value) {
        return put(key, value);
    }

    public ErrorReport addExtra(String key, Object value) {
        return put(key, value);
    }

    public ErrorReport withExtra(String key, Object value) {
        return put(key, value);
    }

    public ErrorReport addDetail(String key, Object value) {
        return put(key, value);
    }

    public ErrorReport addContext(String key, Object value) {
        return put(key, value);
    }

    public ErrorReport log(String key, Object value) {
        return put(key, value);
    }

    public ErrorReport withThrowable(Throwable throwable) {
        this.throwable = throwable;
        return this;
    }

    public ErrorReport withException(Throwable throwable) {
        return withThrowable(throwable);
    }

    public ErrorReport withError(Throwable throwable) {
        return withThrowable(throwable);
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    /**
     * Sets the message and also stores the pair as an extra. For example, withMessage("step", 3)
     * gives the message "step: 3" and the extra step=3.
     */
    public ErrorReport withMessage(String key, Object value) {
        this.message = key + ": " + value;
        return put(key, value);
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public String getMessage() {
        // Falls back to the throwable's message, which String.valueOf turns into the text "null"
        // when the throwable has none. With neither a message nor a throwable, it returns null.
        return message != null ? message : throwable != null ? String.valueOf(throwable.getMessage()) : null;
    }

    /**
     * Returns the map itself. ErrorReporter.report adds shared context to it through put.
     */
    public Map<String, Object> getExtras() {
        return extras;
    }

    @Override
    public String toString() {
        return "ErrorReport{throwable=" + throwable + ", message=" + message + ", extras=" + extras + "}";
    }
}
