/*
 * Implements CardViewFactory2 by inflating the CARD layout unattached, ignoring the display mode,
 * card data and scribe association.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

class CardViewInflater : CardViewFactory2 {

    override fun inflateCardView(
        activity: Activity,
        displayMode: Behaviour,
        cardData: CardData3,
        scribeAssociation: ScribeAssociation2?
    ): View = LayoutInflater.from(activity).inflate(CardLayouts.CARD, null, false)
}
