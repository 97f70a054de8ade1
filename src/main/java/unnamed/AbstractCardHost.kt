/*
 * Creates a Card by giving the display mode, the card data and a newly created view to a shared
 * object-graph builder. It adds the host's card context when there is one, then builds the graph
 * and casts its card. supportsCard always answers true, so every card is accepted.
 */
package unnamed

import android.app.Activity
import com.twitter.card.di.card.LegacyCardObjectGraph

abstract class AbstractCardHost(
    private val cardObjectGraphBuilder: LegacyCardObjectGraph.Builder,
    private val cardViewFactory: CardViewFactory2
) : CardHost() {

    override fun createCard(activity: Activity, displayMode: DisplayMode,
                            cardData: CardData3, scribeAssociation: ScribeAssociation2?): Card {
        val builder = cardObjectGraphBuilder
                .setDisplayMode(displayMode)
                .setCardInstanceData(cardData)
                .setView(cardViewFactory.create(activity, displayMode, cardData, scribeAssociation))
        // The card context is read once into a local for the null check. When it is null, the
        // builder gets no context at all.
        val context = cardContext
        if (context != null) {
            builder.setCardContext(context)
        }
        val graph = builder.build()
        // The entries are requested from the graph but not used here.
        graph.cardEntries

        return graph.card.cast()
    }

    override fun supportsCard(): Boolean {
        return true
    }
}
