package unnamed

class QueryFactory : BindingFactory<String> {
    override fun create(query: String): ModelQueryBuilder {
        // A non-empty query is matched as a prefix, so "fr" becomes "fr%". Rows where name equals
        // country sort first, then by name.
        return if (query.isEmpty()) ModelQueryBuilder()
            .where(
                ContentValueBuilder.combine("country = name", ContentValueBuilder.equal("country", ""))
            )
            .orderBy("country asc")
        else ModelQueryBuilder()
            .where(
                ContentValueBuilder.combine(
                    ContentValueBuilder.conditional(
                        "country = name",
                        ContentValueBuilder.like("country", "$query%")
                    ),
                    ContentValueBuilder.like("name", "$query%")
                )
            )
            .orderBy("name=country desc, name asc")
    }
}
