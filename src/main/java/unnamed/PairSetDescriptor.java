/*
 * Defines a component that receives every bound KeyValuePair, formats the pairs once into a
 * summary at construction, and on each describe call appends the pairs that the ObserverRegistry
 * singleton holds at that moment.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

/**
 * Describes a set of KeyValuePair instances, followed by those currently held by the
 * ObserverRegistry.
 */
public class PairSetDescriptor implements ItemDescriptorProvider {

    private final String summary;
    private final ObserverRegistry sourceProvider;

    PairSetDescriptor(Set<KeyValuePair> pairs, ObserverRegistry sourceProvider) {
        this.summary = formatPairs(pairs);
        this.sourceProvider = sourceProvider;
    }

    public static ComponentDefinition<ItemDescriptorProvider> createProvider() {
        return ComponentDefinition.builder(ItemDescriptorProvider.class)
                .add(DependencySpec.setOf(KeyValuePair.class))
                .factory((resolver) -> createInstance(resolver))
                .build();
    }

    private static ItemDescriptorProvider createInstance(ComponentResolver resolver) {
        Set<KeyValuePair> pairSet = resolver.resolveSet(KeyValuePair.class);
        return new PairSetDescriptor(pairSet, ObserverRegistry.getInstance());
    }

    /**
     * Joins pairs as key/value separated by single spaces, with no trailing space; order follows
     * the set's iterator, and an empty set gives an empty string. Example: pairs a=1 and b=2
     * become "a/1 b/2".
     */
    private static String formatPairs(Set<KeyValuePair> pairSet) {
        StringBuilder sb = new StringBuilder();
        for (Iterator<KeyValuePair> iterator = pairSet.iterator(); iterator.hasNext();) {
            KeyValuePair pair = iterator.next();
            sb.append(pair.getKey());
            sb.append('/');
            sb.append(pair.getValue());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String describe() {
        // The registry is read on every call, so the result follows its current contents; when it
        // has no observers, the summary is returned with no added space.
        if (sourceProvider.getObservers().isEmpty()) {
            return summary;
        }
        return summary + " " + formatPairs(sourceProvider.getObservers());
    }
}
