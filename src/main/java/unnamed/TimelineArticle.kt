/*
 * Models a timeline entity that carries an article summary. It is built through its Builder, which
 * stores the summary and counts as valid only once the summary is set. createInstance passes the
 * builder to the private constructor, which copies the summary into a public field.
 */
package unnamed

class TimelineArticle : Entity, Entity.Content {
    @JvmField
    val timelineArticleSummary: TimelineArticleSummary

    private constructor(builder: Builder, type: Int) : super(builder, type) {
        // The non-null assertion throws if an instance is created from a builder whose summary was
        // never set.
        timelineArticleSummary = builder.getTimelineArticleSummary()!!
    }

    class Builder : Entity.Builder<TimelineArticle, Builder>() {
        private var timelineArticleSummary: TimelineArticleSummary? = null

        override fun createInstance(): TimelineArticle {
            // The number is passed on to the base Entity constructor along with the builder.
            return TimelineArticle(this, 47)
        }

        fun getTimelineArticleSummary(): TimelineArticleSummary? {
            return timelineArticleSummary
        }

        fun setTimelineArticleSummary(timelineArticleSummary: TimelineArticleSummary): Builder {
            this.timelineArticleSummary = timelineArticleSummary
            return this
        }

        override fun isValid(): Boolean {
            // A builder without a summary fails validation even when the base checks pass.
            return super.isValid() && timelineArticleSummary != null
        }
    }
}
