/*
 * Describes one item as a read-only set of getters: nested objects for its action, badge, styling,
 * media and metadata, text fields such as title and caption, long timestamps and revision,
 * visibility and state flags, and int sort and size values. Only getters are declared, so each
 * implementation decides how values are stored or computed. Duration, start and end times are
 * separate getters, and nothing here ties them together, nor getSort to getSortKey.
 */
package unnamed;

public interface ItemContract extends BaseContract {

    public interface ItemData extends Data {

        ItemAction getAction();

        ItemBadge getBadge();

        ItemRange getRange();

        ItemFormat getFormat();

        ItemStyle getStyle();

        ItemLayout getLayout();

        ItemBorder getBorder();

        ItemColor getColor();

        String getPath();

        ItemMediaSource getMediaSource();

        String getLocale();

        ItemThumbnail getThumbnail();

        ItemAvatar getAvatar();

        ItemIcon getIcon();

        ItemTheme getTheme();

        ItemSettings getSettings();

        ItemMetadata getMetadata();

        String getUrl();

        String getName();

        String getLabel();

        String getCategory();

        String getTitle();

        String getSubtitle();

        String getHeadline();

        String getDescription();

        String getCaption();

        String getSummary();

        long getCreatedAt();

        long getUpdatedAt();

        long getStartTime();

        long getEndTime();

        long getDurationMillis();

        long getExpiresAt();

        long getSyncedAt();

        long getRevision();

        boolean isEnabled();

        boolean isVisible();

        boolean isExpanded();

        boolean isPromoted();

        int getSort();

        int getPriority();

        long getSortKey();

        int getHeight();

        int getWidth();

        int getColumnCount();

        int getViewsCount();

    }

}
