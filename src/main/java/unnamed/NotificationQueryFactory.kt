/*
 * Builds a ModelQueryBuilder from a SealedBase2 argument. The query is always ordered by _id
 * descending, so higher ids come first. Each argument subtype then adds exactly one where clause.
 */
package unnamed

class NotificationQueryFactory : BindingFactory<SealedBase2> {
    override fun create(args: SealedBase2): ModelQueryBuilder {
        val modelQueryBuilder = ModelQueryBuilder()
            .orderBy("_id DESC")
        when (args) {
            is GroupIdArg -> {
                modelQueryBuilder.whereWithArgs(AggregationFields.groupIdKey, arrayOf(args.groupId))
            }

            is AggregationDataArg -> {
                modelQueryBuilder.whereWithArgs(AggregationFields.aggregationDataKey, arrayOf(args.aggregationData))
            }

            is InteractionsArg -> {
                // The interactions case filters on the category key and binds no arguments.
                modelQueryBuilder.where(AggregationFields.categoryKey)
            }

            is NotificationIdArg -> {
                modelQueryBuilder.whereWithValues(AggregationFields.emptyKey, arrayOf(args.notificationId))
            }

            is LimitedAggregationDataArg -> {
                // Same filter as the aggregation-data case but capped at five rows; the limit is
                // passed as a string.
                modelQueryBuilder.whereWithArgs(AggregationFields.aggregationDataKey, arrayOf(args.aggregationData)).limit("5")
            }

            is ShowingArg -> {
                modelQueryBuilder.whereWithValues(AggregationFields.isShowingKey, arrayOf(args.showing))
            }
        }
        return modelQueryBuilder
    }
}
