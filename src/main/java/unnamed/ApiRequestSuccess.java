package unnamed;

/**
 * The server's answer to an account request that reports only whether it succeeded.
 */
public class ApiRequestSuccess {
    public final boolean success;

    public ApiRequestSuccess(boolean success) {
        this.success = success;
    }
}
