package unnamed

import com.twitter.rooms.ui.tab.tabItem.sectionHeader.di.SpacesTabSectionHeaderObjectGraph

/**
 * Binds SpacesTabItem.SectionHeaderItem entries to view holders inflated from the section-header
 * layout, handing the given object-graph builder to ViewHolderBinder2.
 */
class SectionHeaderObjectGraphProvider(builder: SpacesTabSectionHeaderObjectGraph.Builder) :
    ViewHolderBinder2<SpacesTabItem.SectionHeaderItem>(
        SpacesTabItem.SectionHeaderItem::class.java,
        builder,
        ViewHolderBinder2.fromLayout(SpacesTabLayouts.sectionHeader)
    )
