// Stands in for RxJava 2's io.reactivex.disposables.CompositeDisposable under the name that Kotlin callers use (Java callers are mended: README, "Outside libraries").
package unnamed

typealias DisposableContainer = io.reactivex.disposables.CompositeDisposable
