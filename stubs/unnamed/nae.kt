// Stands in for RxJava 2's io.reactivex.disposables.Disposable under the machine name that Kotlin callers use (Java callers are mended: README, "Outside libraries").
package unnamed

typealias nae = io.reactivex.disposables.Disposable
