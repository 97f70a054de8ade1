package unnamed

/**
 * Loads a native library by its short name ("foo" for libfoo.so), with the loader's flags;
 * returns whether it was loaded now.
 */
interface LibraryLoaderDelegate {
    fun loadLibrary(shortName: String, flags: Int): Boolean
}
