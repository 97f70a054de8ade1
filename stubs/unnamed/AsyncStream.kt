// Stand-in: RxJava's Observable under the name AsyncStream that the app's Kotlin files give it.
package unnamed

typealias AsyncStream<T> = io.reactivex.Observable<T>
