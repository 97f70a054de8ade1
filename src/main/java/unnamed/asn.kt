/*
 * Subclass of csn that cannot be instantiated, because its constructor is private. Java callers
 * reach a through e as static methods on asn, and each returns what csn's method of the same name
 * returns.
 */
package unnamed

class asn private constructor() : csn() {
    // Static forwards to the csn implementations
    companion object {
        @JvmStatic
        fun a(i: Int): Int = csn.a(i)

        @JvmStatic
        fun b(d: Double): Int = csn.b(d)

        @JvmStatic
        fun c(f: Float): Int = csn.c(f)

        @JvmStatic
        fun d(d: Double): Long = csn.d(d)

        @JvmStatic
        fun e(f: Float): Float = csn.e(f)
    }
}
