/*
 * Pins and unpins direct-message conversations on the server and mirrors the outcome into a local
 * label store, reporting back through callbacks. reset fetches the full set of conversation labels
 * and replaces the local pinned list with it. pin checks the locally stored pinned count against a
 * maximum before sending any request, and unpin sends a delete request and then removes the
 * conversation locally. Every subscription goes into one CompositeDisposable, which is disposed
 * when releaseCompletable completes.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ConversationPinController(
    private val owner: UserIdentifier,
    private val httpRequestController: RequestDispatcher,
    private val localConversationLabelRepository: ConversationLabelsStore,
    private val releaseCompletable: CompletableAction
) : ConversationPinner {
    /**
     * Shared by reset, pin and unpin. Once it is disposed, any disposable added to it is disposed
     * at once, so subscriptions made after release do not stay alive.
     */
    private val disposables = CompositeDisposable()

    init {
        releaseCompletable.onCompleteRun { disposables.dispose() }
    }

    override fun reset() {
        val getConversationLabelsRequest = DmGetConversationLabelsRequest(owner)
        val disposable = httpRequestController
            .execute<ConversationLabels>(getConversationLabelsRequest)
            .a0(Schedulers.io())
            .O(Schedulers.io())
            .W { conversationLabels, error ->
                onConversationLabelsFetched(conversationLabels, error)
            }
        disposables.add(disposable)
    }

    override fun pinConversation(
        conversationId: kotlin.String,
        localPinnedState: kotlin.Boolean,
        onPinOperationComplete: (ConversationPinner.PinResult) -> Unit,
        onPinnedLimitExceeded: () -> Unit
    ) {
        // localPinnedState is the state the caller wants: true pins the conversation and false
        // unpins it.
        if (localPinnedState) {
            pin(
                conversationId,
                onPinOperationComplete,
                onPinnedLimitExceeded
            )
        } else {
            unpin(conversationId, onPinOperationComplete)
        }
    }

    private fun pin(
        conversationId: kotlin.String,
        onPinOperationComplete: (ConversationPinner.PinResult) -> Unit,
        onPinnedLimitExceeded: () -> Unit
    ) {
        val addConversationLabelRequest = DMAddConversationLabelRequest(conversationId, PinnedItemType.PINNED, owner)
        // The limit is checked against the locally stored count, so it is only as current as the
        // last reset or local save.
        val disposable = localConversationLabelRepository.countPinned()
            .a0(Schedulers.io())
            .A { numberOfPinned ->
                if (numberOfPinned < getMaxPinnedConversations()) {
                    httpRequestController.execute(addConversationLabelRequest)
                } else {
                    Single.just(
                        DmConversationLabelResult(
                            PinnedFailure(
                                PinnedConversationError.EXCEEDED_MAX_PINNED_CONVERSATIONS,
                                "Client-side failure: User attempted to exceed max pinned conversations"
                            )
                        )
                    )
                }
            }
            .O(Schedulers.io())
            .K {
                it.result.apply {
                    // Only a successful label info is saved locally. Failures, including the
                    // synthetic limit failure, leave the store unchanged.
                    if (this is DmConversationLabelInfo) {
                        localConversationLabelRepository.savePinned(conversationId, this)
                    }
                }
            }
            .O(AndroidSchedulers.mainThread())
            .W { conversationLabelResult, _ ->
                when (conversationLabelResult) {
                    is PinnedFailure -> {
                        // Only the client-side limit error calls onPinnedLimitExceeded, and it
                        // runs before onPinOperationComplete. Other failures only report success
                        // = false.
                        if (conversationLabelResult.error == PinnedConversationError.EXCEEDED_MAX_PINNED_CONVERSATIONS) {
                            onPinnedLimitExceeded.invoke()
                        }
                        onPinOperationComplete.invoke(ConversationPinner.PinResult.Pin(false))
                    }
                    is DmConversationLabelInfo -> {
                        onPinOperationComplete.invoke(ConversationPinner.PinResult.Pin(true))
                    }
                    // Handle any other unexpected cases
                    else -> {
                        onPinOperationComplete.invoke(ConversationPinner.PinResult.Pin(false))
                    }
                }
            }
        disposables.add(disposable)
    }

    private fun unpin(
        conversationId: kotlin.String,
        onPinOperationComplete: (ConversationPinner.PinResult) -> Unit
    ) {
        val removeConversationLabelRequest =
            DmDeleteConversationLabelRequest(conversationId, PinnedItemType.PINNED, owner)
        val disposable = httpRequestController
            .execute<ConstantFunction>(removeConversationLabelRequest)
            .a0(Schedulers.io())
            .O(Schedulers.io())
            .w {
                localConversationLabelRepository.deletePinned(conversationId)
            }
            .O(AndroidSchedulers.mainThread())
            .W { _, error ->
                onPinOperationComplete.invoke(ConversationPinner.PinResult.UnPin(error == null))
            }
        disposables.add(disposable)
    }

    private fun onConversationLabelsFetched(conversationLabels: ConversationLabels?, error: Throwable?) {
        if (conversationLabels != null) {
            // A null result, as happens after an error, leaves the local pinned list as it was.
            // Otherwise the whole pinned list is replaced, not merged.
            localConversationLabelRepository.replacePinned(conversationLabels.labels.items)
        }
    }
}
