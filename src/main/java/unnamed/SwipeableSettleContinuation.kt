/*
 * Coroutine created anew on each call: C0 builds an instance carrying scope and offset and runs it
 * at once. invokeSuspend checks the incoming result with f2n.b and hands a SettleLoop for the same
 * state and offset to kq.u together with scope.
 */
package unnamed

import kotlin.coroutines.Continuation

@ze8(
    m = "invokeSuspend",
    f = "Swipeable.kt",
    l = [],
    c = "androidx.compose.material.SwipeableKt\u0024swipeable\u00243\u00244\u00241"
)
class SwipeableSettleContinuation(
    @JvmField val state: psr<Any?>,
    u: Continuation<Unit?>?
) : qqr(3, u), rxb<fb7?, Number?, Continuation<Unit?>?, Any?> {

    @JvmField
    var scope: fb7? = null

    @JvmField
    var offset = 0f

    override fun C0(
        fb7Var: fb7?,
        number: Number?,
        u27: Continuation<Unit?>?
    ): Any? {
        // number must be non-null, since !! throws otherwise, and it is narrowed to Float before
        // being stored as offset.
        val floatValue = number!!.toFloat()
        val swipeableSettleContinuation = SwipeableSettleContinuation(state, u27)
        swipeableSettleContinuation.scope = fb7Var
        swipeableSettleContinuation.offset = floatValue

        return swipeableSettleContinuation.invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        f2n.b(obj)
        // Hands a SettleLoop to kq.u and returns Unit without waiting for its result.
        kq.u(scope, null, null, SettleLoop(offset, state, null), 3)
        return Unit
    }
}
