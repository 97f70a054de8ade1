// Stand-in: Kotlin's TuplesKt.to (a kotlin.Pair of two values) under the restored names its callers use:
// PairFactory.pairOf, and pairOf at the top level. Its file class is named apart from the first commit's PairFactory.kt.
@file:JvmName("PairFactoryStubKt")

package unnamed

object PairFactory {
    @JvmStatic
    fun <A, B> pairOf(first: A, second: B): Pair<A, B> = first to second
}

fun <A, B> pairOf(first: A, second: B): Pair<A, B> = first to second
