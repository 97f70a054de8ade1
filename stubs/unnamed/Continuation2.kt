// Stand-in: Kotlin's Continuation (kotlin.coroutines) under the name that the app's Kotlin files use (Continuation2).
package unnamed

typealias Continuation2<T> = kotlin.coroutines.Continuation<T>
