/*
 * Exposes static entry points that pass every argument unchanged to the function of kxk with the
 * same letter and return its result.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

object jxk {

    @JvmStatic
    fun a(job: exk?): aq6 {
        return kxk.a(job)
    }

    @JvmStatic
    fun b(job: exk?, mask: Int, marker: Any?): aq6 {
        return kxk.b(job, mask, marker)
    }

    @JvmStatic
    fun c(context: CoroutineContext, cause: CancellationException?) {
        kxk.c(context, cause)
    }

    @JvmStatic
    fun d(job: exk, message: String, cause: Throwable?) {
        kxk.d(job, message, cause)
    }

    @JvmStatic
    fun e(context: CoroutineContext, cause: CancellationException?, mask: Int, marker: Any?) {
        kxk.e(context, cause, mask, marker)
    }

    @JvmStatic
    fun f(job: exk, message: String, cause: Throwable?, mask: Int, marker: Any?) {
        kxk.f(job, message, cause, mask, marker)
    }

    @JvmStatic
    fun g(job: exk, continuation: Continuation<in Unit>): Any? {
        return kxk.g(job, continuation)
    }

    @JvmStatic
    fun h(job: exk, handle: uae): uae {
        return kxk.h(job, handle)
    }

    @JvmStatic
    fun i(context: CoroutineContext) {
        kxk.i(context)
    }

    @JvmStatic
    fun j(job: exk) {
        kxk.j(job)
    }

    @JvmStatic
    fun k(context: CoroutineContext): exk {
        return kxk.k(context)
    }

    @JvmStatic
    fun l(context: CoroutineContext): Boolean {
        return kxk.l(context)
    }
}
