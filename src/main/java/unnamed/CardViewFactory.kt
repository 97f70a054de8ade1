/*
 * Builds a card view by inflating the card layout through the activity's LayoutInflater.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

/**
 * Inflates the card view.
 */
class CardViewFactory : CardViewFactory2 {
    override fun createView(
        activity: Activity,
        displayMode: Behaviour,
        cardData: CardData3,
        scribeAssociation: ScribeAssociation2?
    ): View {
        // With a null root and attachToRoot false, the inflated view comes back detached for the
        // caller to place.
        val result = LayoutInflater.from(activity).inflate(CardLayouts.card, null, false)
        return result
    }
}
