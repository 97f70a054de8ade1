/*
 * Copies a source item into a destination builder field by field.
 */
package unnamed;

public class ItemMapper extends BaseMapper<ItemSource, ItemBuilder.Builder> {
    @Override
    public ItemBuilder.Builder map(ItemSource source, ItemBuilder.Builder destination) {
        // Sets fourteen fields, each copied one-to-one from the source field of the same name. The
        // return value is whatever the last setter in the chain returns.
        return destination
            .setType(source.type)
            .setId(source.id)
            .setTitle(source.title)
            .setSubtitle(source.subtitle)
            .setText(source.text)
            .setUrl(source.url)
            .setImageUrl(source.imageUrl)
            .setCount(source.count)
            .setTimestamp(source.timestamp)
            .setPosition(source.position)
            .setEnabled(source.enabled)
            .setVisible(source.visible)
            .setMetadata(source.metadata)
            .setExtras(source.extras);
    }

}
