/*
 * Maps a failure to one of two error kinds, each holding string resource ids for a viewer message
 * and a broadcaster message.
 */
package unnamed

import com.twitter.app.dynamicdelivery.manager.DynamicDeliveryInstallManager

public object DynamicDeliveryErrorMapper {
    public enum class ErrorKind(
        public val viewerMessageResId: Int,
        public val broadcasterMessageResId: Int
    ) {
        INSUFFICIENT_STORAGE(
            ErrorMessageStrings.insufficientStorageViewerMessage,
            ErrorMessageStrings.insufficientStorageBroadcasterMessage
        ),
        GENERIC(
            ErrorMessageStrings.genericViewerMessage,
            ErrorMessageStrings.genericBroadcasterMessage
        )
    }

    /**
     * Only a DynamicDeliveryException with status code -10 yields INSUFFICIENT_STORAGE; any other
     * exception type or status code falls through to GENERIC.
     */
    public fun getErrorKind(throwable: Throwable): ErrorKind {
        if (throwable is DynamicDeliveryInstallManager.DynamicDeliveryException) {
            when (throwable.statusCode) {
                // install error code for insufficient storage
                -10 -> {
                    return ErrorKind.INSUFFICIENT_STORAGE
                }
            }
        }
        return ErrorKind.GENERIC
    }
}
