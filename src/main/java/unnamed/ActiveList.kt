/*
 * Acts as a list head that always reports itself active and returns itself as its list, with a
 * debug-only string form listing the handler nodes linked after the head.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

class ActiveList : NodeListHead(), JobListState {
    override fun isActive(): Boolean = true

    override fun getList(): ActiveList = this

    fun toStringWithState(state: String): String {
        // With two handler nodes h1 and h2 and state "Active", this yields List{Active}[h1, h2].
        // An empty list yields List{Active}[].
        val builder = StringBuilder().append("List{").append(state).append("}[")
        var first = true

        // Walk the nodes from the head until it is reached again, printing only handler nodes
        var node = next as LockFreeLinkedListNode
        // The nodes form a ring back to this head, so meeting this again ends the walk.
        while (node != this) {
            if (node is HandlerNode) {
                if (first) first = false else builder.append(", ")
                builder.append(node)
            }
            node = node.nextNode
        }
        return builder.append("]").toString()
    }

    override fun toString(): String =
        if (DebugFlags.isEnabled()) {
            toStringWithState("Active")
        } else {
            super.toString()
        }
}
