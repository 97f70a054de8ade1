package unnamed

/** The source file that a declaration comes from; [NONE] where it has none. */
interface SourceFile {
    companion object {
        @JvmField
        val NONE: SourceFile = object : SourceFile {
            override fun toString(): String = "NO_SOURCE_FILE"
        }
    }
}
