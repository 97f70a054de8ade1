/*
 * Coroutine body that runs state.j.d once with a tsr built from state and offset, then returns
 * Unit. label moves from 0 to 1 before that call, so a suspended run resumes at 1, where only
 * f2n.b checks the result. Any other label throws.
 */
package unnamed

import kotlin.coroutines.Continuation

@ze8(
    m = "invokeSuspend",
    f = "Swipeable.kt",
    l = [616],
    c = "androidx.compose.material.SwipeableKt\u0024swipeable\u00243\u00244\u00241\u00241"
)
class SettleLoop(
    @JvmField val offset: Float,
    @JvmField val state: psr<Any?>,
    u: Continuation<Unit?>?
) : qqr(2, u), Function2<fb7?, Continuation<Unit?>?, Any?> {

    @JvmField
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(obj: Any?, u27: Continuation<*>): Continuation<Unit> {
        // Each call builds a fresh SettleLoop, so every invoke starts at label 0.
        return SettleLoop(offset, state, u27 as Continuation<Unit?>?) as Continuation<Unit>
    }

    override fun invoke(fb7Var: fb7?, u27: Continuation<Unit?>?): Any? {
        return (create(fb7Var, u27!!) as SettleLoop).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutine_SUSPENDED = hb7.COROUTINE_SUSPENDED

        if (label == 0) {
            f2n.b(obj)
            label = 1
            val result = state.j.d(tsr(state, offset), this)
            if (result === coroutine_SUSPENDED) {
                return coroutine_SUSPENDED
            }
        } else if (label == 1) {
            f2n.b(obj)
        } else {
            throw (IllegalStateException("call to 'resume' before 'invoke' with coroutine"))
        }
        return Unit
    }
}
