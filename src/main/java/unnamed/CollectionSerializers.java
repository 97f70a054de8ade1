/*
 * Reads and writes lists, maps, sets and optionals as tagged byte streams, and leaves each
 * element's encoding to a Serializer2 supplied by the caller. The referenced writers
 * (writeReferencedList, writeReferencedMap, writeSet) emit a null indicator and then a tag that
 * picks the mutable or immutable branch. readList, readMap and readSet consume the same bytes in
 * the same order and dispatch to the matching reader. Mutable bodies carry a size, a kind byte
 * and, for sorted kinds, a comparator before the elements. Immutable bodies carry an empty,
 * singleton or wrapped shape byte, and the wrapped shape nests a whole referenced collection. The
 * factory methods pair one reader with one writer inside an ObjectSerializer2, so a stream must be
 * read back by the reader that matches its writer.
 */
package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionSerializers {

    private final static byte IMMUTABLE_LIST = 0;
    private final static byte MUTABLE_LIST = 1;
    private final static byte IMMUTABLE_MAP = 0;
    private final static byte MUTABLE_MAP = 1;
    private final static byte IMMUTABLE_SET = 0;
    private final static byte MUTABLE_SET = 1;
    /**
     * Kind bytes follow the size in mutable bodies; 0 marks a plain collection and has no
     * constant.
     */
    private final static byte SORTED_LIST = 1;
    /**
     * Written for lists that are CollectionUtils.SortedList, and read back through newSortedList
     * instead of newOrderedList.
     */
    private final static byte SORTED_LIST_SERIALIZABLE = 2;
    private final static byte LINKED_LIST = 3;
    private final static byte SORTED_MAP = 1;
    private final static byte LINKED_MAP = 2;
    private final static byte SORTED_SET = 1;
    /**
     * Shape bytes for immutable bodies. Lists use 0 for empty and 1 for singleton, while maps and
     * sets use 1 and 2 and give 0 to the wrapped shape, so a list shape code must never be read as
     * a map or set one.
     */
    private final static byte SINGLETON_LIST = 1;
    private final static byte EMPTY_LIST = 0;
    private final static byte SINGLETON_MAP = 2;
    private final static byte EMPTY_MAP = 1;
    private final static byte SINGLETON_SET = 2;
    private final static byte EMPTY_SET = 1;

    /**
     * Consumes the shape byte written by writeImmutableList. For example, bytes 1 then x return
     * ImmutableList2.singleton(x). Any byte other than 0, 1 or 2 raises IllegalStateException.
     */
    public static <T> ImmutableList2<T> readImmutableList(Input objectInput, Serializer2<T> serializer2) throws IOException, ClassNotFoundException {
        byte type = objectInput.readByte();
        switch (type) {
            case EMPTY_LIST:
                return ImmutableList2.empty();
            case SINGLETON_LIST:
                return ImmutableList2.singleton(serializer2.deserialize(objectInput));
            case 2:
                // The wrapped shape holds a full referenced list (null indicator, tag, body),
                // which readList reads before its contents are copied.
                return (ImmutableList2) ImmutableList2.copyOf(readList(objectInput, serializer2));
        }
        throw new IllegalStateException("Invalid immutable list type: " + type);
    }

    /**
     * Mirrors writeImmutableMap. Tag 1 returns ImmutableMap.b(), tag 2 reads one key and then one
     * value, and tag 0 reads a nested referenced map through readMap before handing it to
     * ImmutableMap.d.
     */
    public static <K, V> ImmutableMap<K, V> readImmutableMap(Input objectInput, Serializer2<K> serializer2, Serializer2<V> serializer22) throws IOException, ClassNotFoundException {
        byte type = objectInput.readByte();
        switch (type) {
            case EMPTY_MAP:
                return ImmutableMap.b();
            case SINGLETON_MAP:
                // Java evaluates arguments left to right, so the key is read before the value,
                // matching the key-then-value order written by writeImmutableMap.
                return ImmutableMap.c(serializer2.deserialize(objectInput), serializer22.deserialize(objectInput));
            case IMMUTABLE_MAP:
                return (ImmutableMap) ImmutableMap.d(CollectionSerializers.readMap(objectInput, serializer2, serializer22));
        }
        throw new IllegalStateException("Invalid ImmutableMap type in deserialization: " + type);
    }

    /**
     * Mirrors writeImmutableSet: 1 returns SetFactory.empty(), 2 reads one element, and 0 reads a
     * nested referenced set through readSet and copies it.
     */
    public static <T> SetFactory<T> readImmutableSet(Input objectInput, Serializer2<T> serializer2) throws IOException, ClassNotFoundException {
        byte type = objectInput.readByte();
        switch (type) {
            case EMPTY_SET:
                return SetFactory.empty();
            case SINGLETON_SET:
                return (SetFactory) SetBuilder.of(serializer2.deserialize(objectInput));
            case IMMUTABLE_SET:
                return (SetFactory) SetFactory.copyOf(CollectionSerializers.readSet(objectInput, serializer2));
        }
        throw new IllegalStateException("Invalid ImmutableSet type in deserialization: " + type);
    }

    /**
     * Returns null as soon as the null indicator says so, and otherwise dispatches on tag 1
     * (mutable) or 0 (immutable). Example: an ArrayList [x, y] written by writeReferencedList
     * arrives as the indicator, byte 1, int 2, kind byte 0, x, y.
     */
    public static <T> List<T> readList(Input objectInput, Serializer2<T> serializer2) throws IOException, ClassNotFoundException {
        if (ByteSerializer.readNullIndicator(objectInput)) {
            return null;
        }
        byte type = objectInput.readByte();
        switch (type) {
            case MUTABLE_LIST:
                return CollectionSerializers.readMutableList(objectInput, serializer2);
            case IMMUTABLE_LIST:
                return CollectionSerializers.readImmutableList(objectInput, serializer2);
        }
        throw new IllegalStateException("Invalid list type in deserialization: " + type);
    }

    /**
     * Uses the same layout as readList and is the counterpart of writeReferencedMap: a null
     * indicator, then 1 for a mutable map or 0 for an immutable one.
     */
    public static <K, V> Map<K, V> readMap(Input objectInput, Serializer2<K> serializer2, Serializer2<V> serializer22) throws IOException, ClassNotFoundException {
        if (ByteSerializer.readNullIndicator(objectInput)) {
            return null;
        }
        byte type = objectInput.readByte();
        switch (type) {
            case MUTABLE_MAP:
                return CollectionSerializers.readMutableMap(objectInput, serializer2, serializer22);
            case IMMUTABLE_MAP:
                return CollectionSerializers.readImmutableMap(objectInput, serializer2, serializer22);
        }
        throw new IllegalStateException("Invalid map type in deserialization: " + type);
    }

    /**
     * The size comes before the kind byte, and for sorted kinds the comparator follows the kind
     * byte, before any element. This order must match writeMutableList exactly, or every later
     * read in the stream is misaligned.
     */
    public static <T> List<T> readMutableList(Input objectInput, Serializer2<T> serializer2) throws IOException, ClassNotFoundException {
        int n = objectInput.readInt();
        byte type = objectInput.readByte();
        switch (type) {
            case SORTED_LIST: {
                CollectionUtils.Builder<T> builder = (CollectionUtils.Builder) CollectionUtils.newOrderedList(DisplayTypeSerializer.readComparator(objectInput), n);
                return CollectionSerializers.fillBuilder(objectInput, serializer2, n, builder);
            }
            case SORTED_LIST_SERIALIZABLE: {
                CollectionUtils.Builder<T> builder = (CollectionUtils.Builder) CollectionUtils.newSortedList(DisplayTypeSerializer.readComparator(objectInput), n);
                return CollectionSerializers.fillBuilder(objectInput, serializer2, n, builder);
            }
            case LINKED_LIST: {
                List<T> list = CollectionUtils.newLinkedList();
                // Each add(i, ...) uses an index equal to the current size, so it appends and the
                // elements keep their stream order.
                for (int i = 0; i < n; ++i) {
                    list.add(i, serializer2.deserialize(objectInput));
                }
                return list;
            }
            // Kind 0 is written for any list that is neither a SortedCollection nor a LinkedList.
            case 0: {
                CollectionUtils.Builder<T> builder = (CollectionUtils.Builder) CollectionUtils.newList(n);
                return CollectionSerializers.fillBuilder(objectInput, serializer2, n, builder);
            }
        }
        throw new IllegalStateException("Invalid list type found in deserialization: " + type);
    }

    /**
     * The kind byte picks the map: 1 reads a comparator for a sorted map, 2 makes a linked map
     * sized for n, and 0 a plain map sized for n. An unknown kind throws before any entry is
     * consumed.
     */
    public static <K, V> Map<K, V> readMutableMap(Input objectInput, Serializer2<K> serializer2, Serializer2<V> serializer22) throws IOException, ClassNotFoundException {
        Map map;
        int n = objectInput.readInt();
        byte type = objectInput.readByte();
        switch (type) {
            case SORTED_MAP: {
                map = CollectionFactory.newSortedMap(DisplayTypeSerializer.readComparator(objectInput));
                break;
            }
            case LINKED_MAP: {
                map = CollectionFactory.newLinkedMap(n);
                break;
            }
            case 0: {
                map = CollectionFactory.newMap(n);
                break;
            }
            default: {
                throw new IllegalStateException("Invalid map type in deserialization: " + type);
            }
        }
        // Each entry is a key followed by its value. A duplicate key in the stream keeps the last
        // value, as Map.put does, so the result can hold fewer than n entries.
        for (int i = 0; i < n; ++i) {
            K k = serializer2.deserialize(objectInput);
            V v = serializer22.deserialize(objectInput);
            map.put(k, v);
        }
        return map;
    }

    /**
     * Only kind 1 (sorted, with a comparator next) and kind 0 (plain, sized for n) are accepted.
     * Elements are added one at a time, so duplicates collapse and the set may end up smaller than
     * n.
     */
    public static <T> Set<T> readMutableSet(Input objectInput, Serializer2<T> serializer2) throws IOException, ClassNotFoundException {
        int n = objectInput.readInt();
        byte type = objectInput.readByte();
        switch (type) {
            case SORTED_SET: {
                Set<T> set = MutableSets.newSortedSet(DisplayTypeSerializer.readComparator(objectInput));
                for (int i = 0; i < n; ++i) {
                    set.add(serializer2.deserialize(objectInput));
                }
                return set;
            }
            case 0: {
                Set<T> set = MutableSets.newSet(n);
                for (int i = 0; i < n; ++i) {
                    set.add(serializer2.deserialize(objectInput));
                }
                return set;
            }
        }
        throw new IllegalStateException("Invalid set type in deserialization: " + type);
    }

    /**
     * Counterpart of writeSet: a null indicator, then tag 1 for a mutable body, or tag 0 for an
     * immutable shape byte and its body.
     */
    public static <T> Set<T> readSet(Input objectInput, Serializer2<T> serializer2) throws IOException, ClassNotFoundException {
        if (ByteSerializer.readNullIndicator(objectInput)) {
            return null;
        }
        byte type = objectInput.readByte();
        switch (type) {
            case MUTABLE_SET:
                return CollectionSerializers.readMutableSet(objectInput, serializer2);
            case IMMUTABLE_SET:
                return CollectionSerializers.readImmutableSet(objectInput, serializer2);
        }
        throw new IllegalStateException("Invalid set type in deserialization: " + type);
    }

    /**
     * Reads exactly n elements and stores each at its stream index through addAt, then returns the
     * same builder it was given.
     */
    private static <T> CollectionUtils.Builder<T> fillBuilder(Input objectInput, Serializer2<T> serializer2, int n, CollectionUtils.Builder<T> builder) throws IOException, ClassNotFoundException {
        for (int i = 0; i < n; ++i) {
            T t = serializer2.deserialize(objectInput);
            builder.addAt(i, t);
        }
        return builder;
    }

    /**
     * None of the factory serializers below uses the int passed to deserializeObject. Each one
     * simply forwards to a read/write pair of this class.
     */
    public static <T> Serializer2<ImmutableList2<T>> immutableListSerializer(Serializer2<T> serializer2) {
        return new ObjectSerializer2<ImmutableList2<T>>(){

            @Override
            protected ImmutableList2<T> deserializeObject(Input objectInput, int n) throws IOException, ClassNotFoundException {
                return CollectionSerializers.readImmutableList(objectInput, serializer2);
            }

            @Override
            protected void serializeObject(Output objectOutput, ImmutableList2<T> immutableList2) throws IOException {
                CollectionSerializers.writeImmutableList(objectOutput, immutableList2, serializer2);
            }

            @Override
            protected String getName() {
                return "ImmutableListSerializer";
            }
        };
    }

    public static <K, V> Serializer2<ImmutableMap<K, V>> immutableMapSerializer(Serializer2<K> serializer2, Serializer2<V> serializer22) {
        return new ObjectSerializer2<ImmutableMap<K, V>>(){

            @Override
            protected ImmutableMap<K, V> deserializeObject(Input objectInput, int n) throws IOException, ClassNotFoundException {
                return CollectionSerializers.readImmutableMap(objectInput, serializer2, serializer22);
            }

            @Override
            protected void serializeObject(Output objectOutput, ImmutableMap<K, V> immutableMap) throws IOException {
                CollectionSerializers.writeImmutableMap(objectOutput, immutableMap, serializer2, serializer22);
            }

            @Override
            protected String getName() {
                return "ImmutableMapSerializer";
            }
        };
    }

    /**
     * The result of readList is checked with Preconditions2.checkNotNull and then cast, so the
     * stream must hold a list that reads back as a LinkedList.
     */
    public static <T> Serializer2<LinkedList<T>> linkedListSerializer(Serializer2<T> serializer2) {
        return new ObjectSerializer2<LinkedList<T>>(){

            @Override
            protected LinkedList<T> deserializeObject(Input objectInput, int n) throws IOException, ClassNotFoundException {
                return (LinkedList) Preconditions2.checkNotNull(CollectionSerializers.readList(objectInput, serializer2));
            }

            @Override
            protected void serializeObject(Output objectOutput, LinkedList<T> linkedList) throws IOException {
                CollectionSerializers.writeList(objectOutput, linkedList, serializer2);
            }

            @Override
            protected String getName() {
                return "LinkedListSerializer";
            }
        };
    }

    /**
     * The referenced format can encode a null list, but a deserialized result goes through
     * Preconditions2.checkNotNull before it is returned.
     */
    public static <T> Serializer2<List<T>> listSerializer(Serializer2<T> serializer2) {
        return new ObjectSerializer2<List<T>>(){

            @Override
            protected List<T> deserializeObject(Input objectInput, int n) throws IOException, ClassNotFoundException {
                return Preconditions2.checkNotNull(CollectionSerializers.readList(objectInput, serializer2));
            }

            @Override
            protected void serializeObject(Output objectOutput, List<T> list) throws IOException {
                CollectionSerializers.writeList(objectOutput, list, serializer2);
            }

            @Override
            protected String getName() {
                return "ListSerializer";
            }
        };
    }

    /**
     * Writes with writeReferencedMap and reads with readMap, which share the same null indicator
     * and immutable/mutable tag.
     */
    public static <K, V> Serializer2<Map<K, V>> mapSerializer(Serializer2<K> serializer2, Serializer2<V> serializer22) {
        return new ObjectSerializer2<Map<K, V>>(){

            @Override
            protected Map<K, V> deserializeObject(Input objectInput, int n) throws IOException, ClassNotFoundException {
                return Preconditions2.checkNotNull(CollectionSerializers.readMap(objectInput, serializer2, serializer22));
            }

            @Override
            protected void serializeObject(Output objectOutput, Map<K, V> map) throws IOException {
                CollectionSerializers.writeReferencedMap(objectOutput, map, serializer2, serializer22);
            }

            @Override
            protected String getName() {
                return "MapSerializer";
            }
        };
    }

    /**
     * No null indicator and no mutable/immutable tag are written here: the bytes start with the
     * size. Streams from listSerializer and from this serializer therefore cannot be read by each
     * other.
     */
    public static <T> Serializer2<List<T>> mutableListSerializer(Serializer2<T> serializer2) {
        return new ObjectSerializer2<List<T>>(){

            @Override
            protected List<T> deserializeObject(Input objectInput, int n) throws IOException, ClassNotFoundException {
                return CollectionSerializers.readMutableList(objectInput, serializer2);
            }

            @Override
            protected void serializeObject(Output objectOutput, List<T> list) throws IOException {
                CollectionSerializers.writeMutableList(objectOutput, list, serializer2);
            }

            @Override
            protected String getName() {
                return "MutableListSerializer";
            }
        };
    }

    public static <K, V> Serializer2<Map<K, V>> mutableMapSerializer(Serializer2<K> serializer2, Serializer2<V> serializer22) {
        return new ObjectSerializer2<Map<K, V>>(){

            @Override
            protected Map<K, V> deserializeObject(Input objectInput, int n) throws IOException, ClassNotFoundException {
                return CollectionSerializers.readMutableMap(objectInput, serializer2, serializer22);
            }

            @Override
            protected void serializeObject(Output objectOutput, Map<K, V> map) throws IOException {
                CollectionSerializers.writeMutableMap(objectOutput, map, serializer2, serializer22);
            }

            @Override
            protected String getName() {
                return "MutableMapSerializer";
            }
        };
    }

    public static <T> Serializer2<Set<T>> mutableSetSerializer(Serializer2<T> serializer2) {
        return new ObjectSerializer2<Set<T>>(){

            @Override
            protected Set<T> deserializeObject(Input objectInput, int n) throws IOException, ClassNotFoundException {
                return CollectionSerializers.readMutableSet(objectInput, serializer2);
            }

            @Override
            protected void serializeObject(Output objectOutput, Set<T> set) throws IOException {
                CollectionSerializers.writeMutableSet(objectOutput, set, serializer2);
            }

            @Override
            protected String getName() {
                return "MutableSetSerializer";
            }
        };
    }

    /**
     * No presence flag is written. The element serializer is given the value from
     * NullableOptional.orNull, and on read NullableOptional.ofNullable wraps whatever that
     * serializer returns.
     */
    public static <T> Serializer2<NullableOptional<T>> optionalSerializer(Serializer2<T> serializer2) {
        return new ObjectSerializer2<NullableOptional<T>>(){

            @Override
            protected NullableOptional<T> deserializeObject(Input objectInput, int n) throws IOException, ClassNotFoundException {
                return NullableOptional.ofNullable(serializer2.deserialize(objectInput));
            }

            @Override
            protected void serializeObject(Output objectOutput, NullableOptional<T> nullableOptional) throws IOException {
                serializer2.encode(objectOutput, NullableOptional.orNull(nullableOptional));
            }

            @Override
            protected String getName() {
                return "OptionalSerializer";
            }
        };
    }

    public static <T> Serializer2<Set<T>> setSerializer(Serializer2<T> serializer2) {
        return new ObjectSerializer2<Set<T>>(){

            @Override
            protected Set<T> deserializeObject(Input objectInput, int n) throws IOException, ClassNotFoundException {
                return Preconditions2.checkNotNull(CollectionSerializers.readSet(objectInput, serializer2));
            }

            @Override
            protected void serializeObject(Output objectOutput, Set<T> set) throws IOException {
                CollectionSerializers.writeSet(objectOutput, set, serializer2);
            }

            @Override
            protected String getName() {
                return "SetSerializer";
            }
        };
    }

    /**
     * The shape follows the runtime subclass. An empty list writes only 0, and a singleton writes
     * 1 and its element. Any other ImmutableList2 is cast to ImmutableWrapperList and writes 2,
     * then its delegate as a full referenced list.
     */
    public static <T> void writeImmutableList(Output objectOutput, ImmutableList2<T> immutableList2, Serializer2<T> serializer2) throws IOException {
        if (immutableList2 instanceof ImmutableList2.EmptyImmutableList) {
            objectOutput.writeByte((byte) 0);
        } else if (immutableList2 instanceof ImmutableList2.SingletonImmutableList) {
            objectOutput.writeByte((byte) 1);
            serializer2.encode(objectOutput, immutableList2.get(0));
        } else {
            objectOutput.writeByte((byte) 2);
            CollectionSerializers.writeReferencedList(objectOutput, ((ImmutableList2.ImmutableWrapperList) immutableList2).getDelegate(), serializer2);
        }
    }

    /**
     * The tag follows the runtime subclass. ImmutableMap.b writes only 1, and ImmutableMap.c
     * writes 2 and then the key and value of its entry. Any other map is cast to ImmutableMap.a
     * and writes 0 and then a referenced map, which is the layout readImmutableMap expects.
     */
    public static <K, V> void writeImmutableMap(Output objectOutput, ImmutableMap<K, V> immutableMap, Serializer2<K> serializer2, Serializer2<V> serializer22) throws IOException {
        if (immutableMap instanceof ImmutableMap.b) {
            objectOutput.writeByte((byte) 1);
        } else if (immutableMap instanceof ImmutableMap.c) {
            objectOutput.writeByte((byte) 2);
            Map.Entry entry = ((ImmutableMap.c) immutableMap).f();
            serializer2.encode(objectOutput, (K) entry.getKey());
            serializer22.encode(objectOutput, (V) entry.getValue());
        } else {
            objectOutput.writeByte((byte) 0);
            CollectionSerializers.writeReferencedMap(objectOutput, ((ImmutableMap.a) immutableMap).f(), serializer2, serializer22);
        }
    }

    /**
     * An empty set writes only 1, and a singleton writes 2 and its element. Any other SetFactory
     * is cast to ImmutableWrapperSet and writes 0, then its delegate through writeSet.
     */
    public static <T> void writeImmutableSet(Output objectOutput, SetFactory<T> setFactory, Serializer2<T> serializer2) throws IOException {
        if (setFactory instanceof SetFactory.EmptyImmutableSet) {
            objectOutput.writeByte((byte) 1);
        } else if (setFactory instanceof SetFactory.SingletonImmutableSet) {
            objectOutput.writeByte((byte) 2);
            serializer2.encode(objectOutput, (T) ((SetFactory.SingletonImmutableSet) setFactory).getElement());
        } else {
            objectOutput.writeByte((byte) 0);
            CollectionSerializers.writeSet(objectOutput, ((SetFactory.ImmutableWrapperSet) setFactory).getDelegate(), serializer2);
        }
    }

    /**
     * Lets serializeObject implementations that declare no IOException write a referenced list:
     * any Throwable is rethrown unchanged through sneakyThrow. The throw in front of that call
     * only satisfies the compiler, because sneakyThrow never returns normally.
     */
    static <T> void writeList(Output objectOutput, List<T> list, Serializer2<T> serializer2) {
        try {
            CollectionSerializers.writeReferencedList(objectOutput, list, serializer2);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * SortedCollection is tested before LinkedList, so a list that is both is written with a
     * sorted kind. Among sorted lists, CollectionUtils.SortedList gets kind 2 and any other gets
     * kind 1. The elements then follow in iteration order.
     */
    public static <T> void writeMutableList(Output objectOutput, List<T> list, Serializer2<T> serializer2) throws IOException {
        objectOutput.writeInt(list.size());
        if (list instanceof SortedCollection) {
            if (list instanceof CollectionUtils.SortedList) {
                objectOutput.writeByte((byte) 2);
            } else {
                objectOutput.writeByte((byte) 1);
            }
            // The comparator goes out right after the kind byte, which is where readMutableList
            // reads it, before the first element.
            DisplayTypeSerializer.writeComparator(objectOutput, ((SortedCollection) ObjectUtils.cast(list)).comparator());
        } else if (list instanceof LinkedList) {
            objectOutput.writeByte((byte) 3);
        } else {
            objectOutput.writeByte((byte) 0);
        }
        for (T item: list) {
            serializer2.encode(objectOutput, item);
        }
    }

    /**
     * Same layout as writeMutableList: the size, then kind 1 with a comparator, 2 for a
     * LinkedHashMap or 0 otherwise, then key/value pairs in entrySet order. The size taken from
     * map.size() must equal the number of pairs written.
     */
    public static <K, V> void writeMutableMap(Output objectOutput, Map<K, V> map, Serializer2<K> serializer2, Serializer2<V> serializer22) throws IOException {
        objectOutput.writeInt(map.size());
        if (map instanceof SortedCollection) {
            objectOutput.writeByte((byte) 1); //SORTED_MAP
            DisplayTypeSerializer.writeComparator(objectOutput, ((SortedCollection) ObjectUtils.cast(map)).comparator());
        } else if (map instanceof LinkedHashMap) {
            objectOutput.writeByte((byte) 2); //LINKED_MAP
        } else {
            objectOutput.writeByte((byte) 0);
        }
        for (Map.Entry<K,V> entry: map.entrySet()) {
            serializer2.encode(objectOutput, entry.getKey());
            serializer22.encode(objectOutput, entry.getValue());
        }
    }

    /**
     * Writes the size, then 1 and a comparator for a SortedCollection, or 0 otherwise, then the
     * elements in iteration order. The comparator is taken by casting the set to
     * MutableSets.SortedNonNullSet.
     */
    public static <T> void writeMutableSet(Output objectOutput, Set<T> set, Serializer2<T> serializer2) throws IOException {
        objectOutput.writeInt(set.size());
        if (set instanceof SortedCollection) {
            objectOutput.writeByte((byte)1);
            DisplayTypeSerializer.writeComparator(objectOutput, ((MutableSets.SortedNonNullSet) set).comparator());
        } else {
            objectOutput.writeByte((byte)0);
        }
        for (T item: set) {
            serializer2.encode(objectOutput, item);
        }
    }

    /**
     * When writeNullIndicator reports a null list, nothing more is written, which matches the
     * early null return in readList. Otherwise an ImmutableList2 gets tag 0 and its shape, and any
     * other list gets tag 1 and its mutable body. Example: an immutable singleton [x] becomes the
     * indicator, 0, 1, x.
     */
    private static <T> void writeReferencedList(Output objectOutput, List<T> list, Serializer2<T> serializer2) throws IOException {
        if (!ByteSerializer.writeNullIndicator(objectOutput, list)) {
            if (list instanceof ImmutableList2) {
                objectOutput.writeByte((byte) 0); //IMMUTABLE_LIST
                CollectionSerializers.writeImmutableList(objectOutput, (ImmutableList2)list, serializer2);
            } else {
                objectOutput.writeByte((byte) 1); //MUTABLE_LIST
                CollectionSerializers.writeMutableList(objectOutput, list, serializer2);
            }
        }
    }

    /**
     * Same rule as writeReferencedList, with ImmutableMap taking the immutable branch.
     */
    public static <K, V> void writeReferencedMap(Output objectOutput, Map<K, V> map, Serializer2<K> serializer2, Serializer2<V> serializer22) throws IOException {
        if (!ByteSerializer.writeNullIndicator(objectOutput, map)) {
            if (map instanceof ImmutableMap) {
                objectOutput.writeByte((byte) 0); //IMMUTABLE_MAP
                CollectionSerializers.writeImmutableMap(objectOutput, (ImmutableMap)map, serializer2, serializer22);
            } else {
                objectOutput.writeByte((byte) 1); //MUTABLE_MAP
                CollectionSerializers.writeMutableMap(objectOutput, map, serializer2, serializer22);
            }
        }
    }

    /**
     * SetFactory instances take the immutable branch (tag 0), and every other set takes the
     * mutable branch (tag 1).
     */
    public static <T> void writeSet(Output objectOutput, Set<T> set, Serializer2<T> serializer2) throws IOException {
        if (!ByteSerializer.writeNullIndicator(objectOutput, set)) {
            if (set instanceof SetFactory) {
                objectOutput.writeByte((byte)0);
                CollectionSerializers.writeImmutableSet(objectOutput, (SetFactory)set, serializer2);
            } else {
                objectOutput.writeByte((byte)1);
                CollectionSerializers.writeMutableSet(objectOutput, set, serializer2);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at run time, so the original throwable is thrown as is. At the
        // call site E is inferred as an unchecked type, so no throws clause is required there.
        throw (E) thrown;
    }
}
