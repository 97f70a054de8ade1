/*
 * Measures and places the children of a box, and emits an empty box node. Box runs a fixed series
 * of composer calls that write EmptyBoxMeasurePolicy, the density, the layout direction and the
 * view configuration through an updater, then registers a lambda that calls Box again.
 * boxMeasurePolicy sizes the box from the constraints and its children, and its placement lambda
 * sends each placeable through placeChild with the final box size and the alignment.
 * rememberBoxMeasurePolicy keeps one policy in the composer slot and hands out the shared
 * DefaultBoxMeasurePolicy for k50.Companion.o() without min-constraint propagation.
 */
package unnamed

// Lays out an empty box sized to the minimum constraints; the composer and its change flags are passed explicitly.
fun Box(
    modifier: tno,
    composer: xu6,
    changed: Int
) {
    val restartComposer = composer.g(-1990469439)
    var dirty = changed
    // dirty takes 4 or 2 from O(modifier) only when the caller left bits 0xe of changed clear;
    // otherwise the caller's bits are kept.
    if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.O(modifier)) 4 else 2) or changed
    }
    // The body is skipped through G() only when dirty and 0xb equals exactly 2 and h() is true.
    // Dirty 2 qualifies; dirty 4 (O returned true) or dirty 3 (the 1 added by the restart lambda)
    // makes the body run.
    if (((dirty and 0xb) xor 2) == 0 && restartComposer.h()) {
        restartComposer.G()
    } else {
        val measurePolicy = EmptyBoxMeasurePolicy
        restartComposer.w(1376089394)
        val density: syd = restartComposer.l(m47.e())
        val layoutDirection: jll = restartComposer.l(m47.j())
        val viewConfiguration: rc80 = restartComposer.l(m47.o())
        val nodeCompanion = pu6.Companion
        val nodeFactory = nodeCompanion.a()
        val skippableUpdate = vll.a(modifier)
        // Example with dirty 4: (4 shl 3) and 0x70 is 0x20, or 0x180 gives 0x1A0, shl 9 gives
        // 0x34000, and the 0x1c00 mask leaves 0. So groupChanged is 6, and the value passed to J
        // below is (6 shr 3) and 0x70 = 0.
        val groupChanged = (((((dirty shl 3) and 0x70) or 0x180) shl 9) and 0x1c00) or 6
        if (restartComposer.i() !is f41) {
            gu6.c()
        }
        restartComposer.C()
        if (restartComposer.f()) {
            restartComposer.z(nodeFactory)
        } else {
            restartComposer.n()
        }
        restartComposer.D()
        val updater = wv60.a(restartComposer)
        wv60.c(updater, measurePolicy, nodeCompanion.d())
        wv60.c(updater, density, nodeCompanion.b())
        wv60.c(updater, layoutDirection, nodeCompanion.c())
        wv60.c(updater, viewConfiguration, nodeCompanion.f())
        restartComposer.c()
        skippableUpdate.J(s500.a(s500.b(restartComposer)), restartComposer, (groupChanged shr 3) and 0x70)
        restartComposer.w(2058660585)
        restartComposer.w(-1253624692)
        if (((((groupChanged shr 9) and 0xe) and 0xb) xor 2) == 0 && restartComposer.h()) {
            restartComposer.G()
        }
        restartComposer.N()
        restartComposer.N()
        restartComposer.q()
        restartComposer.N()
    }
    // Re-runs this function with the same modifier when the scope is invalidated.
    restartComposer.j()?.a { nextComposer: xu6, _: Int ->
        Box(modifier, nextComposer, changed or 1)
    }
}

/**
 * Returns a new policy object on each call; the alignment is used only when placing, and
 * propagateMinConstraints only to choose the child constraints.
 */
