// Stands in for RxJava 2's io.reactivex.Completable under the name CompletableResult that Kotlin callers use (Java callers are mended: README, "Outside libraries").
package unnamed

typealias CompletableResult = io.reactivex.Completable
