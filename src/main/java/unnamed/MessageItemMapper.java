/*
 * Converts a stored MessageItemSchema.Row into a MessageItem by copying its columns into the
 * builder one by one.
 */
package unnamed;

public class MessageItemMapper extends AbstractMapper<MessageItemSchema.Row, MessageItem> {
    @Override
    public MessageItem transform(MessageItemSchema.Row item) {
        // Each row value passes through unchanged, so a new column needs its own setter call here
        // or it never reaches the built item.
        return (MessageItem) new MessageItem.Builder().setItemId(item.getItemId()).setType(item.getType()).setTitle(item.getTitle()).setSubtitle(item.getSubtitle()).setTag(item.getTag()).setLabel(item.getLabel()).setImageUrl(item.getImageUrl()).setActionUrl(item.getActionUrl()).setSortIndex(item.getSortIndex()).setCreatedAt(item.getCreatedAt()).setUpdatedAt(item.getUpdatedAt()).setMetadata(item.getMetadata()).build();
    }
}
