/*
 * Three placement lambdas that compute a start, center or end offset from a layout and an item.
 */
package unnamed

object LayoutOffsets {
    val startOffset = { layout: o900, item: p900 -> layout.g() }

    val centerOffset = { layout: o900, item: p900 ->
        layout.g() + (layout.f() - layout.g() - item.c()) / 2
    }

    val endOffset = { layout: o900, item: p900 ->
        layout.f() - item.c()
    }
}
