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
     * Builds a new registry on each call. Binders are keyed by exact ListItem subclass, so an item
     * type that is not listed here has no binder in this registry.
     */
    override fun get(): BinderRegistry<ListItem> = TypeRegistry2(
            mapOf(
                    PairFactory.pairOf(ListItem.Header::class.java, infoHeaderBinder),
                    PairFactory.pairOf(ListItem.Section::class.java, infoCardsBinder),
                    PairFactory.pairOf(ListItem.IconLabel::class.java, infoBulletBinder),
                    PairFactory.pairOf(ListItem.TopMarginValue::class.java, infoTitleBinder),
                    PairFactory.pairOf(ListItem.TopMarginPadding::class.java, infoDescriptionBinder),
                    PairFactory.pairOf(ListItem.DrawableValue::class.java, infoButtonBinder),
                    PairFactory.pairOf(ListItem.ImageResource::class.java, infoImageBinder),
                    PairFactory.pairOf(ListItem.DescriptionLog::class.java, infoRichTextBinder)
            )
    )
}
