/*
 * Collector whose a() is a hand-built suspend state machine. EmitContinuation stores the resumed
 * result and sets its sign bit, so the re-entered a() reuses it instead of wrapping it again.
 * Label 0 checks the incoming result with f2n.b and passes AdminToolsEvent values to downstream,
 * returning the suspend marker if downstream suspends; label 1 is the resume point, and any other
 * label throws.
 */
package unnamed

import com.twitter.communities.admintools.AdminToolsEvent
import kotlin.coroutines.Continuation

/**
 * Forwards only AdminToolsEvent values; others complete at once with Unit. downstream must be
 * non-null once such an event arrives.
 */
class SubscribeCollector<T>(@JvmField val downstream: xcb<Any?>?) : xcb<Any?> {
    override fun a(t: Any?, u: Continuation<*>): Any? {
        @ze8(
            c = "com.twitter.communities.admintools.AdminToolsContentViewProvider\$Content\$\$inlined\$subscribeTo\$2\$1\$2",
            f = "AdminToolsContentViewProvider.kt",
            l = [224],
            m = "emit"
        )
        class EmitContinuation(u1: Continuation<*>?) : w27(u1) {
            @JvmField
            var result: Any? = null

            @JvmField
            var label = 0

            override fun invokeSuspend(p0: Any?): Any? {
                result = p0
                // The sign bit tells the re-entered a() that this continuation is resuming, and
                // a() clears it before reading label.
                label = label or Int.MIN_VALUE
                return this@SubscribeCollector.a(null, this)
            }
        }

        // Reuses the caller's continuation when it is resuming this call.
        val emit: EmitContinuation
        if (u is EmitContinuation) {
            if ((u.label and Int.MIN_VALUE) != 0) {
                u.label = u.label - Int.MIN_VALUE
                emit = u
            } else {
                emit = EmitContinuation(u)
            }
        } else {
            emit = EmitContinuation(u)
        }
        // On a fresh call result is null; after a resume it holds the value handed to
        // invokeSuspend.
        val tVar = emit.result
        val coroutine_SUSPENDED = hb7.COROUTINE_SUSPENDED
        when (emit.label) {
            0 -> {
                f2n.b(tVar)
                if (t is AdminToolsEvent) {
                    emit.label = 1
                    if (downstream!!.a(t, emit) === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                }
            }

            1 -> {
                f2n.b(tVar)
            }

            else -> throw (IllegalStateException("call to 'resume' before 'invoke' with coroutine"))
        }
        return Unit
    }
}
