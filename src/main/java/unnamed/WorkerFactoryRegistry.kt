package unnamed

import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkerFactory

class WorkerFactoryRegistry(workerFactories: Set<WorkerFactory>) : DelegatingWorkerFactory() {
    init {
        // Each factory is passed to addFactory once, in the set's iteration order.
        for (factory in workerFactories) {
            addFactory(factory)
        }
    }
}
