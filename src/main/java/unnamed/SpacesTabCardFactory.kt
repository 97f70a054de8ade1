/*
 * Binds CardItem list entries through ViewHolderBinder2 in STANDARD mode, using the given object
 * graph builder.
 */
package unnamed

import com.twitter.rooms.ui.tab.tabItem.card.di.SpacesTabCardObjectGraph

class SpacesTabCardFactory(builder: SpacesTabCardObjectGraph.Builder) : ViewHolderBinder2<ListItem2.CardItem>(
    ListItem2.CardItem::class.java,
    builder,
    ViewHolderBinder2.createOptions(BindingMode.STANDARD)
)
