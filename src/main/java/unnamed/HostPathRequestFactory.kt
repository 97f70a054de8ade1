/*
 * Builds a HostedHttpRequest from a callback, an owning user and a host-and-path string. Four
 * ready-made factories in the companion each pick a different concrete request type.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * A factory that creates an instance of HostedHttpRequest.
 */
fun interface HostPathRequestFactory {
    fun create(
        callback: Callback4<HostedHttpRequest>,
        owner: UserIdentifier,
        hostAndPath: String
    ): HostedHttpRequest

    companion object {
        /**
         * secureFactory and plainFactory build the same HostPathRequest with the default config
         * and differ only in the final boolean, which is true here.
         */
        @JvmField
        val secureFactory = HostPathRequestFactory { callback, owner, hostAndPath -> HostPathRequest(callback, owner, hostAndPath, RequestConfig.defaultConfig(), true) }
        @JvmField
        val plainFactory = HostPathRequestFactory { callback, owner, hostAndPath -> HostPathRequest(callback, owner, hostAndPath, RequestConfig.defaultConfig(), false) }
        @JvmField
        val legacyFactory = HostPathRequestFactory { callback, owner, hostAndPath -> ConnectionValidationRequest(callback, owner, hostAndPath) }
        @JvmField
        val alternateFactory = HostPathRequestFactory { callback, owner, hostAndPath -> HostnameAndPathRequest(callback, owner, hostAndPath) }
    }
}
