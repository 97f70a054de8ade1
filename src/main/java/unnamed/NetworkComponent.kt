/*
 * Declares a host that exposes a FlipperInterceptorProvider and looks itself up through
 * ServiceLocator; the default interceptor provider built here always returns null.
 */
package unnamed

import okhttp3.Interceptor

interface NetworkComponent : BaseHost {
    val networkGraph: FlipperInterceptorProvider

    interface InterceptorProviders {
        object Defaults {
            fun createDefaultInterceptorProvider(interceptorProviders: InterceptorProviders): InterceptorProvider = object : InterceptorProvider {
                override fun get(): Interceptor? = null
            }
        }
    }

    companion object NetworkProvider {
        fun getNetwork(): NetworkComponent {
            // Looks up the host registered for NetworkComponent, so an implementation must be
            // registered before this is called.
            return ServiceLocator.getInstance().getHost(NetworkComponent::class.java)
        }
    }
}
