/*
 * Loads past chat history and hands chat messages to a listener. loadChatHistory drops any earlier
 * subscription and then subscribes to the helper's history responses. On success each response
 * body is parsed and converted by a replay or live converter chosen per response. The events are
 * then filtered to chat-type entries at or before the cutoff, sorted by timestamp and shown. On
 * failure the error is wrapped and logged or reported.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import retrofit2.Response
import tv.periscope.chatman.api.HistoryResponse
import tv.periscope.model.chat.MessageType

class PastChatsInteractor(private val requestHelper: PastChatsRequestHelper, private val chatEventDelegate: ChatMessageListener) {
    private val disposables = CompositeDisposable()

    private val liveBuilder: ChatEventConverter.Live by lazy {
        ChatEventConverter.Live()
    }
    private val replayBuilder: ChatEventConverter.Replay by lazy {
        ChatEventConverter.Replay()
    }

    fun loadChatHistory(replay: Boolean, until: Long) {
        // Clearing first disposes the previous request, so an older response cannot reach the
        // listener after a newer call.
        disposables.clear()
        disposables.add(requestHelper.getHistoryResponses(replay).subscribe({ onHistoryLoaded(until, it) }) { throwable -> onHistoryError(throwable) })
    }

    private fun onHistoryLoaded(until: Long, responseList: List<Response<HistoryResponse>>) {
        val events = convertResponses(responseList)
        val filteredEvents = filterAndSortEvents(events, until)
        chatEventDelegate.showMessages(filteredEvents)
    }

    private fun onHistoryError(error: Throwable) {
        val loadHistoryError = Throwable("PastChatsInteractor: getChatHistory", error)
        // IO failures are only logged; any other error is reported.
        if (error is IOException) {
            ErrorReporter.log(loadHistoryError)
        } else {
            ErrorReporter.report(loadHistoryError)
        }
    }

    private fun convertResponses(responseList: List<Response<HistoryResponse>>) = mutableListOf<NumericValue>().apply {
        for (response in responseList) {
            // Responses without a body are skipped.
            response.body()?.let {
                val (isReplay, events) = ChatHistoryParser.parse(it)
                val builder = if (isReplay) replayBuilder else liveBuilder
                // Messages the converter maps to null are dropped.
                addAll(events.mapNotNull { message -> builder.convert(message) })
            }
        }
    }

    /**
     * Keeps events with timestamp at or below until, e.g. until 1000 keeps 1000 but drops 1001,
     * and sorts the survivors ascending by the same derived timestamp.
     */
    private fun filterAndSortEvents(replayEvents: List<NumericValue>, until: Long) = replayEvents.filter {
        val timeStamp = TimestampParser.toUnixMillis(it.bigValue, it.textValue, it.altBigValue)
        timeStamp <= until && it.toChatItem() == MessageType.Chat
    }.sortedWith(compareBy {
        val timeStamp = TimestampParser.toUnixMillis(it.bigValue, it.textValue, it.altBigValue)
        timeStamp
    })
}
