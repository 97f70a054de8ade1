package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * A list type which provides ease of use for the entity types
 */
public class EntityList implements Iterable<ErrorCode>, NamedItem2 {

    private final List<ErrorCode> entities;
    /**
     * Shared empty instance for responses with no entities.
     */
    public final static EntityList EMPTY = new EntityList(ActionList.empty());
    public static final int[] NO_IDS = new int[0];

    public EntityList(List<ErrorCode> aList) {
        entities = ActionList.copyOf(aList);
    }

    public EntityList(ErrorCode... errorEntities) {
        entities = ActionList.of(errorEntities);
    }

    public static int[] toIds(EntityList errorEntityList) {
        // null counts as empty. The shared NO_IDS array is returned in that case, so callers must
        // not write into it.
        final int size = errorEntityList != null ? errorEntityList.entities.size() : 0;
        if (size != 0) {
            int idx = 0;
            int[] ids = new int[size];
            for (ErrorCode entity : errorEntityList) {
                // Ids come out in iteration order; e.g. codes 34 then 88 give {34, 88}.
                ids[idx++] = entity.code;
            }
            return ids;
        }
        return NO_IDS;
    }

    /**
     * @param errorEntities Response data or {@code null}.
     * @return the code of the first provided error array entry, or {@code 0} if unknown.
     */
    public static int getFirstCode(EntityList errorEntities) {
        final ErrorCode firstEntity = MapChecks.first(errorEntities);
        // A real code of 0 cannot be told apart from no entry.
        return firstEntity != null ? firstEntity.code : 0;
    }

    /**
     * @param errorEntities Response data or {@code null}.
     * @return the string of the first provided error array entry, or {@code null} if unknown.
     */
    public static String getFirstText(EntityList errorEntities) {
        if (errorEntities == null) {
            return null;
        }
        for (ErrorCode errorEntity : errorEntities) {
            // Skips null entries and empty messages, so the result may come from a later entry
            // than the first.
            if (errorEntity != null && StringUtilsKt.isNotEmpty(errorEntity.message)) {
                return errorEntity.message;
            }
        }
        return null;
    }

    public static final String[] EMPTY_STRINGS = new String[0];
    public static final int[] EMPTY_ARRAY = new int[0];
    @Override
    public Iterator<ErrorCode> iterator() {
        return entities.iterator();
    }

    public boolean isEmpty() {
        return entities.isEmpty();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (ErrorCode item : entities) {
            sb.append(item);
            // Leaves a trailing separator, e.g. "[a, b, ]"; no entries gives "[]".
            sb.append(", ");
        }
        sb.append("]");
        return sb.toString();
    }

    @Override
    public String getTitle() {
        // Code 88 with text "Rate" gives "[88] Rate"; code only gives "[88]"; otherwise the text,
        // which may be null.
        final int code = getFirstCode(this);
        String text = getFirstText(this);
        if (code != 0 && text != null) {
            return "[" + code + "] " + text;
        } else if (code != 0) {
            return "[" + code + "]";
        } else {
            return text;
        }
    }
}
