// Stands in for RxJava 2's io.reactivex.Maybe under the name that Kotlin callers use (Java callers are mended: README, "Outside libraries").
package unnamed

typealias BigPictureMaybe<T> = io.reactivex.Maybe<T>
