/*
 * Exposes network quality through a host fetched from the service locator; the factory's default
 * adapts a BaseNetworkMonitor by forwarding each NetworkQuality call to it.
 */
package unnamed

/**
 * Makes network status info available.
 */
interface NetworkInfoProvider : BaseHost {

    val networkInfo: NetworkQuality

    interface Factory {
        fun create(telephonyUtil: BaseNetworkMonitor): NetworkQuality = object : NetworkQuality {
            override fun getExpectedDownloadQuality(): DownloadQuality = telephonyUtil.expectedDownloadQuality
            override fun isNetworkConnected() = telephonyUtil.isNetworkConnected()
            override fun isNetworkFast() = telephonyUtil.isNetworkFast()
        }
    }

    companion object {
        /**
         * Looked up on every call, not cached.
         */
        fun get(): NetworkInfoProvider = ServiceLocator.get().getHost(NetworkInfoProvider::class.java)
    }
}
