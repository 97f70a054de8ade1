/*
 * Builds a dynamic proxy for the given interface, routing every call to a new
 * BindingsInvocationHandler.
 */
package unnamed

import java.lang.reflect.Proxy

object ProxyFactory {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> createProxy(clazz: Class<T>): T =
        Proxy.newProxyInstance(
            clazz.classLoader,
            arrayOf(clazz),
            BindingsInvocationHandler()
        ) as T
}
