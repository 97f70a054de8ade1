package unnamed;

public interface ViewCallback {
    boolean isShowing();

    /**
     * message must not be null.
     */
    void showMessage(@NonNullValue String message);
}
