/*
 * Walks a DiffNode tree depth-first and checks that each node's diff sources include all expected
 * sources. Each failure is logged and collected with a slash-separated key path built from the
 * stack of ancestors. After the walk, collected errors either throw, are reported, or are left
 * alone, depending on ConfigProvider7.
 */
package unnamed

import java.util.ArrayDeque

class SchemaValidator(vararg expectedSources: DiffSource) : DiffVisitor {
    private val expectedSources = mutableSetOf<DiffSource>()
    private val pathStack = ArrayDeque<DiffNode>()
    private val errors = mutableListOf<String>()

    init {
        this.expectedSources.addAll(expectedSources)
    }

    private fun validateNode(node: DiffNode) {
        // With no expected sources, containsAll is true and no node fails.
        if (node.getDiffSources().containsAll(expectedSources).not()) {
            val errorMessage = "SCHEMA_ERROR: found node: $node, expected sources: $expectedSources, " +
                    "at path ${buildPathString(node)}"
            Logger4.getInstance().error(TAG, errorMessage)
            errors.add(errorMessage)
        }
    }

    /**
     * A root "a" alone gives "/ a"; a leaf "b" with stack [a] gives "/ a / b".
     */
    private fun buildPathString(leafNode: DiffNode) =
        pathStack.joinToString(" / ", "/ ", if (pathStack.isEmpty()) leafNode.key else " / ${leafNode.key}", transform = { it.key })

    private fun visitNode(node: DiffNode) {
        validateNode(node)

        // Pushed after validation so the node's own key is not repeated in its path; popped after
        // its children so siblings see only their shared ancestors.
        pathStack.addLast(node)

        node.getChildren().forEach { child -> visitNode(child) }

        pathStack.removeLast()
    }

    override fun validate(node: DiffNode) {
        visitNode(node)

        if (errors.isNotEmpty()) {
            val config = ConfigProvider7.get()
            val errorSummary = errors.joinToString(prefix = "SCHEMA_ERROR\n", separator = "\n") { it }
            // Strict mode wins over reporting; the report wraps a fresh exception and carries the
            // full summary as its message.
            if (config.isStrictMode()) {
                throw IllegalStateException(errorSummary)
            } else if (config.isReportingEnabled()) {
                val e = IllegalStateException("SCHEMA_ERROR")
                ErrorReporter3.report(ErrorReport(e).withMessage("SCHEMA_ERROR", errorSummary))
            }
        }
    }

    companion object {
        private val TAG = SchemaValidator::class.java.simpleName
    }
}
