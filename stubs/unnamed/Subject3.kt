// Stands in for RxJava 2's io.reactivex.subjects.Subject under the name that Kotlin callers use (Java callers are mended: README, "Outside libraries").
package unnamed

typealias Subject3<T> = io.reactivex.subjects.Subject<T>
