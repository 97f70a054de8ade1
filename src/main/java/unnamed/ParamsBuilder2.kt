/*
 * Builder whose result is a chainable Params, each setter returning Params for further calls.
 */
package unnamed

interface ParamsBuilder2: Buildable2<ParamsBuilder2.Params> {

    interface Params {
        fun withId(id: Long): Params
        fun withTitle(title: String): Params
        fun withFilter(filter: CesAnalyticsServiceLog): Params
        fun withCount(count: Int): Params
    }
}
