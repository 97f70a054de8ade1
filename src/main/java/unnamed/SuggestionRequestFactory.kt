/*
 * Returns a query builder that groups rows by reference_id and orders the groups by their largest
 * event_id, highest first.
 */
package unnamed

class SuggestionRequestFactory : BindingFactory<ConstantFunction> {
    override fun create(args: ConstantFunction): ModelQuery.Builder {
        with(ModelQuery.Builder()) {
            groupBy("reference_id")
            orderBy("MAX(event_id) DESC")
            return this
        }
    }

    companion object
}
