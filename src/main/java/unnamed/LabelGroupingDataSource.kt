/*
 * Loads direct-message conversation labels and merges them into one entry per conversation id. It
 * offers a one-shot Single read from singleDataSource and a stream from observableDataSource. Both
 * pass the loaded list through groupLabelsByName and are set to work on the io and main-thread
 * schedulers.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class LabelGroupingDataSource(
    private val singleDataSource: DataSource<ConstantFunction, List<DMConversationLabel>>,
    private val observableDataSource: DataSource3<ConstantFunction, List<DMConversationLabel>>
) : DataSource2<ConstantFunction, Map<String, DMConversationLabel>> {

    /**
     * Despite its name, this groups by conversationId. Entries that share an id merge into one
     * label whose labelInfos are joined in list order, so entries for "c1" with [a] and [b] become
     * one entry with [a, b].
     */
    private fun groupLabelsByName(labels: List<DMConversationLabel>): Map<String, DMConversationLabel> {
        val groupedLabels = labels.groupBy { it.conversationId }
        return groupedLabels.mapValues { (conversationId, conversationLabels) ->
            val allLabelInfos = conversationLabels.flatMap { it.labelInfos }
            DMConversationLabel(conversationId, allLabelInfos)
        }
    }

    /**
     * Loads once from singleDataSource and passes groupLabelsByName and the two schedulers to the
     * chained calls.
     */
    override fun getLabelGroups(args: ConstantFunction): Single<Map<String, DMConversationLabel>> {
        return singleDataSource.load(args)
            .K( ::groupLabelsByName)
            .a0(Schedulers.io())
            .O(Schedulers2.mainThread())
    }

    /**
     * Regroups on every emission, subscribing on Schedulers.io() and delivering results on the main
     * thread.
     */
    override fun observeLabelGroups(args: ConstantFunction):
            io.reactivex.Observable<Map<String, DMConversationLabel>> {
        return observableDataSource.observe(args)
            .map(::groupLabelsByName)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers2.mainThread())
    }
}
