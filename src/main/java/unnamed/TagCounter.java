/*
 * Counts how often each tag occurs across the lists built from the given items, in a public map
 * that is filled once in the constructor. A tag repeated within one list is counted each time it
 * appears; for example, lists [a, b] and [a] give a=2 and b=1.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public class TagCounter implements TagCountSource
{
    public final Map<String, Integer> tagCounts = CollectionFactory.newMap();

    public TagCounter(final Collection<StringListBuilder> data)
    {
        for (final StringListBuilder item : data)
        {
            for (final String tag : item.build())
            {
                final Integer count = tagCounts.get(tag);
                tagCounts.put(tag, count != null ? count + 1 : 1);
            }
        }
    }
}
