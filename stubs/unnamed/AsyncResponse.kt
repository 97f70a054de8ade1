// Stands in for RxJava 2's io.reactivex.Single, under the name AsyncResponse that the Kotlin Retrofit interface BroadcastsApi returns (README, "Outside libraries").
package unnamed

typealias AsyncResponse<T> = io.reactivex.Single<T>
