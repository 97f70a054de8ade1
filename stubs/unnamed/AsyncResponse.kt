// Stands in for RxJava 2's io.reactivex.Single, as the machine-named u100, under the name AsyncResponse that the Kotlin Retrofit interface BroadcastsApi returns (README, "Outside libraries").
package unnamed

typealias AsyncResponse<T> = u100<T>
