package unnamed

import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import kotlin.io.AccessDeniedException

/**
 * A sequence that walks a file tree: it yields [start] and every file and directory below it, recursively.
 *
 * @property start the file or directory to start a traversal from.
 */
class FileTreeWalker private constructor(
        private val start: File,
        private val direction: TraversalOrder = TraversalOrder.TOP_DOWN,
        private val onEnter: Transformer3<File, Boolean>?,
        private val onLeave: Transformer3<File, UnitValue>?,
        private val onFail: BinaryFunction2<File, IOException, UnitValue>?,
        private val maxDepth: Int = Int.MAX_VALUE)
    : LazySequence<File> {

    /**
     * No callbacks and no depth limit.
     */
    constructor(start: File, direction: TraversalOrder) : this(start, direction, null, null, null)

    override fun iterator(): Iterator<File> = FileIterator()

    /** Abstract class that encapsulate file visiting in some order, beginning from a given [root]. */
    private abstract class WalkNode(val root: File) {
        /**
         * Returns next file in this traversal order or
         * `null` if all files are visited.
         *
         * Think of [nextFile] as given with state and single `next()` operation, like on iterator.
         */
        abstract fun nextFile(): File?
    }

    private abstract class DirectoryNode(rootDir: File) : WalkNode(rootDir)

    /** Present a [FileTreeWalker] as an iterator that returns files in defined order. */
    private inner class FileIterator : ComputingIterator<File>() {
        /**
         * Holds one node per open directory level. The top node is the deepest one.
         */
        private val stack = ArrayDeque<WalkNode>()

        init {
            if (start.isDirectory) {
                stack.push(directoryNode(start))
            } else if (start.isFile) {
                stack.push(FileNode(start))
            } else {
                // If start is neither a directory nor a file (for example, it does not exist), the
                // walk yields nothing.
                done()
            }
        }

        private fun directoryNode(root: File) = when (direction) {
            TraversalOrder.TOP_DOWN -> TopDownDirectoryNode(root)
            TraversalOrder.BOTTOM_UP -> BottomUpDirectoryNode(root)
        }

        /** Returns next file in right order if it exists or `null` otherwise. */
        private fun advance(): File? {
            while (true) {
                // peek returns null on an empty deque, which ends the walk.
                val topNode = stack.peek() ?: break

                val entry = topNode.nextFile()

                // A node that returns null is finished and popped. A subdirectory gets its own
                // node only while the stack holds fewer than maxDepth nodes. Otherwise it is
                // returned without descending. With maxDepth 1, only start and its direct children
                // are yielded.
                if (entry == null) {
                    stack.pop()
                } else {
                    // `entry` is either `topNode.root` itself or one of its direct children.
                    if (entry == topNode.root || !entry.isDirectory || stack.size >= maxDepth) {
                        return entry
                    } else {
                        // The new node returns the directory itself first in top-down order, or
                        // after its subtree in bottom-up order.
                        stack.push(directoryNode(entry))
                    }
                }
            }

            return null
        }

        /**
         * Each call either sets the next file or marks the iteration done.
         */
        override fun computeNext() {
            val nextFile = advance()

            if (nextFile != null) {
                setNext(nextFile)
            } else {
                done()
            }
        }

        /** Visits the children of a directory before the directory itself. */
        private inner class BottomUpDirectoryNode(rootDir: File) : DirectoryNode(rootDir) {
            private var rootVisited = false
            private var children: Array<File>? = null
            private var childIndex = 0
            private var failed = false

            override fun nextFile(): File? {
                // Visit the entries of `root`'s subtree, putting `root` as last entry.
                //
                // We traverse the file tree recursively in depth-first search manner.
                // `rootVisited` being `true` means `root` itself has already been returned.

                // Should `root` children be listed now, unless listing them has failed?
                if (!failed && children == null) {
                    // When onEnter returns false, the directory is skipped together with its
                    // subtree. Neither root nor onLeave is produced.
                    if (onEnter?.invoke(root) == false) {
                        return null
                    }

                    // listFiles gives no guaranteed order, so sibling order can vary.
                    children = root.listFiles()
                    if (children == null) {
                        onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
                        // The failure is reported once, and the listing is not retried. The root
                        // is still returned afterwards.
                        failed = true
                    }
                }

                // Is any child left unvisited?
                if (children != null && childIndex < children!!.size) {
                    // return the child, thus, immediately visiting subtree
                    return children!![childIndex++]
                }

                //  `root` is completed (or failed)
                if (!rootVisited) {
                    // The root comes after all children. The following call runs onLeave and ends
                    // the node.
                    rootVisited = true
                    return root
                }
                onLeave?.invoke(root)
                return null
            }
        }

        /** Visits a directory before its children. */
        private inner class TopDownDirectoryNode(rootDir: File) : DirectoryNode(rootDir) {
            private var rootVisited = false
            private var children: Array<File>? = null
            private var childIndex: Int = 0

            override fun nextFile(): File? {
                if (!rootVisited) {
                    // When onEnter returns false, both the root and its children are skipped, and
                    // onLeave is not called.
                    if (onEnter?.invoke(root) == false) return null
                    rootVisited = true
                    return root
                } else {
                    // onLeave runs on the call after the last child is returned.
                    if (children != null && childIndex >= children!!.size) {
                        onLeave?.invoke(root)
                        return null
                    } else if (children == null) {
                        children = root.listFiles()

                        if (children == null) {
                            onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
                        }

                        // An empty or unlistable directory ends right away, after onLeave.
                        if (children == null || children!!.isEmpty()) {
                            onLeave?.invoke(root)
                            return null
                        }
                    }

                    return children!![childIndex++]
                }
            }
        }

        /** Visit only one file. */
        private inner class FileNode(rootFile: File) : WalkNode(rootFile) {
            /**
             * Yields the single file exactly once.
             */
            private var visited = false
            override fun nextFile(): File? {
                if (visited) {
                    return null
                } else {
                    visited = true
                    return root
                }
            }
        }
    }
}
