// Stands in for RxJava 2's io.reactivex.Scheduler under the machine name that Kotlin callers use (Java callers are mended: README, "Outside libraries").
package unnamed

typealias uby = io.reactivex.Scheduler
