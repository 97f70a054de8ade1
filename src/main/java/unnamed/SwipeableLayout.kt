package unnamed

/** A unified card whose components stand on slides that the user swipes through, one slide a row. */
class SwipeableLayout(val rows: List<List<Component>>) : CardLayout() {

    override fun componentList(): List<Component> = rows.flatten()

    override fun equals(other: Any?): Boolean = other is SwipeableLayout && rows == other.rows

    override fun hashCode(): Int = rows.hashCode()

    class Builder : ObjectBuilder<SwipeableLayout>() {
        private var slides: List<List<Component>>? = null

        fun setSlides(slides: List<List<Component>>?): Builder = apply { this.slides = slides }

        override fun isValidBase(): Boolean = super.isValidBase() && slides != null

        override fun createInstance(): SwipeableLayout = SwipeableLayout(slides!!)
    }
}