fun boxMeasurePolicy(
    alignment: k50,
    propagateMinConstraints: Boolean
): wun = object : wun {
    override fun b(
        measureScope: yun,
        measurables: List<tun>,
        constraints: Long
    ): xun {
        // With no children, the box reports i97.p and i97.o of the constraints as its size, and
        // its placement lambda does nothing.
        if (measurables.isEmpty()) {
            return yun.a.b(
                measureScope,
                i97.p(constraints),
                i97.o(constraints),
                null,
                {},
                4,
                null
            )
        }
        // When propagateMinConstraints is false, children are measured with the result of i97.e
        // for the constraints rather than with the incoming constraints.
        val contentConstraints = if (propagateMinConstraints) {
            constraints
        } else {
            i97.e(constraints, 0, 0, 0, 0, 10, null)
        }
        if (measurables.size == 1) {
            val measurable = measurables[0]
            val boxWidth: Int
            val boxHeight: Int
            val placeable: ocs
            // Example: i97.p 100 and i97.o 50, with a child of z0() 80 and u0() 120, give a box of
            // 100 by 120, because each side takes the larger of the constraint value and the
            // child's value.
            if (!measurable.matchesParentSize()) {
                placeable = measurable.X(contentConstraints)
                boxWidth = maxOf(i97.p(constraints), placeable.z0())
                boxHeight = maxOf(i97.o(constraints), placeable.u0())
            } else {
                // A lone match-parent-size child does not change the box size; it is measured with
                // i97.Companion.c built from the constraint values the box takes.
                boxWidth = i97.p(constraints)
                boxHeight = i97.o(constraints)
                placeable = measurable.X(
                    i97.Companion.c(
                        i97.p(constraints),
                        i97.o(constraints)
                    )
                )
            }
            return yun.a.b(measureScope, boxWidth, boxHeight, null, { placementScope: ocs.a ->
                placementScope.placeChild(placeable, measurable, measureScope.layoutDirection, boxWidth, boxHeight, alignment)
            }, 4, null)
        } else {
            // The slots follow the indices of measurables, so placement keeps list order across
            // the two passes.
            val placeables = arrayOfNulls<ocs>(measurables.size)
            // First measure non match parent size children to get the size of the Box.
            var hasMatchParentSizeChildren = false
            var boxWidth = i97.p(constraints)
            var boxHeight = i97.o(constraints)
            // Example: i97.p and i97.o both 0, with children of z0()/u0() 30/40 and 60/20, give a
            // box of 60 by 40. Match-parent-size children are skipped here and do not count toward
            // the size.
            measurables.forEachIndexed { index, measurable ->
                if (!measurable.matchesParentSize()) {
                    val placeable = measurable.X(contentConstraints)
                    placeables[index] = placeable
                    boxWidth = maxOf(boxWidth, placeable.z0())
                    boxHeight = maxOf(boxHeight, placeable.u0())
                } else {
                    hasMatchParentSizeChildren = true
                }
            }
            // Now measure match parent size children, if any.
            if (hasMatchParentSizeChildren) {
                // An unbounded size falls back to a minimum of 0.
                val matchParentSizeConstraints = l97.a(
                    if (boxWidth != Int.MAX_VALUE) boxWidth else 0,
                    boxWidth,
                    if (boxHeight != Int.MAX_VALUE) boxHeight else 0,
                    boxHeight
                )
                // With the 60 by 40 box above, these children are measured against l97.a(60, 60,
                // 40, 40).
                measurables.forEachIndexed { index, measurable ->
                    if (measurable.matchesParentSize()) {
                        placeables[index] = measurable.X(matchParentSizeConstraints)
                    }
                }
            }
            // The cast relies on the two passes together filling every slot; children are placed
            // in list order.
            return yun.a.b(measureScope, boxWidth, boxHeight, null, { placementScope: ocs.a ->
                placeables.forEachIndexed { index, placeable ->
                    placementScope.placeChild(
                        placeable as ocs,
                        measurables[index],
                        measureScope.layoutDirection,
                        boxWidth,
                        boxHeight,
                        alignment
                    )
                }
            }, 4, null)
        }
    }

    // Each of the four intrinsic overrides passes this policy and its arguments to a wun.a helper,
    // so the alignment and the flag play no part in them.
    override fun a(
        intrinsicMeasureScope: lkk,
        measurables: List<jkk>,
        size: Int
    ): Int = wun.a.b(this, intrinsicMeasureScope, measurables, size)

    override fun c(
        intrinsicMeasureScope: lkk,
        measurables: List<jkk>,
        size: Int
    ): Int = wun.a.d(this, intrinsicMeasureScope, measurables, size)

    override fun d(
        intrinsicMeasureScope: lkk,
        measurables: List<jkk>,
        size: Int
    ): Int = wun.a.a(this, intrinsicMeasureScope, measurables, size)

    override fun e(
        intrinsicMeasureScope: lkk,
        measurables: List<jkk>,
        size: Int
    ): Int = wun.a.c(this, intrinsicMeasureScope, measurables, size)
}

