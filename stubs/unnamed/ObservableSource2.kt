// Stands in for RxJava 2's io.reactivex.ObservableSource under the name that Kotlin callers use (Java callers are mended: README, "Outside libraries").
package unnamed

typealias ObservableSource2<T> = io.reactivex.ObservableSource<T>
