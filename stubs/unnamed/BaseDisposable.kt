// Stands in for RxAndroid's io.reactivex.android.MainThreadDisposable under the name BaseDisposable that ViewFocusObservable's listener extends.
package unnamed

typealias BaseDisposable = io.reactivex.android.MainThreadDisposable
