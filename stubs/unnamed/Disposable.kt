// Stands in for RxJava 2's io.reactivex.disposables.Disposable under the name that Kotlin callers use (Java callers are mended: README, "Outside libraries").
package unnamed

typealias Disposable = io.reactivex.disposables.Disposable
