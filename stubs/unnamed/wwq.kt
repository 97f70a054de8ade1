// Stands in for RxJava 2's io.reactivex.Observer under the machine name that Kotlin callers use (Java callers are mended: README, "Outside libraries").
package unnamed

typealias wwq<T> = io.reactivex.Observer<T>
