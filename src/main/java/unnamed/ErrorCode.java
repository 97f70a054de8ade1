package unnamed;

/**
 * One error that an API response reports: its code and, where the server gave one, its message.
 */
public class ErrorCode {
    public final int code;
    public final String message;

    public ErrorCode(int code) {
        this(code, null);
    }

    public ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return message != null ? code + ": " + message : String.valueOf(code);
    }
}
