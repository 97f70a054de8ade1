/*
 * Declares a buildable type whose nested Builder offers fluent setters for display text, layout,
 * style, list contents, paging cursors and timestamps. Each setter returns the Builder, so calls
 * can be chained.
 */
package unnamed;

import java.util.List;

/**
 * Buildable is parameterized with the nested Builder, tying this type to the builder that produces
 * it.
 */
public interface ProtoBuilderHolder extends Buildable<ProtoBuilderHolder.Builder> {
    /**
     * BaseModel.Builder is parameterized with this Builder itself, so its inherited methods can be
     * typed on this interface.
     */
    public interface Builder extends BaseModel.Builder<Builder> {
        Builder setHighlighted(boolean v);
        Builder setSelectable(boolean v);
        Builder setPriority(int v);
        Builder setPresentation(EntityMetadata v);
        Builder setStyle(StyleOptions v);
        Builder setCompact(boolean v);
        /**
         * Time and paging setters such as createdAt, updatedAt, duration, sinceId, maxId, offset
         * and cursor take long values.
         */
        Builder setCreatedAt(long v);
        Builder setEntries(List<ProfileImageColor> v);
        Builder setLimitCount(int v);
        Builder setUpdatedAt(long v);
        Builder setSinceId(long v);
        Builder setPinned(boolean v);
        Builder setMaxId(long v);
        Builder setSubtitle(String v);
        Builder setLayout(LayoutSpec v);
        Builder setTimestampMs(long v);
        Builder setTitle(String v);
        Builder setDuration(long v);
        Builder setSections(NullableOptional<Section> v);
        Builder setLabel(String v);
        Builder setMedia(AttributeMap v);
        Builder setOffset(long v);
        Builder setItems(List<ProfileImageColor> v);
        Builder setAction(Professional v);
        Builder setStartTime(long v);
        Builder setWidth(int v);
        Builder setHeight(int v);
        Builder setUrl(String v);
        Builder setIconUrl(String v);
        Builder setRank(int v);
        Builder setDepth(int v);
        Builder setEndTime(long v);
        Builder setCursor(long v);
        Builder setDescription(String v);
        Builder setHint(String v);
        Builder setBadgeStyle(RelationshipState v);
        Builder setCount(long v);
        Builder setToken(String v);
        Builder setColor(ChoiceValue v);
        Builder setIndex(int v);
    }
}