/**
 * Yields the value of s() only when it is an n23; otherwise it yields null.
 */
private fun getBoxChildData(measurable: tun): n23? {
    return measurable.s() as? n23
}

/**
 * A child without n23 data counts as not matching the parent size.
 */
private fun tun.matchesParentSize(): Boolean =
    getBoxChildData(this)?.h() ?: false

private fun ocs.a.placeChild(
    placeable: ocs,
    measurable: tun,
    layoutDirection: jll,
    boxWidth: Int,
    boxHeight: Int,
    alignment: k50
) {
    val boxChildData = getBoxChildData(measurable)
    // Per-child data, when present, replaces the box alignment with its c() value.
    val childAlignment = if (boxChildData == null) alignment else boxChildData.c()
    // The offset is the alignment's a() for the child size z0() by u0() against the box size and
    // layout direction, and it is handed to ocs.a.l.
    ocs.a.l(
        this,
        placeable,
        childAlignment.a(
            vdk.a(placeable.z0(), placeable.u0()),
            vdk.a(boxWidth, boxHeight),
            layoutDirection
        ),
        0.0f,
        2,
        null
    )
}

// The cached policy is keyed on the alignment and the propagateMinConstraints flag.
fun rememberBoxMeasurePolicy(
    alignment: k50,
    propagateMinConstraints: Boolean,
    composer: xu6,
    changed: Int
): wun {
    composer.w(2076429144)
    composer.w(-3686930)
    // Both O() calls run before the condition, so the || cannot skip the second one by
    // short-circuiting.
    val alignmentChanged = composer.O(alignment)
    val propagateChanged = composer.O(propagateMinConstraints)
    var cached = composer.x()
    // The policy is rebuilt when the alignment or the flag changed or the slot still holds the
    // xu6.Companion.a() value.
    if (alignmentChanged || propagateChanged || cached === xu6.Companion.a()) {
        // This pair reuses the shared DefaultBoxMeasurePolicy instead of allocating a new policy.
        cached = if (alignment == k50.Companion.o() && !propagateMinConstraints) {
            DefaultBoxMeasurePolicy
        } else {
            boxMeasurePolicy(alignment, propagateMinConstraints)
        }
        composer.o(cached)
    }
    composer.N()
    val measurePolicy = cached as wun
    composer.N()
    return measurePolicy
}

/**
 * Built once; rememberBoxMeasurePolicy returns this same instance for k50.Companion.o() with
 * false.
 */
val DefaultBoxMeasurePolicy: wun =
    boxMeasurePolicy(k50.Companion.o(), false)

// Measure policy for a box without children: it takes the minimum size and places nothing.
private val EmptyBoxMeasurePolicy: wun = object : wun {
    // The measurables are ignored, so any children passed in are neither measured nor placed.
    override fun b(
        measureScope: yun,
        measurables: List<tun>,
        constraints: Long
    ): xun = yun.a.b(measureScope, i97.p(constraints), i97.o(constraints), null, {}, 4, null)

    override fun a(
        intrinsicMeasureScope: lkk,
        measurables: List<jkk>,
        size: Int
    ): Int = wun.a.b(this, intrinsicMeasureScope, measurables, size)

    override fun c(
        intrinsicMeasureScope: lkk,
        measurables: List<jkk>,
        size: Int
    ): Int = wun.a.d(this, intrinsicMeasureScope, measurables, size)

    override fun d(
        intrinsicMeasureScope: lkk,
        measurables: List<jkk>,
        size: Int
    ): Int = wun.a.a(this, intrinsicMeasureScope, measurables, size)

    override fun e(
        intrinsicMeasureScope: lkk,
        measurables: List<jkk>,
        size: Int
    ): Int = wun.a.c(this, intrinsicMeasureScope, measurables, size)
}
