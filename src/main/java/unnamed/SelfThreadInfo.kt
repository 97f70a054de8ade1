package unnamed

/** The ids of the first (head) and last (tail) drafts of a self-threaded draft. */
data class SelfThreadInfo(val headId: Long, val tailId: Long)
