/*
 * Builds an OkHttpClient from the factory's default operation client. It reuses the client of an
 * OkHttpNetwork, or of the first OkHttpNetwork inside a CompositeNetwork. In any other case it
 * creates a new client through ClientFactory with the given SSL platform and config. The returned
 * client is a copy with the cache removed and an interceptor added.
 */
package unnamed

import okhttp3.OkHttpClient
import java.net.SocketTimeoutException

interface HttpClientSource {
    object Default {
        @JvmStatic
        fun createHttpClient(
            httpClientSource: HttpClientSource,
            factoryProvider: FactoryProvider,
            sslPlatform: SslPlatform,
            config: NetworkConfig
        ): OkHttpClient {
            val defaultClient = factoryProvider.factory.defaultHttpOperationClient
            val okHttpClient: OkHttpClient? = when (defaultClient) {
                is OkHttpNetwork -> {
                    defaultClient.getClient()
                }
                is CompositeNetwork -> {
                    // A composite that holds no OkHttpNetwork yields null and falls through to
                    // building a new client.
                    defaultClient.networks.filterIsInstance<OkHttpNetwork>().firstOrNull()
                        ?.getClient()
                }
                else -> {
                    null
                }
            }
            // newBuilder leaves the reused client unchanged, so the cache removal and the
            // interceptor apply only to the returned copy.
            return (okHttpClient ?: ClientFactory(sslPlatform, config).createClient()).newBuilder()
                .cache(null)
                .addInterceptor {
                    try {
                        it.proceed(it.request())
                    } catch (e: SocketTimeoutException) {
                        throw e
                    }
                }
                .build()
        }
    }
}
