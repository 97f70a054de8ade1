/*
 * Keeps conversation labels in a table. A reader counts pinned labels, and a writer adds single
 * label rows, pins a conversation or rewrites the labels inside one transaction. The count is
 * returned as an RxJava Single on the io scheduler, while writes run on the caller's thread.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ConversationLabelsRepository(
    private val conversationLabelsSourceWriter: TableWriter<ConversationLabelBuilder>,
    private val conversationLabelsSourceReader: BaseContentStoreDatabase<ConversationLabelInfo>
) : ConversationLabelsStore {

    override fun countPinned(): Single<Int> {
        // The query runs once per subscription, and subscribeOn moves it onto an io thread.
        return Single.fromCallable { countPinnedLabels() }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
    }

    private fun countPinnedLabels(): Int {
        // Counts the rows whose label column equals the string form of PINNED.
        return conversationLabelsSourceReader.getFormattedCount(
            column("label", ConversationLabelType.PINNED.toString())
        )
    }

    override fun writeLabel(conversationId: String, labelInfo: DmConversationLabelInfo) {
        conversationLabelsSourceWriter.rowWriter.apply {
            row.apply {
                setConversationId(conversationId)
                setCreated(labelInfo.createdAt)
                setLabel(labelInfo.labelType.toString())
            }
            put()
        }
    }

    override fun pinConversation(conversationId: String) {
        conversationLabelsSourceWriter.putRow(
            combine(
                column("conversation_id", conversationId),
                column("label", ConversationLabelType.PINNED.toString())
            )
        )
    }

    override fun replaceLabels(conversationLabels: List<DMConversationLabel>) {
        val transaction = conversationLabelsSourceWriter.transaction
        try {
        conversationLabelsSourceWriter.rowWriter.apply {
            conversationLabelsSourceWriter.putRow(null)
            // Each label info becomes its own row, so a conversation with two label infos gives
            // two rows.
            conversationLabels.forEach { conversationLabel ->
                conversationLabel.labelInfos.forEach { labelInfo ->
                    row.apply {
                        setConversationId(conversationLabel.conversationId)
                        setCreated(labelInfo.createdAt)
                        setLabel(labelInfo.labelType.toString())
                    }
                    put()
                }
            }
        }
        // Reached only if every put returned without throwing, while close in finally runs either
        // way.
        transaction.markSuccessful()
        } finally {
        transaction.close()
        }
    }
}
