package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What an API request failed with: the error codes (with their messages) that the server or the
 * response status gave.
 */
public class RequestError {

    public final List<ErrorCode> errors;

    public RequestError(ErrorCode... errors) {
        this.errors = Collections.unmodifiableList(Arrays.asList(errors));
    }

    /** An error known only by its code, such as an HTTP status. */
    public RequestError(int code) {
        this(new ErrorCode(code));
    }

    /** The first error's message; null when it has none. */
    public String getMessage() {
        return errors.isEmpty() ? null : errors.get(0).message;
    }

    @Override
    public String toString() {
        return "RequestError" + errors;
    }
}
