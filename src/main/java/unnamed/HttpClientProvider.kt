/*
 * Exposes an OkHttpClient, with a companion lookup of the provider.
 */
package unnamed

import okhttp3.OkHttpClient

interface HttpClientProvider : BaseHost {
    /**
     * An [OkHttpClient] instance.
     */
    val okHttpClient: OkHttpClient

    companion object {
        /**
         * Looked up through the service locator on each read.
         */
        val client: HttpClientProvider
            get() = ServiceLocator8.get().get(HttpClientProvider::class.java)
    }
}
