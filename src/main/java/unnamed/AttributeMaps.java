package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Rules on a post's entity map: the part of its text that the post shows, and whether its media
 * links run into its other entities.
 */
public final class AttributeMaps {

    private AttributeMaps() {
    }

    /**
     * The text that the post shows: its text without the media link that stands at its end (the
     * media are shown instead), and the entities that lie before that link. A map whose text ends in
     * no media link is given back as it is.
     */
    public static AttributeMap deriveDisplayRange(AttributeMap entities) {
        String text = entities.getText();
        if (text == null || text.isEmpty()) {
            return entities;
        }
        int textEnd = trimEnd(text, text.length());
        int cut = text.length();
        for (ActionEntity media : entities.getMetadata().media) {
            Range2 range = rangeOf(entities, media);
            if (range.getStart() >= 0 && range.getStart() < textEnd && range.getEnd() >= textEnd) {
                cut = Math.min(cut, range.getStart());
            }
        }
        if (cut == text.length()) {
            return entities;
        }
        cut = trimEnd(text, cut);
        EntityMetadata.Builder shown = new EntityMetadata.Builder();
        Map<SpanEntity, Range2> ranges = new LinkedHashMap<>();
        for (SpanEntity entity : entities.getMetadata().getAllEntities()) {
            Range2 range = rangeOf(entities, entity);
            if (range.getEnd() <= cut) {
                shown.add(entity);
                ranges.put(entity, range);
            }
        }
        return new AttributeMap(text.substring(0, cut), shown.createInstance(), ranges);
    }

    /** True when a media entity's range shares a position with the range of another entity. */
    public static boolean hasOverlap(Collection<SpanEntity> entries, EntityMetadata media) {
        List<ActionEntity> items = media.getItems();
        for (SpanEntity entry : entries) {
            if (entry instanceof ActionEntity) {
                continue;
            }
            for (ActionEntity item : items) {
                if (entry.start < item.end && item.start < entry.end) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Range2 rangeOf(AttributeMap map, SpanEntity entity) {
        Range2 range = map.getRange(entity);
        return range != null ? range : new Range2(entity.start, entity.end);
    }

    private static int trimEnd(String text, int end) {
        int trimmed = Math.min(end, text.length());
        while (trimmed > 0 && Character.isWhitespace(text.charAt(trimmed - 1))) {
            trimmed--;
        }
        return trimmed;
    }
}
