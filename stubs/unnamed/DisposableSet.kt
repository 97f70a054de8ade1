// Stand-in: RxJava's CompositeDisposable under the name that the app's Kotlin files use (DisposableSet).
package unnamed

typealias DisposableSet = io.reactivex.disposables.CompositeDisposable
