/*
 * Copies index, type, sort key and label from a CardSpec onto the given builder, and the tweet id
 * only when it is non-zero, then returns that same builder.
 */
package unnamed;

public class ItemBuilderMapper extends BaseMapper<CardSpec, CardDescriptorBuilder> {
    @Override
    public CardDescriptorBuilder map(CardSpec input, CardDescriptorBuilder output) {
        output
                .setIndex(input.index)
                .setType(input.type)
                .setSortKey(input.sortKey)
                .setLabel(input.label);

        long tweetId = input.tweetId;
        if (tweetId != 0L) output.setTweetId(tweetId);

        return output;
    }
}
