/*
 * Turns a list id into a model query builder that matches rows with that lists_ev_id.
 */
package unnamed

class ListEvIdQueryFactory : BindingFactory<Long> {
    override fun create(input: Long): ModelQuery.Builder {
        return buildListQuery(input)
    }

    fun buildListQuery(listId: Long): ModelQuery.Builder {
        // The id is bound as a string argument, and the limit keeps at most one matching row.
        return ModelQuery.Builder()
                .where("lists_ev_id=?", arrayOf(listId.toString()))
                .limit("1")
    }
}
