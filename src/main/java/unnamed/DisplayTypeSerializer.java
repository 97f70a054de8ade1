package unnamed;

import java.io.IOException;
import java.util.Comparator;

/**
 * Serializers of plain values: an enum constant (by its name), a long, a string, a value that may be null,
 * and the comparator of a sorted collection (by its class).
 */
public final class DisplayTypeSerializer {

    public static final Serializer2<Long> LONG = new Serializer2<Long>() {
        @Override
        public void serialize(Output<?> output, Long value) {
            output.writeLong(value);
        }

        @Override
        public Long deserialize(Input input) throws IOException {
            return input.readNull() ? null : input.readLong();
        }
    };

    public static final Serializer2<String> STRING = new Serializer2<String>() {
        @Override
        public void serialize(Output<?> output, String value) {
            output.writeString(value);
        }

        @Override
        public String deserialize(Input input) throws IOException {
            return input.readString();
        }
    };

    /** A boolean that may be null (written as the null mark). */
    public static final Serializer2<Boolean> BOOLEAN = new Serializer2<Boolean>() {
        @Override
        public void serialize(Output<?> output, Boolean value) {
            if (value == null) {
                output.writeNull();
            } else {
                output.writeBoolean(value);
            }
        }

        @Override
        public Boolean deserialize(Input input) throws IOException {
            return input.readNull() ? null : input.readBoolean();
        }
    };

    /** An int that may be null (written as the null mark). */
    public static final Serializer2<Integer> INTEGER = new Serializer2<Integer>() {
        @Override
        public void serialize(Output<?> output, Integer value) {
            output.writeInt(value);
        }

        @Override
        public Integer deserialize(Input input) throws IOException {
            return input.readNull() ? null : input.readInt();
        }
    };

    /** A size: its width, then its height. */
    public static final Serializer2<Size3> SIZE = new Serializer2<Size3>() {
        @Override
        public void serialize(Output<?> output, Size3 value) {
            output.writeInt(value.getWidth());
            output.writeInt(value.getHeight());
        }

        @Override
        public Size3 deserialize(Input input) throws IOException {
            final int width = input.readInt();
            return Size3.of(width, input.readInt());
        }
    };

    /** A text range: its start, then its end. */
    public static final Serializer2<Range2> RANGE = new Serializer2<Range2>() {
        @Override
        public void serialize(Output<?> output, Range2 value) {
            output.writeInt(value.getStart());
            output.writeInt(value.getEnd());
        }

        @Override
        public Range2 deserialize(Input input) throws IOException {
            final int start = input.readInt();
            return new Range2(start, input.readInt());
        }
    };

    private DisplayTypeSerializer() {
    }

    /** The serializer of strings. */
    public static Serializer2<String> instance() {
        return STRING;
    }

    /** Writes an enum constant as its name; a name that the enum no longer has reads as null. */
    public static <E extends Enum<E>> Serializer2<E> forEnum(final Class<E> type) {
        return new Serializer2<E>() {
            @Override
            public void serialize(Output<?> output, E value) {
                output.writeString(value != null ? value.name() : null);
            }

            @Override
            public E deserialize(Input input) throws IOException {
                String name = input.readString();
                if (name == null) {
                    return null;
                }
                try {
                    return Enum.valueOf(type, name);
                } catch (IllegalArgumentException e) {
                    return null;
                }
            }
        };
    }

    public static <E extends Enum<E>> Serializer2<E> enumSerializer(Class<E> type) {
        return forEnum(type);
    }

    public static <E extends Enum<E>> Serializer2<E> getEnumSerializer(Class<E> type) {
        return forEnum(type);
    }

    public static <E extends Enum<E>> Serializer2<E> ofEnum(Class<E> type) {
        return forEnum(type);
    }

    public static <E extends Enum<E>> Serializer2<E> forClass(Class<E> type) {
        return forEnum(type);
    }

    public static <E extends Enum<E>> Serializer2<E> ofClass(Class<E> type) {
        return forEnum(type);
    }

    /** Wraps a serializer so that it also writes and reads null. */
    public static <T> Serializer2<T> getBoxedSerializer(final Serializer2<T> serializer) {
        return new Serializer2<T>() {
            @Override
            public void serialize(Output<?> output, T value) throws IOException {
                if (value == null) {
                    output.writeNull();
                } else {
                    serializer.encode(output, value);
                }
            }

            @Override
            public T deserialize(Input input) throws IOException, ClassNotFoundException {
                return input.readNull() ? null : serializer.deserialize(input);
            }
        };
    }

    /**
     * A serializer of a base class: it writes the place of the value's class among the entries, then the value
     * through that entry's serializer, and reads it back the same way.
     */
    @SafeVarargs
    public static <B> Serializer2<B> of(final RegistryEntryFactory<B, ? extends B, ?>... entries) {
        return new ObjectSerializer2<B>() {
            @Override
            @SuppressWarnings("unchecked")
            protected void serializeObject(Output output, B value) throws IOException {
                for (int i = 0; i < entries.length; i++) {
                    if (value.getClass() == entries[i].type) {
                        output.writeInt(i);
                        ((Serializer2<B>) entries[i].serializer).encode(output, value);
                        return;
                    }
                }
                throw new IllegalArgumentException(value.getClass().getName() + " has no serializer among the subtypes");
            }

            @Override
            protected B deserializeObject(Input input, int version) throws IOException, ClassNotFoundException {
                return entries[input.readInt()].serializer.deserialize(input);
            }
        };
    }

    @SafeVarargs
    public static <B> Serializer2<B> forSubtypes(RegistryEntryFactory<B, ? extends B, ?>... entries) {
        return of(entries);
    }

    @SafeVarargs
    public static <B> Serializer2<B> getBaseClassSerializer(RegistryEntryFactory<B, ? extends B, ?>... entries) {
        return of(entries);
    }

    @SafeVarargs
    public static <B> Serializer2<B> createRegistry(RegistryEntryFactory<B, ? extends B, ?>... entries) {
        return of(entries);
    }

    public static <B> Serializer2<B> wrap(RegistryEntryFactory<B, ? extends B, ?> entry) {
        return of(entry);
    }

    /** Writes the comparator of a sorted collection by its class; null stands for the natural order. */
    public static void writeComparator(Output<?> output, Comparator<?> comparator) {
        output.writeString(comparator != null ? comparator.getClass().getName() : null);
    }

    /** The comparator that {@link #writeComparator} wrote, made anew; null when it can't be made. */
    @SuppressWarnings("unchecked")
    public static <T> Comparator<T> readComparator(Input input) throws IOException {
        String name = input.readString();
        if (name == null) {
            return null;
        }
        try {
            return (Comparator<T>) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
