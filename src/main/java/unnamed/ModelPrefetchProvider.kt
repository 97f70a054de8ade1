/*
 * Supplies model prefetcher bindings and the IO scheduler through default interface methods.
 */
package unnamed

import unnamed.Scheduler
import unnamed.Schedulers
import dagger.Lazy

interface ModelPrefetchProvider {
    /**
     * The Lazy is only resolved when the flag is enabled, so a disabled flag never builds the
     * prefetcher and yields an empty set.
     */
    fun provideModelPrefetchers(modelPrefetcher: Lazy<ModelPrefetcher>): Set<ModelPrefetcher> =
        if (ModelPrefetchController.Companion.isEnabled) {
            setOf(modelPrefetcher.get())
        } else {
            emptySet()
        }

    fun bindModelPrefetcher(modelPrefetcher: ModelPrefetchController): ModelPrefetcher = modelPrefetcher

    val ioScheduler: Scheduler
        get() = Schedulers.io()
}
