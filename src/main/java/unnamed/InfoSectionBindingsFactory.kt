/*
 * Builds the adapter spec for info-section lists by mapping each ListItem subclass to the binder
 * that renders it, wrapped in a TypeRegistry2.
 */
package unnamed

class InfoSectionBindingsFactory(
    private val infoHeaderBinder: InfoHeaderBinder,
    private val infoCardsBinder: CardsDelegateAdapter,
    private val infoBulletBinder: IconTextRowDelegate,
    private val infoTitleBinder: InfoTitleBinder,
    private val infoDescriptionBinder: DescriptionItemDelegate,
    private val infoButtonBinder: ActionButtonAdapter,
    private val infoImageBinder: ImageItemAdapter,
    private val infoSeekBarBinder: InfoSeekBarBinder
) : StateProvider2<ListItem> {

    /**
     * Each call builds a fresh map and registry. Some pairings differ from the type names:
     * TopMarginValue goes to the title binder, TopMarginPadding to the description binder and
     * DrawableValue to the button binder.
     */
    override fun get(): DmSearchAdapterSpec<ListItem> =
        TypeRegistry2(
            mapOf(
                ListItem.Header::class.java to infoHeaderBinder,
                ListItem.Section::class.java to infoCardsBinder,
                ListItem.IconLabel::class.java to infoBulletBinder,
                ListItem.TopMarginValue::class.java to infoTitleBinder,
                ListItem.TopMarginPadding::class.java to infoDescriptionBinder,
                ListItem.DrawableValue::class.java to infoButtonBinder,
                ListItem.ImageResource::class.java to infoImageBinder,
                ListItem.Progress::class.java to infoSeekBarBinder
            )
        )

}
