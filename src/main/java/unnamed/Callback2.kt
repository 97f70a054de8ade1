package unnamed

/**
 * A callback interface. The companion provides a no-op instance that can be assigned by default.
 */
interface Callback2
{
    fun call()

    companion object
    {
        // A single shared instance, so every empty() call returns the same object.
        private val emptyCallback: Callback2 = object : Callback2
        {
            override fun call() {}
        }

        fun empty(): Callback2 = emptyCallback
    }
}
