/*
 * Section item of type RECENT, tagged "recent", built either from a scheduled item or from a JSON
 * config.
 */
package unnamed;

public class RecentSection extends SectionItem {
    public RecentSection(String page, String section, String itemType, String contentId, String contentName, ScheduledItem2 scheduledItem) {
        super(SectionItem.Type.RECENT, page, section, itemType, contentId, contentName, scheduledItem, "recent");
    }

    private RecentSection(String page, String section, SectionConfig config) {
        // The config label fills two slots, and no content id is passed.
        super(SectionItem.Type.RECENT, page, config.getLabel(), section, null, config.getLabel(), "recent", config);
    }

    public static RecentSection fromJsonConfig(String page, String section, SectionConfig config) {
        return new RecentSection(page, section, config);
    }

    public static RecentSection fromStatus(String page, String section, ScheduledItem2 item) {
        // The item's name serves as both the section and the content id, and the section argument
        // goes into the item-type slot.
        return new RecentSection(page, item.name, section, item.name, Preconditions2.orEmptyString(item.title), item);
    }
}
