/*
 * Implements a coroutine context as a linked chain: each node holds one element and points left to
 * the older part, and the innermost left is a single plain element. Lookup, folding, equality and
 * key removal all walk this chain, and equality compares element counts before checking
 * membership.
 */
package unnamed

import java.io.Serializable

/**
 * A context made of a [left] context with one more [element] added to it.
 * Lookups check [element] first and then walk down the chain of [left] contexts.
 */
class CombinedCoroutineContext internal constructor(
    private val left: CoroutineContext,
    private val element: CoroutineContext.Element
) : CoroutineContext, Serializable {

    /**
     * An element counts as contained only when the value found under its own key equals it.
     */
    private fun containsElement(element: CoroutineContext.Element): Boolean {
        return get(element.key) == element
    }

    private fun containsAllElements(context: CombinedCoroutineContext): Boolean {
        var cur = context
        while (true) {
            if (!containsElement(cur.element)) return false
            val next = cur.left
            if (next is CombinedCoroutineContext) {
                cur = next
            } else {
                return containsElement(next as CoroutineContext.Element)
            }
        }
    }

    /**
     * Starts at 2 because the innermost node holds two elements, its own and a plain left element;
     * a chain of three nodes therefore counts 4.
     */
    private fun countElements(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedCoroutineContext ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean {
        // Equal counts plus every element of this being found in other means both hold the same
        // elements, whatever their order in the chain.
        return this === other || (other is CombinedCoroutineContext && other.countElements() == countElements() &&
                other.containsAllElements(this))
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    /**
     * The left part is folded first, so operation sees elements from oldest to newest.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation.invoke(left.fold(initial, operation), element)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedCoroutineContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * If this node's element has the key, dropping it leaves just left; otherwise removal
     * recurses, reusing this node when nothing changed and collapsing to the bare element when
     * left becomes empty.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedCoroutineContext(newLeft, element)
        }
    }

    /**
     * Lists the elements of this context, separated by ", " and surrounded by brackets.
     */
    override fun toString(): String {
        return "[" + fold("") { acc: String, element ->
            if (acc.isEmpty()) "" + element else "$acc, $element"
        } + "]"
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return super.plus(context)
    }

}
