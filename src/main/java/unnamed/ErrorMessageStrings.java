package unnamed;

/**
 * String resource ids that {@code DynamicDeliveryErrorMapper} names, as R holds them: the messages
 * for a guest whose call feature couldn't be installed, and for the broadcaster.
 */
public final class ErrorMessageStrings {

    public static final int insufficientStorageViewerMessage = R.string.guest_feature_insufficient_storage_viewer;
    public static final int insufficientStorageBroadcasterMessage = R.string.guest_feature_insufficient_storage_broadcaster;
    public static final int genericViewerMessage = R.string.guest_feature_error_viewer;
    public static final int genericBroadcasterMessage = R.string.guest_feature_error_broadcaster;

    private ErrorMessageStrings() {
    }
}
