// Stands in for RxJava 2's io.reactivex.Single under the name AsyncResult that Kotlin callers use (Java callers are mended: README, "Outside libraries").
package unnamed

typealias AsyncResult<T> = io.reactivex.Single<T>
