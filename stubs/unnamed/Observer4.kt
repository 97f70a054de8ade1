// Stands in for RxJava 2's io.reactivex.Observer under the name that Kotlin callers use (Java callers are mended: README, "Outside libraries").
package unnamed

typealias Observer4<T> = io.reactivex.Observer<T>
