package unnamed

/** The model query's builder, under the name that its Kotlin callers give it unqualified. */
typealias ModelQueryBuilder = ModelQuery.ModelQueryBuilder
