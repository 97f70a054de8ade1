package unnamed

import com.google.android.play.core.splitinstall.SplitInstallSessionState

/**
 * Status of a dynamic component while it is downloaded, installed and loaded.
 */
public sealed class DynamicComponentStatus(
    public open val dynamicComponentName: String
) {

    /**
     * When we've indicated we should download the module
     */
    public data class DownloadStart(
        override val dynamicComponentName: String
    ) : DynamicComponentStatus(dynamicComponentName)

    /**
     * When the dynamicComponent needs the user's confirmation before it continues
     */
    public data class RequiresUserConfirmation(
        override val dynamicComponentName: String,
        public val state: SplitInstallSessionState
    ) : DynamicComponentStatus(dynamicComponentName)

    /**
     * Download progress of this dynamicComponent
     */
    public data class Progress(
        override val dynamicComponentName: String,
        public val progress: Float
    ) : DynamicComponentStatus(dynamicComponentName)

    /**
     * When the download has finished, with the number of bytes downloaded
     */
    public data class DownloadComplete(
        override val dynamicComponentName: String,
        public val bytesDownloaded: Long
    ) : DynamicComponentStatus(dynamicComponentName)

    /**
     * When the dynamic component has been installed
     */
    public data class InstallComplete(
        override val dynamicComponentName: String
    ) : DynamicComponentStatus(dynamicComponentName)

    /**
     * When we've loaded the dynamic component onto the running app
     */
    public data class LoadComplete(
        override val dynamicComponentName: String
    ) : DynamicComponentStatus(dynamicComponentName)

    /**
     * When downloading, installing or loading the dynamic component failed
     */
    public sealed class ErrorStatus(
        override val dynamicComponentName: String,
        public open val throwable: Throwable
    ) : DynamicComponentStatus(dynamicComponentName) {
        /**
         * Keeps bytesDownloaded so a failed download still reports how much arrived before the
         * error.
         */
        public data class DownloadError(
            override val dynamicComponentName: String,
            override val throwable: Throwable,
            public val bytesDownloaded: Long
        ) : ErrorStatus(dynamicComponentName, throwable)

        /**
         * Failure during installation; unlike DownloadError it carries no byte count, only the
         * cause.
         */
        public data class InstallError(
            override val dynamicComponentName: String,
            override val throwable: Throwable
        ) : ErrorStatus(dynamicComponentName, throwable)

        /**
         * Failure while loading the installed component into the running app.
         */
        public data class LoadError(
            override val dynamicComponentName: String,
            override val throwable: Throwable
        ) : ErrorStatus(dynamicComponentName, throwable)

        /**
         * Catch-all for failures not attributed to download, install or load.
         */
        public data class UnknownError(
            override val dynamicComponentName: String,
            override val throwable: Throwable
        ) : ErrorStatus(dynamicComponentName, throwable)
    }
}
