package unnamed

import io.reactivex.Scheduler

/**
 * The app's schedulers under the name that Kotlin files (and Java ones through INSTANCE or
 * statically) use: the same ones as [Schedulers2]. Observers of app state get their updates on the
 * main thread.
 */
object AppSchedulers {
    @JvmStatic
    fun mainThread(): Scheduler = Schedulers2.mainThread()

    @JvmStatic
    fun main(): Scheduler = Schedulers2.main()

    @JvmStatic
    fun io(): Scheduler = Schedulers2.io()

    @JvmStatic
    fun background(): Scheduler = Schedulers2.background()

    @JvmStatic
    fun computation(): Scheduler = Schedulers2.computation()

    @JvmStatic
    fun defaultScheduler(): Scheduler = Schedulers2.defaultScheduler()

    @JvmStatic
    fun observeScheduler(): Scheduler = Schedulers2.mainThread()

    @JvmStatic
    fun deliveryThread(): Scheduler = Schedulers2.mainThread()
}
