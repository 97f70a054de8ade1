/*
 * Declares a buildable card descriptor whose nested fluent builder sets its identifying and
 * ordering fields, with every setter returning the builder so that calls chain.
 */
package unnamed;

public interface CardDescriptor extends Buildable2<CardDescriptor.CardDescriptorBuilder> {
    interface CardDescriptorBuilder extends BuilderBase.Editor<CardDescriptorBuilder> {
        CardDescriptorBuilder setLabel(String label);

        CardDescriptorBuilder setIndex(int index);

        CardDescriptorBuilder setSortKey(long sortKey);

        CardDescriptorBuilder setTweetId(long tweetId);

        CardDescriptorBuilder setType(int type);
    }
}
