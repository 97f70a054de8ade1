/*
 * Groups timeline items hydrated from cursor rows. A row is accepted when its item type is
 * supported and its content range is valid. The items in that range are then built, each by the
 * first given hydrator that accepts the row. Content is read through an injectable mapper that
 * defaults to the superclass's reading.
 */
package unnamed;

import android.database.Cursor;

import java.util.List;

public class HydratedCursorList extends GroupedItemHydrator<ItemGroup<TimelineItem6>, ItemGroup.Builder<TimelineItem6>> {
    private final HydratorList hydrator;
    private final Mapper4<Cursor, ItemContent> cursorMapper;

    public HydratedCursorList(TaggedItemMapper itemMapper, ItemHydrator hydrator) {
        this(ActionList.of(itemMapper, hydrator), null);
    }

    HydratedCursorList(List<CursorMapper2> hydrators, Mapper4<Cursor, ItemContent> cursorMapper) {
        // A null mapper falls back to mapCursor, which calls the superclass readContent, so the
        // readContent override below does not recurse into itself.
        this.cursorMapper = cursorMapper != null ? cursorMapper : this::mapCursor;
        this.hydrator = new HydratorList(hydrators);
    }

    private ItemContent mapCursor(Cursor c) {
        return super.readContent(c);
    }

    @Override
    protected ItemContent readContent(Cursor c) {
        return cursorMapper.apply(c);
    }

    @Override
    public boolean accepts(Cursor c) {
        // The type check runs first, so readContent is only called for supported types.
        int type = c.getInt(CursorColumns.ITEM_TYPE);
        return ViewFlags.isSupportedType(type)
                && CarouselCursorMapper.isRangeValid(c, readContent(c), hydrator);
    }

    @Override
    protected ItemGroup.Builder<TimelineItem6> newBuilder(long timestamp) {
        return new ItemGroup.Builder<>(timestamp);
    }

    @Override
    protected ItemGroup.Builder<TimelineItem6> populate(Cursor c, ItemGroup.Builder<TimelineItem6> builder) {
        return builder.setItems(hydrateItems(c));
    }

    protected List<TimelineItem6> hydrateItems(Cursor c) {
        ItemContent content = readContent(c);
        // A row without content yields an empty list instead of a hydrated range.
        if (content == null) {
            return ActionList.empty();
        }
        return GroupedItemHydrator.hydrateRange(GroupedItemHydrator.cursorPosition(c), hydrator, content.start, content.end);
    }

    private static final class HydratorList extends CursorMapper2<TimelineItem6> {
        private final List<CursorMapper2> hydrators;

        HydratorList(List<CursorMapper2> hydrators) {
            this.hydrators = hydrators;
        }

        @Override
        public boolean accepts(Cursor c) {
            // Accepts a row if any hydrator does; an empty list accepts nothing.
            for (CursorMapper2 hydrator : hydrators) {
                if (hydrator.accepts(c)) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public TimelineItem6 transform(Cursor c) {
            // The first accepting hydrator wins, so list order sets precedence when several match;
            // if none matches, the method throws.
            for (CursorMapper2 hydrator : hydrators) {
                if (hydrator.accepts(c)) {
                    return (TimelineItem6) ObjectUtils.cast(hydrator.transform(c));
                }
            }

            throw new IllegalStateException("Attempting to hydrate without matching hydrator");
        }
    }
}
