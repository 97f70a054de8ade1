// Stand-in: Kotlin's standard library Sequence under the restored name IterableSequence (a typealias).
package unnamed

typealias IterableSequence<T> = kotlin.sequences.Sequence<T>
