/*
 * Copies an interest topic's id, title, subtitle, icon url, category, context and metadata onto a
 * topic entity builder and returns that same builder.
 */
package unnamed;

public class ItemBuilderMapper2 extends BuilderMapper<InterestTopic, TopicEntity.Builder> {
    @Override
    public TopicEntity.Builder populate(InterestTopic obj, TopicEntity.Builder builder) {
        return builder.setTopicId(obj.topicId)
                .setTitle(obj.title)
                .setSubtitle(obj.subtitle)
                .setIconUrl(obj.iconUrl)
                .setCategory(obj.category)
                .setContext(obj.context)
                .setMetadata(obj.metadata);
    }
}
