// Stands in for RxJava 2's io.reactivex.subjects.PublishSubject under the name EventSubject that Kotlin callers use (Java callers are mended: README, "Outside libraries").
package unnamed

typealias EventSubject<T> = io.reactivex.subjects.PublishSubject<T>
