// Stands in for RxJava 2's io.reactivex.Observable under the machine name `io.reactivex.a` that Kotlin callers use (Java callers are mended to Observable: README, "Outside libraries").
package io.reactivex

typealias a<T> = Observable<T>
