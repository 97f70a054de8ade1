/*
 * Timeline entry that turns a list reference into a list timeline item. It looks up the list by
 * name in the shared global objects, then the list's owner by id, and copies its own entry fields
 * into a ListTimelineItem builder.
 */
package unnamed;

public class CardRequest extends BaseTimelineEntry implements BaseTimelineEntry.BuilderFactory {
    /**
     * Gives the name used as the list lookup key and the count passed to the item.
     */
    private final NamedValue4 viewParams;

    public CardRequest(String idStr, long dateLong, ClientEventInfo clientEventInfo, ContactSelection selection,
                       long sortIndexLong, boolean isSocialproof, NamedValue4 viewParams, TreeEntry tree) {
        super(idStr, dateLong, clientEventInfo, selection, sortIndexLong, isSocialproof, null, tree);
        this.viewParams = viewParams;
    }

    @Override
    public ListTimelineItem.Builder createBuilder(GlobalObjects globalObjects, TimelineMetadataMap metadataMap) {
        TwitterList list = globalObjects.getList(viewParams.name);
        TwitterUser user = null;
        // If no list is found, the user stays null, and the builder gets null for both list and
        // user.
        if (list != null) {
            user = globalObjects.getUser(String.valueOf(list.ownerId));
        }

        // The casts are needed because the shared setters return a broader builder type, while
        // setUser, setList and setCount are called on ListTimelineItem.Builder.
        return ((ListTimelineItem.Builder) ((ListTimelineItem.Builder) new ListTimelineItem.Builder()
                .setEntryId(this.entryId)
                .setTimestamp(this.timestamp)
                .setClientEventInfo(this.clientEventInfo)
                .setSortIndex(this.sortIndex))
                .setHeader(this.selection != null ? metadataMap.toTimelineHeader(this.selection) : null))
                .setUser(user)
                .setList(list)
                .setCount(viewParams.count);
    }
}
