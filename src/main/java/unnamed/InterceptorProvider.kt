/*
 * Hands out an OkHttp Interceptor through a single get method.
 */
package unnamed

import okhttp3.Interceptor

interface InterceptorProvider {
    fun get(): Interceptor
}
