// Stands in for RxAndroid's io.reactivex.android.MainThreadDisposable under the name ListenerDisposable that the app's RxBinding-style observers extend.
package unnamed

typealias ListenerDisposable = io.reactivex.android.MainThreadDisposable
