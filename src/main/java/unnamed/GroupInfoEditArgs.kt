package unnamed

/** How a DM group's info screen opens: whether its fields can be edited and its rows selected, and its mode. */
class GroupInfoEditArgs private constructor(
    val editable: Boolean,
    val selectable: Boolean,
    val mode: URT
) {
    class Builder {
        private var editable = true
        private var selectable = true
        private var mode = URT.GROUP_INFO

        fun setEditable(editable: Boolean) = apply { this.editable = editable }
        fun setSelectable(selectable: Boolean) = apply { this.selectable = selectable }
        fun setMode(mode: URT) = apply { this.mode = mode }
        fun build() = GroupInfoEditArgs(editable, selectable, mode)
    }
}
