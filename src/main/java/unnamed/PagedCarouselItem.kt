/*
 * Wraps one carousel item, built through Builder. The builder counts as valid only once content is
 * set, and the constructor's non-null assertion depends on that.
 */
package unnamed

class PagedCarouselItem private constructor(builder: Builder) {
    @JvmField
    val content: CarouselItem = builder.content!!

    class Builder : ObjectBuilder<PagedCarouselItem>() {

        var content: CarouselItem? = null
            private set

        /**
         * Returns the same builder for chaining, and a later call overwrites earlier content.
         */
        fun setContent(pagedCarouselItemContent: CarouselItem): Builder {
            content = pagedCarouselItemContent
            return this
        }

        override fun isValidBase(): Boolean {
            return super.isValidBase() && content != null
        }

        override fun createInstance(): PagedCarouselItem {
            return PagedCarouselItem(this)
        }
    }
}
