// Stands in for RxAndroid's io.reactivex.android.MainThreadDisposable under the name DisposableBase that the app's RxBinding-style listeners (SeekBarChangeObservable, SwipeRefreshObservable) extend.
package unnamed

typealias DisposableBase = io.reactivex.android.MainThreadDisposable
