/*
 * Supplies Spaces cards for any card data. The card info pairs the SpacesCard class with the
 * requested display mode. createCard assembles a SpacesCard from the activity, a CardDataProvider
 * bound to that activity and scribe association, a layout helper for the display mode, and the
 * injected launcher, event dispatcher, action handler, rounder, object graph builder and
 * navigator.
 */
package unnamed

import android.app.Activity
import com.twitter.rooms.cards.di.card.SpacesCardObjectGraph

class SpacesCardFactory(
    private val cardActionHandler: CardActionHandler,
    private val roomAutoplayEventDispatcher: RoomAutoplayEventDispatcher,
    private val spacesLauncherLazy: wfr<SpacesLauncher>,
    private val spacesCardObjectGraphBuilder: SpacesCardObjectGraph.Builder,
    private val viewRounder: ViewRounder,
    private val navigator: Navigator<*>,
) : BaseCardFactory() {
    override fun createCardInfo(displayMode: Behaviour, cardData: CardData): CardInfo {
        return CardInfo(SpacesCard::class.java, displayMode)
    }

    override fun isCardSupported(displayMode: Behaviour, cardData: CardData): Boolean {
        return true
    }

    override fun createCard(
        activity: Activity,
        displayMode: Behaviour,
        cardData: CardViewData,
        scribeAssociation: ScribeAssociation2?
    ): SpacesCard {
        val dataProvider = CardDataProvider(activity, scribeAssociation)
        return SpacesCard(
            activity,
            displayMode,
            dataProvider,
            spacesLauncherLazy,
            roomAutoplayEventDispatcher,
            cardActionHandler,
            CardLayoutHelper.create(activity, displayMode),
            scribeAssociation,
            viewRounder,
            spacesCardObjectGraphBuilder,
            navigator
        )
    }
}
