/*
 * Splits an object serializer's read into making a builder, filling it and building. Both the
 * write and the fill run through long chains of overridable methods. deserialize calls
 * createBuilder, then deserializeToBuilder, then buildOrNull, and writeArgs enters the write
 * chain. Each link only forwards to the next, so a subclass may override whichever link its own
 * code names, and the links after that one are never reached. If no link of a chain is overridden,
 * the call ends in writeInternal or readInternal, which throw UnsupportedOperationException;
 * createBuilder likewise ends in newObject, which throws.
 */
package unnamed;

import java.io.IOException;

/**
 * An {@link ObjectSerializer2} that reads into a builder: the read step fills a new builder from the data
 * of the stored version, and the builder makes the object (an invalid one is reported and read as null).
 * As with the write step, the builder's maker and the read step stand under several names, each handing on
 * to the next; the ones taking an ObjectOutput2 or ObjectInput2 serve subclasses that name those types.
 */
@SuppressWarnings("rawtypes")
public abstract class SerializerBase<T, B extends Builder<? extends T>> extends ObjectSerializer2<T> {

    protected SerializerBase() {
        super();
    }

    protected SerializerBase(int version) {
        super(version);
    }

    @Override
    protected T deserialize(Input input, int version) throws IOException, ClassNotFoundException {
        final B builder = createBuilder();
        // Passes on the version that ObjectSerializer2 hands in unchanged, so a subclass's fill
        // step can branch on it.
        deserializeToBuilder(input, builder, version);
        return builder.buildOrNull();
    }

    /**
     * The builder's override point. The default goes on to newBuilder and then newObject, so a
     * subclass that overrides none of the three gets UnsupportedOperationException on its first
     * read.
     */
    protected B createBuilder() {
        return newBuilder();
    }

    protected B newBuilder() {
        return newObject();
    }

    protected B newObject() {
        throw new UnsupportedOperationException(getName() + " makes no builder");
    }

    // The write step, after ObjectSerializer2's names.

    @Override
    protected void writeArgs(Output output, T value) throws IOException {
        // The cast throws ClassCastException for an Output that isn't also an ObjectOutput2, and
        // every later link relies on that type.
        serialize((ObjectOutput2<?>) output, value);
    }

    protected void serialize(ObjectOutput2<?> output, T value) throws IOException {
        writeObject(output, value);
    }

    protected void writeObject(ObjectOutput2 output, T value) throws IOException {
        writeFields(output, value);
    }

    protected void writeFields(ObjectOutput2 output, T value) throws IOException {
        writeValue(output, value);
    }

    protected void writeValue(ObjectOutput2 output, T value) throws IOException {
        serializeValue(output, value);
    }

    protected void serializeValue(ObjectOutput2 output, T value) throws IOException {
        // Casting back to Output selects the other writeTo overload, and from here the chain
        // alternates between the two stream types.
        writeTo((Output) output, value);
    }

    protected void writeTo(Output output, T value) throws IOException {
        // Without this cast the call would pick writeTo(Output) again and recurse until the stack
        // overflows.
        writeTo((ObjectOutput2) output, value);
    }

    protected void writeTo(ObjectOutput2 output, T value) throws IOException {
        serializeTo(output, value);
    }

    protected void serializeTo(Output output, T value) throws IOException {
        writeField(output, value);
    }

    protected void writeField(Output output, T value) throws IOException {
        writeEntity(output, value);
    }

    protected void writeEntity(Output output, T value) throws IOException {
        writeToOutput((ObjectOutput2) output, value);
    }

    protected void writeToOutput(ObjectOutput2 output, T value) throws IOException {
        writeInternal(output, value);
    }

    protected void writeInternal(Output output, T value) throws IOException {
        // The end of the write chain, reached only when a subclass overrides none of the links
        // above.
        throw new UnsupportedOperationException(getName() + " has no write step");
    }

    // The read step into the builder, with the version that the data was written in.

    protected void deserializeToBuilder(Input input, B builder, int version) throws IOException, ClassNotFoundException {
        // The same overload switch as on the write side: the cast reaches the ObjectInput2 form
        // instead of calling this method again.
        deserializeToBuilder((ObjectInput2) input, builder, version);
    }

    protected void deserializeToBuilder(ObjectInput2 input, B builder, int version) throws IOException, ClassNotFoundException {
        readFields((Input) input, builder, version);
    }

    protected void readFields(Input input, B builder, int version) throws IOException, ClassNotFoundException {
        // In the pairs readFields, deserialize and readValue, each cast switches to the sibling
        // overload. Without it the method would call itself endlessly.
        readFields((ObjectInput2) input, builder, version);
    }

    protected void readFields(ObjectInput2 input, B builder, int version) throws IOException, ClassNotFoundException {
        // This deserialize takes a builder, so it doesn't clash with deserialize(Input, int)
        // above, which starts the read.
        deserialize((Input) input, builder, version);
    }

    protected void deserialize(Input input, B builder, int version) throws IOException, ClassNotFoundException {
        deserialize((ObjectInput2) input, builder, version);
    }

    protected void deserialize(ObjectInput2 input, B builder, int version) throws IOException, ClassNotFoundException {
        readInto((Input) input, builder, version);
    }

    protected void readInto(Input input, B builder, int version) throws IOException, ClassNotFoundException {
        readValue(input, builder, version);
    }

    protected void readValue(Input input, B builder, int version) throws IOException, ClassNotFoundException {
        readValue((ObjectInput2) input, builder, version);
    }

    protected void readValue(ObjectInput2 input, B builder, int version) throws IOException, ClassNotFoundException {
        read((Input) input, builder, version);
    }

    protected void read(Input input, B builder, int version) throws IOException, ClassNotFoundException {
        deserializeInto(input, builder, version);
    }

    protected void deserializeInto(Input input, B builder, int version) throws IOException, ClassNotFoundException {
        readFrom(input, builder, version);
    }

    protected void readFrom(Input input, B builder, int version) throws IOException, ClassNotFoundException {
        readField(input, builder, version);
    }

    protected void readField(Input input, B builder, int version) throws IOException, ClassNotFoundException {
        deserializeValue(input, builder, version);
    }

    protected void deserializeValue(Input input, B builder, int version) throws IOException, ClassNotFoundException {
        readEntity(input, builder, version);
    }

    protected void readEntity(Input input, B builder, int version) throws IOException, ClassNotFoundException {
        readIntoBuilder(input, builder, version);
    }

    protected void readIntoBuilder(ObjectInput2 input, B builder, int version) throws IOException, ClassNotFoundException {
        readFromInput(input, builder, version);
    }

    protected void readFromInput(ObjectInput2 input, B builder, int version) throws IOException, ClassNotFoundException {
        readObject(input, builder, version);
    }

    protected void readObject(ObjectInput2 input, B builder, int version) throws IOException, ClassNotFoundException {
        populate((Input) input, builder, version);
    }

    protected void populate(Input input, B builder, int version) throws IOException, ClassNotFoundException {
        readInternal(input, builder, version);
    }

    protected void readInternal(Input input, B builder, int version) throws IOException, ClassNotFoundException {
        // The end of the read chain. A subclass that overrides deserializeToBuilder, as
        // SelectionInput's serializer does, never reaches it.
        throw new UnsupportedOperationException(getName() + " has no read step");
    }
}
