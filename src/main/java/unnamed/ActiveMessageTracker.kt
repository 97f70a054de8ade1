/*
 * Keeps a list of in-flight messages, each pairing a CardActionsProvider with the ResultSource
 * that delivers its results, so a message can be cancelled later by its data. trackMessage adds an
 * entry and subscribes to the source's results. The entry leaves the list only when those results
 * complete; cancelMessage cancels the match but does not remove it.
 */
package unnamed

class ActiveMessageTracker {
    val activeMessages: MutableList<ActiveMessage>

    class ActiveMessage(private val data: CardActionsProvider, private val observableMessage: ResultSource) {

        fun getData(): CardActionsProvider {
            return data
        }

        fun getObservableMessage(): ResultSource {
            return observableMessage
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActiveMessage) return false
            val that = other
            if (data != that.data) return false
            return if (observableMessage != that.observableMessage) false else true
        }

        override fun hashCode(): Int {
            var result = data.hashCode()
            result = 31 * result + observableMessage.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActiveMessage(data=$data, observableMessage=$observableMessage)"
        }

    }

    fun cancelMessage(data: CardActionsProvider) {
        // Matches by equals, so when equal data is tracked twice, only the first entry's source is
        // cancelled.
        val activeMessage = activeMessages.firstOrNull { it.getData() == data }
        if (activeMessage != null) {
            activeMessage.getObservableMessage().cancel()
        }
    }

    fun trackMessage(data: CardActionsProvider, observableMessage: ResultSource) {
        val message = ActiveMessage(data, observableMessage)
        activeMessages.add(message)
        val outcomeObservable = observableMessage
                .results()
                .doOnComplete { activeMessages.remove(message) }
        // The holder disposes the subscription itself once the results complete.
        val disposables = DisposableHolder()
        disposables.add(outcomeObservable
                .doOnComplete { disposables.dispose() }
                .subscribe { })
    }

    init {
        activeMessages = ArrayList()
    }
}
