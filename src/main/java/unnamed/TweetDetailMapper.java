/*
 * Converts a ContentDetails.Details into a ComposeDraft by copying each source value into a
 * builder setter, with nested objects serialized to bytes through ByteSerializer and a nested
 * Owner built from two of the fields.
 */
package unnamed;

public class TweetDetailMapper extends AbstractMapper<ContentDetails.Details, ComposeDraft> {
    /**
     * Each of the five byte fields uses the serializer for its own source type: thumbnail,
     * payload, preview, icon and data.
     */
    @Override
    public ComposeDraft transform(ContentDetails.Details obj) {
        // Several setters take values with different names, e.g. setPinned from isDismissed,
        // setLabel from getUrl, setHeader from getSource and setCount from getSortKey, while the
        // Owner takes getLabel as its name.
        ComposeDraft result = new ComposeDraft.Builder()
                .setTimestampMs(obj.getTimestampMs())
                .setTitle(obj.getTitle())
                .setPinned(obj.isDismissed())
                .setVisible(obj.isVisible())
                .setLocked(obj.isLocked())
                .setKey(obj.getKey())
                .setSubtitle(obj.getSubtitle())
                .setHeader(obj.getSource())
                .setSelected(obj.isSelected())
                .setDisplayText(obj.getDescription())
                .setCountValue(obj.getCount())
                .setLabel(obj.getUrl())
                .setAttachments(ByteSerializer.serialize(obj.getThumbnail(), AttachmentSerializer.SERIALIZER))
                .setPayload(ByteSerializer.serialize(obj.getPayload(), PromotedTweetInfo.SERIALIZER))
                .setOwner(new Owner.Builder()
                        .setName(obj.getLabel())
                        .setAuthor(obj.getAuthor())
                        .build())
                .setCount(obj.getSortKey())
                .setLocation(ByteSerializer.serialize(obj.getPreview(), Location.SERIALIZER))
                .setEnabled(obj.isEnabled())
                .setTimestamp(obj.getTimestamp())
                .setExtra(ByteSerializer.serialize(obj.getIcon(), DataRecord.SERIALIZER))
                .setData(ByteSerializer.serialize(obj.getData(), StringWrapper.SERIALIZER))
                .build();

        return result;
    }
}
