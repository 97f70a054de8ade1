/*
 * Proxy handler for a bindings interface whose methods are not meant to run: any call on the proxy
 * throws IllegalStateException.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

internal class BindingsInvocationHandler : InvocationHandler {

    override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any {
        throw IllegalStateException("Bindings interface should never actually be invoked")
    }

}
