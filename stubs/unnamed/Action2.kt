// Stands in for RxJava 2's io.reactivex.functions.Action under the name that Kotlin callers use (Java callers are mended: README, "Outside libraries").
package unnamed

typealias Action2 = io.reactivex.functions.Action
