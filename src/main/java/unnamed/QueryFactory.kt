/*
 * Builds a model query over country and name. An empty query binds a single argument and sorts by
 * country. Any other input prefix-matches both columns.
 */
package unnamed

class QueryFactory : BindingFactory<String> {
    override fun create(query: String): ModelQueryBuilder {
        // For a non-empty input, "ca" binds "ca%" twice. That matches rows whose name starts with
        // "ca", or rows where country equals name and country starts with "ca", and it lists
        // country-equals-name rows first.
        return if (query.isEmpty()) ModelQueryBuilder()
            .where(
                ContentValueBuilder.or("country = name", ContentValueBuilder.equalsArg("country")),
                arrayOf("")
            )
            .orderBy("country asc")
        else ModelQueryBuilder()
            .where(
                ContentValueBuilder.or(
                    ContentValueBuilder.and("country = name", ContentValueBuilder.likeArg("country")),
                    ContentValueBuilder.likeArg("name")
                ),
                arrayOf("$query%", "$query%")
            )
            .orderBy("name=country desc, name asc")
    }
}
