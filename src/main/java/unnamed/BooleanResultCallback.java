package unnamed;

public interface BooleanResultCallback {
    /**
     * Reports whether an operation succeeded, together with its request info.
     */
    void onResult(boolean success, @o4j RequestInfo request);
}
