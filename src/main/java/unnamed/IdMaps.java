/*
 * Static helpers that unwrap NotificationUserModelBase wrappers into their models with null
 * handling, and collect the models of many wrappers into a list or other collection. A further
 * helper re-keys string-keyed maps to Long keys.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class IdMaps {
    public static boolean isPlayerType(Class<?> cls) {
        return NotificationUserModelBase.class.isAssignableFrom(cls);
    }

    /**
     * Non-numeric or out-of-range text such as "abc" gives null instead of an exception.
     */
    private static Long parseLongOrNull(String str) {
        try {
            return Long.valueOf(str);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Keys such as "42" become 42L; a key that does not parse is given null by the mapping
     * function.
     */
    public static <T> Map<Long, T> mapKeysToLong(Map<String, ? extends T> map) {
        return MapUtils.mapKeys(map, str -> parseLongOrNull(str));
    }

    public static <M, J extends AbstractBuilderProvider<M>> Builder<M> createBuilderOrNull(J provider) {
        return provider != null ? provider.createBuilder() : null;
    }

    public static <M, J extends NotificationUserModelBase<M>> M getOrNull(J model) {
        if (model != null) {
            return model.getModel();
        }
        return null;
    }

    /**
     * Falls back to def through Preconditions2.defaultIfNull whenever getOrNull yields null,
     * whether the wrapper itself or its model is null.
     */
    public static <M, J extends NotificationUserModelBase<M>> M getOrDefault(J model, M def) {
        return Preconditions2.defaultIfNull(getOrNull(model), def);
    }

    /**
     * Adds each wrapper's model in iteration order, then builds the collection. A null element
     * would throw NullPointerException at getModel.
     */
    public static <M, J extends NotificationUserModelBase<M>, C extends Collection<M>> C collectInto(Iterable<J> iterable, CollectionBuilder<M, C> builder) {
        for (J model : iterable) {
            builder.add(model.getModel());
        }
        return builder.build();
    }

    public static <M, J extends NotificationUserModelBase<M>> List<M> toList(Iterable<J> iterable) {
        return collectInto(iterable, ActionList.newBuilder());
    }
}
