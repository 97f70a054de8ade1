package unnamed

class WorkerFactoryRegistry(workerFactories: Set<a490>) : ywd() {
    init {
        // Each factory is passed to d once, in the set's iteration order.
        for (factory in workerFactories) {
            d(factory)
        }
    }
}
