/*
 * A timeline item that carries an icon label and is built through its Builder. The builder reports
 * itself invalid until a label is set, and the constructor's !! throws if the label is missing.
 */
package unnamed

class InviteLabelTimelineItem private constructor(builder: Builder, type: Int) :
    EventBase(builder, type), EventBase.Attachments {

    @JvmField
    val iconLabel: IconLabel = builder.iconLabel!!

    class Builder : EventBase.Builder<InviteLabelTimelineItem, Builder>() {

        var iconLabel: IconLabel? = null
            private set

        // 50 is the item type
        override fun createInstance() = InviteLabelTimelineItem(this, 50)

        fun setIconLabel(iconLabel: IconLabel): Builder {
            this.iconLabel = iconLabel
            return this
        }

        override fun isValidBase() = super.isValidBase() && null != iconLabel
    }
}
