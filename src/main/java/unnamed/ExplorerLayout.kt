package unnamed

/** A unified card that lets the user explore a product: its components stand on slides, one slide a row. */
class ExplorerLayout(val rows: List<List<Component>>) : CardLayout() {

    override fun componentList(): List<Component> = rows.flatten()

    override fun equals(other: Any?): Boolean = other is ExplorerLayout && rows == other.rows

    override fun hashCode(): Int = rows.hashCode()

    class Builder : ObjectBuilder<ExplorerLayout>() {
        private var slides: List<List<Component>>? = null

        fun setSlides(slides: List<List<Component>>?): Builder = apply { this.slides = slides }

        override fun isValidBase(): Boolean = super.isValidBase() && slides != null

        override fun createInstance(): ExplorerLayout = ExplorerLayout(slides!!)
    }
}
