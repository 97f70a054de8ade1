/*
 * A timeline item that carries carousel content and is created only through its Builder, where
 * equality and hash depend on the content alone.
 */
package unnamed

class PagedCarouselItem2 private constructor(builder: Builder) : TimelineItem6(builder) {

    val content: PagedCarouselItemContent

    init {
        // Throws if the builder's content was never set, the same case in which isValid returns
        // false.
        content = builder.content!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the exact class matches, and fields inherited from TimelineItem6 are not compared.
        if (other?.javaClass != PagedCarouselItem2::class.java) return false
        other as PagedCarouselItem2
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }

    class Builder(itemId: Long) :
        TimelineItem6.Builder<PagedCarouselItem2, Builder>(itemId) {

        var content: PagedCarouselItemContent? = null
            private set

        fun setContent(pagedCarouselItemContent: PagedCarouselItemContent): Builder {
            content = pagedCarouselItemContent
            return this
        }

        override fun isValid(): Boolean = super.isValid() && content != null

        override fun build(): PagedCarouselItem2 = PagedCarouselItem2(this)
    }
}
