package unnamed

import com.twitter.subsystem.jobs.profilemodule.JobsModuleEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are jobs module events.
internal class JobsModuleCollector<T>(
    private val delegate: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value is dropped silently, without an error.
        if (value is JobsModuleEvent) {
            delegate.emit(value)
        }
    }
}
