/*
 * Describes one row of an action sheet as an immutable data class: icon, action id, title,
 * optional subtitle, colours, divider flag and accessibility texts. Instances come from the
 * constructors or from the fluent Builder, whose setters each return the same builder so calls
 * chain before createInstance copies every field into the data class. The nested adapter writes an
 * item as a fixed sequence of ints, strings and a boolean. It rebuilds the item by feeding those
 * values back through the Builder in the same order, and ADAPTER exposes it as the shared
 * serializer.
 */
package unnamed

import androidx.annotation.ColorRes

data class ActionSheetItem2(

        val drawableRes: Int,

        val actionId: Int,

        val title: String,

        val subtitle: String? = null,


        @ColorRes
        val colorRes: Int = 0,

        val hasDivider: Boolean = false,

        @ColorRes
        val iconColorRes: Int = colorRes,

        val titleContentDescription: String? = null,

        val subtitleContentDescription: String? = null,

        val bceLabel: String? = null,

        val titleAccessibilityAction: String? = null) {


    /**
     * Leaves subtitle null and delegates to the four-argument form, so both colours end at 0 and
     * the remaining optional fields take their defaults.
     */
    constructor(drawableRes: Int, actionId: Int, title: String) : this(drawableRes, actionId, title, null)


    /**
     * Passes colorRes 0 explicitly, and the primary constructor then derives iconColorRes from it,
     * which also gives 0.
     */
    constructor(drawableRes: Int, actionId: Int, title: String, subtitle: String?) : this(drawableRes, actionId, title, subtitle, 0)


    /**
     * Replaces the generated toString so it prints under the ActionSheetItem label, listing all
     * eleven properties in declaration order.
     */
    override fun toString(): String {
        return "ActionSheetItem(drawableRes=$drawableRes, actionId=$actionId, title=$title, subtitle=$subtitle, colorRes=$colorRes, hasDivider=$hasDivider, iconColorRes=$iconColorRes, titleContentDescription=$titleContentDescription, subtitleContentDescription=$subtitleContentDescription, bceLabel=$bceLabel, titleAccessibilityAction=$titleAccessibilityAction)"
    }


    class Builder : unnamed.Builder<ActionSheetItem2> {

        private var drawableRes: Int = 0

        private var actionId: Int = 0

        @ColorRes
        private var colorRes: Int = 0

        /**
         * Starts at 0 and is always passed to the constructor, so a built item does not inherit
         * its icon colour from colorRes unless setIconColorRes is called.
         */
        @ColorRes
        private var iconColorRes: Int = 0

        private var hasDivider: Boolean = false

        private var titleContentDescription: String? = null

        private var subtitleContentDescription: String? = null

        private var bceLabel: String? = null

        private var titleAccessibilityAction: String? = null

        private var subtitle: String? = null

        /**
         * The empty default keeps title non-null when neither a constructor nor setTitle supplies
         * one.
         */
        private var title: String = ""

        constructor() {}


        constructor(drawableResId: Int, title: String) {
            this.drawableRes = drawableResId
            this.title = title
        }


        constructor(drawableResId: Int, title: String, subtitle: String) {
            this.drawableRes = drawableResId
            this.title = title
            this.subtitle = subtitle
        }


        /**
         * Passes the fields by position, so this argument order must follow the primary
         * constructor's parameter order, because most neighbouring parameters share a type and a
         * swap would still compile.
         */
        override fun createInstance(): ActionSheetItem2 {
            return ActionSheetItem2(this.drawableRes, this.actionId, this.title, this.subtitle, this.colorRes, this.hasDivider, this.iconColorRes, this.titleContentDescription, this.subtitleContentDescription, this.bceLabel, this.titleAccessibilityAction)
        }


        fun setActionId(actionId: Int): Builder {
            this.actionId = actionId
            return this
        }


        fun setBceLabel(label: String?): Builder {
            bceLabel = label
            return this
        }


        fun setColorRes(@ColorRes colorResId: Int): Builder {
            colorRes = colorResId
            return this
        }


        fun setDrawableRes(drawableResId: Int): Builder {
            drawableRes = drawableResId
            return this
        }


        fun setHasDivider(hasDivider: Boolean): Builder {
            this.hasDivider = hasDivider
            return this
        }


        fun setIconColorRes(@ColorRes iconColorResId: Int): Builder {
            iconColorRes = iconColorResId
            return this
        }


        fun setSubtitle(subtitle: String?): Builder {
            this.subtitle = subtitle
            return this
        }


        fun setSubtitleContentDescription(cd: String?): Builder {
            subtitleContentDescription = cd
            return this
        }


        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }


        fun setTitleAccessibilityAction(titleA11yAction: String?): Builder {
            titleAccessibilityAction = titleA11yAction
            return this
        }


        fun setTitleContentDescription(cd: String?): Builder {
            titleContentDescription = cd
            return this
        }
    }

    /**
     * Private, so other code reaches it only through ADAPTER.
     */
    private class ActionSheetItemAdapter : Serializer<ActionSheetItem2, Builder>() {

        override fun createBuilder(): Builder {
            return ActionSheetItem2.Builder();
        }

        /**
         * Reads the values in exactly the order writeTo emits them, starting with actionId and
         * then drawableRes; a mismatch would silently swap ints or strings rather than fail. The
         * version argument is not used, and a null title in the stream makes the !! throw.
         */
        override fun readFrom(input: Input, builder: Builder, version: Int) {
            builder.setActionId(input.readInt())
                    .setDrawableRes(input.readInt())
                    .setColorRes(input.readInt())
                    .setTitle(input.readString()!!)
                    .setSubtitle(input.readString())
                    .setHasDivider(input.readBoolean())
                    .setIconColorRes(input.readInt())
                    .setTitleContentDescription(input.readString())
                    .setSubtitleContentDescription(input.readString())
                    .setBceLabel(input.readString())
                    .setTitleAccessibilityAction(input.readString())

        }

        /**
         * Emits eleven values, and any field added here must be read back at the same position in
         * readFrom.
         */
        override fun writeTo(output: Output<*>, actionSheetItem: ActionSheetItem2) {
            output
                    .writeInt(actionSheetItem.actionId)
                    .writeInt(actionSheetItem.drawableRes)
                    .writeInt(actionSheetItem.colorRes)
                    .writeString(actionSheetItem.title)
                    .writeString(actionSheetItem.subtitle)
                    .writeBoolean(actionSheetItem.hasDivider)
                    .writeInt(actionSheetItem.iconColorRes)
                    .writeString(actionSheetItem.titleContentDescription)
                    .writeString(actionSheetItem.subtitleContentDescription)
                    .writeString(actionSheetItem.bceLabel)
                    .writeString(actionSheetItem.titleAccessibilityAction)
        }
    }

    companion object {

        @JvmField
        val ADAPTER: Serializer2<ActionSheetItem2> = ActionSheetItemAdapter()
    }

}
