/*
 * Re-keys factory maps by the int each key's value0() returns, keeping the factories unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public final class ViewFactoryMaps {
    public static Map<Integer, Mapper2<Context, ViewGroup>> contextFactoriesById(Map<MethodIntValue, Mapper2<Context, ViewGroup>> factories) {
        Map<Integer, Mapper2<Context, ViewGroup>> factoriesById = new HashMap<>();
        // An empty input gives an empty map; keys sharing a value0 collapse, and the last one
        // iterated wins.
        for (Map.Entry<MethodIntValue, Mapper2<Context, ViewGroup>> next : factories.entrySet()) {
            factoriesById.put(new Integer(next.getKey().value0()), next.getValue());
        }
        return factoriesById;
    }

    public static Map<Integer, Mapper2<ViewGroup, AttachmentAware>> viewFactoriesById(Map<ViewFactoryKey, Mapper2<ViewGroup, AttachmentAware>> factories) {
        Map<Integer, Mapper2<ViewGroup, AttachmentAware>> factoriesById = new HashMap<>();
        // Same re-keying as contextFactoriesById, applied to the container-to-AttachmentAware
        // factories.
        for (Map.Entry<ViewFactoryKey, Mapper2<ViewGroup, AttachmentAware>> next : factories.entrySet()) {
            factoriesById.put(new Integer(next.getKey().value0()), next.getValue());
        }
        return factoriesById;
    }
}
