/*
 * Builds a model query whose values bind the key's topicIds to the topic_id column.
 */
package unnamed

class TopicRequestFactory : BindingFactory<InterestKey> {

    override fun create(args: InterestKey): ModelQuery.ModelQueryBuilder {
        return (ModelQuery.ModelQueryBuilder()
                .withValues(ContentValueBuilder.column("topic_id", args.topicIds))) as ModelQuery.ModelQueryBuilder
    }

}
