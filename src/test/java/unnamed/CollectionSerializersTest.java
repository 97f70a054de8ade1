/*
 * Round-trips a read-only map, a set and a sorted list through the serializers from
 * CollectionSerializers. Each must come back as the same kind of collection, not just with equal
 * contents. The sorted list must also keep its comparator, since items added after reading have to
 * land in order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionSerializersTest {

    /**
     * Orders strings by length alone, so the list's order after reading back shows whether the
     * comparator survived.
     */
    public static final class ByLength implements Comparator<String> {
        @Override
        public int compare(String a, String b) {
            return Integer.compare(a.length(), b.length());
        }
    }

    @Test
    public void readOnlyAndSortedCollectionsReadBackAsTheSameKind() {
        Map<String, Long> source = new LinkedHashMap<>();
        source.put("b", 2L);
        source.put("a", 1L);
        Serializer2<Map<String, Long>> maps = CollectionSerializers.mapSerializer(DisplayTypeSerializer.STRING, DisplayTypeSerializer.LONG);
        Map<String, Long> map = ByteSerializer.deserialize(ByteSerializer.serialize(ImmutableMap.copyOf(source), maps), maps);
        assertTrue(map instanceof ImmutableMap);
        // The keys went in as b then a, so this order shows the copy kept insertion order instead
        // of sorting.
        assertEquals(Arrays.asList("b", "a"), Arrays.asList(map.keySet().toArray()));

        Serializer2<Set<String>> sets = CollectionSerializers.setSerializer(DisplayTypeSerializer.STRING);
        Set<String> set = ByteSerializer.deserialize(ByteSerializer.serialize(SetBuilder.of("x", "y"), sets), sets);
        assertTrue(set instanceof SetFactory);
        assertEquals(SetBuilder.of("y", "x"), set);

        List<String> sorted = CollectionUtils.newSortedList(new ByLength(), 3);
        sorted.addAll(Arrays.asList("ccc", "a", "bb"));
        Serializer2<List<String>> lists = CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING);
        List<String> list = ByteSerializer.deserialize(ByteSerializer.serialize(sorted, lists), lists);
        assertTrue(list instanceof CollectionUtils.SortedList);
        list.add("dddd");
        list.add("");
        // The empty string has length 0 and lands first, and dddd with length 4 lands last;
        // without the comparator both would sit at the end in the order added.
        assertEquals(Arrays.asList("", "a", "bb", "ccc", "dddd"), list);
    }
}
