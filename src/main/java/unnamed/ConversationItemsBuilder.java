/*
 * Flattens sections of items into one display list of topic items. The list starts with an
 * optional header. Each non-empty section then adds a title and divider when it has a title, its
 * visible entries, a closing divider and, when the section is truncated, a show-more item.
 */
package unnamed;

import java.util.List;

public class ConversationItemsBuilder {

    private TopicItem.Header header;

    public List<TopicItem> buildItems(List<SerializableItems> serializableItems) {
        ActionList<TopicItem> items = ActionList.create();

        // The header appears only if setHeader was given a non-null value.
        if (header != null) {
            items.add(header);
        }

        for (SerializableItems serializableItem : serializableItems) {
            appendItems(items, serializableItem);
        }

        return (List<TopicItem>) items.build();
    }

    private void appendItems(ActionList<TopicItem> list, SerializableItems serializableItems) {
        // An empty section adds nothing, not even its title or dividers.
        if (serializableItems.items.isEmpty()) {
            return;
        }
        if (StringChecks.isNotEmpty(serializableItems.title)) {
            list.add(new TopicItem.Title(serializableItems.title));
            list.add(new TopicItem.Divider());
        }
        int itemsToSkip;
        DisplayLimit skipDto = serializableItems.metadata;
        if (skipDto != null) {
            // With metadata, at most maxVisibleItems entries are shown; a limit of 3 with 5 items
            // shows 3. Without metadata, every item is shown.
            itemsToSkip = Math.min(skipDto.maxVisibleItems, serializableItems.items.size());
        } else {
            itemsToSkip = serializableItems.items.size();
        }
        for (int i=0; i<itemsToSkip; i++) {
            list.add(new TopicItem.Entry(serializableItems.items.get(i)));
        }

        list.add(new TopicItem.Divider());
        // With a limit of 3 and 5 items, show-more is added. With a limit of 5 and 5 items, it is
        // not.
        if (serializableItems.metadata != null && serializableItems.metadata.maxVisibleItems < serializableItems.items.size()) {
            list.add(new TopicItem.ShowMore(serializableItems, serializableItems.metadata.expandData));
        }
    }

    public void setHeader(TopicItem.Header header) {
        this.header = header;
    }
}
