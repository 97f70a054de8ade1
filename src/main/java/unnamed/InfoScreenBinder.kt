/*
 * Maps each info-screen list item class to the delegate that binds it, and exposes that mapping as
 * a BinderRegistry through get(). The eight delegates come in through the constructor, and each
 * get() call wraps them in a new TypeRegistry2.
 */
package unnamed

class InfoScreenBinder constructor(
    private val infoHeaderBinder: HeaderDelegate,
    private val infoCardsBinder: CardsDelegateAdapter,
    private val infoBulletBinder: IconTextRowDelegate,
    private val infoTitleBinder: TitleDelegate,
    private val infoDescriptionBinder: DescriptionItemDelegate,
    private val infoButtonBinder: ActionButtonAdapter,
    private val infoImageBinder: ImageItemAdapter,
    private val infoRichTextBinder: RichTextDescriptionAdapter
) : StateProvider2 {

    /**
     * Items are keyed by their Java class, so an item type left out of this map has no binder
     * here. Because mapOf keeps the last value for a repeated key, listing a class twice would
     * drop the earlier delegate.
     */
    override fun get(): BinderRegistry<ListItem> = TypeRegistry2(
            mapOf(
                    Pair(ListItem.Header::class.java, infoHeaderBinder),
                    Pair(ListItem.Section::class.java, infoCardsBinder),
                    Pair(ListItem.IconLabel::class.java, infoBulletBinder),
                    Pair(ListItem.TopMarginValue::class.java, infoTitleBinder),
                    Pair(ListItem.TopMarginPadding::class.java, infoDescriptionBinder),
                    Pair(ListItem.DrawableValue::class.java, infoButtonBinder),
                    Pair(ListItem.ImageResource::class.java, infoImageBinder),
                    Pair(ListItem.DescriptionLog::class.java, infoRichTextBinder)
            )
    )
}
