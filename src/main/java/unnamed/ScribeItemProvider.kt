package unnamed

/** Gives the scribe item that describes the live broadcast now on screen, or null while there is none. */
interface ScribeItemProvider<T : JsonObjectWriter> {
    fun provideItem(): T?
}
