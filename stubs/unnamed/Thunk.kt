// Stands in for Kotlin's Function0 under the name that Kotlin callers use (unnamed/Thunk.kt is a copy of that interface, left out: README).
package unnamed

typealias Thunk<R> = () -> R
