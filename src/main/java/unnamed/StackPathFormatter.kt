package unnamed

/**
 * Formats a condensed version of the path for debugging and information display purposes.
 *
 * Key names are delimited by a period; array frames contribute their current index.
 */
internal object StackPathFormatter {

    /**
     * Walks only the first stackSize frames. Array frames (1, 2) add a dot and their index; key
     * frames (3, 4, 5) add their name; other modes add nothing. For example, modes [3, 1], names
     * ["a", null] and indices [0, 2] give "a.2".
     */
    fun formatPath(
        stackSize: Int,
        stack: IntArray,
        pathNames: Array<String?>,
        pathIndices: IntArray): String {
        val builder = StringBuilder()
        var isFirst = true
        var i = 0
        while (i < stackSize) {
            // The index is taken and i advanced before the body runs, so the `continue` below
            // cannot skip the increment.
            val index = i++
            val mode = stack[index]
            if (mode == 1 || mode == 2) {
                // Write an array out along with its current index.
                builder.append('.')
                builder.append(pathIndices[index])
            } else if (mode == 3
                || mode == 4
                || mode == 5) {
                // Separate this key name from a previous one.
                if (!isFirst) {
                    builder.append('.')
                }

                // Skip over stack entries without a member field.
                val member = pathNames[index]
                if (member == null) {
                    continue
                }

                // Actually name the path entry.
                builder.append(member)
                isFirst = false
            }
        }
        return builder.toString()
    }
}
