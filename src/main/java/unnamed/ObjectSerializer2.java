package unnamed;

import java.io.IOException;

/**
 * A serializer of one kind of object that writes the null mark for null, else its format version and then
 * the object's fields; the reader hands the stored version to the read step, so that older data still reads.
 * Subclasses give the write step and the read step, each under one of several names: each name hands on
 * to the next, so the one a subclass gives is reached whichever it is.
 */
@SuppressWarnings("rawtypes")
public abstract class ObjectSerializer2<T> extends Serializer2<T> {
    /** The format version that this serializer writes. */
    protected final int version;

    protected ObjectSerializer2() {
        this(0);
    }

    protected ObjectSerializer2(int version) {
        this.version = version;
    }

    @Override
    public void encode(Output<?> output, T value) throws IOException {
        if (value == null) {
            output.writeNull();
        } else {
            output.writeVersion(version);
            serialize(output, value);
        }
    }

    @Override
    public T deserialize(Input input) throws IOException, ClassNotFoundException {
        return input.readNull() ? null : deserialize(input, input.readVersion());
    }

    /** The serializer's name, for messages. */
    protected String getName() {
        return getClass().getSimpleName();
    }

    protected String getTypeName() {
        return getName();
    }

    // The write step: value is not null.

    @Override
    protected void serialize(Output<?> output, T value) throws IOException {
        write(output, value);
    }

    protected void write(Output output, T value) throws IOException {
        serializeObject(output, value);
    }

    protected void serializeObject(Output output, T value) throws IOException {
        serializeObject((ObjectOutput2) output, value);
    }

    protected void serializeObject(ObjectOutput2 output, T value) throws IOException {
        writeObject(output, value);
    }

    protected void writeObject(Output output, T value) throws IOException {
        serializeValue(output, value);
    }

    protected void serializeValue(Output output, T value) throws IOException {
        writeValue(output, value);
    }

    protected void writeValue(Output output, T value) throws IOException {
        writeFields(output, value);
    }

    protected void writeFields(Output output, T value) throws IOException {
        writeEvent(output, value);
    }

    protected void writeEvent(Output output, T value) throws IOException {
        writeConfig(output, value);
    }

    protected void writeConfig(Output output, T value) throws IOException {
        writeArgs(output, value);
    }

    protected void writeArgs(Output output, T value) throws IOException {
        throw new UnsupportedOperationException(getName() + " has no write step");
    }

    // The read step, with the version that the data was written in.

    protected T deserialize(Input input, int version) throws IOException, ClassNotFoundException {
        return read(input, version);
    }

    protected T read(Input input, int version) throws IOException, ClassNotFoundException {
        return deserializeObject(input, version);
    }

    protected T deserializeObject(Input input, int version) throws IOException, ClassNotFoundException {
        return deserializeObject((ObjectInput2) input, version);
    }

    protected T deserializeObject(ObjectInput2 input, int version) throws IOException, ClassNotFoundException {
        return readObject((Input) input, version);
    }

    protected T readObject(Input input, int version) throws IOException, ClassNotFoundException {
        return deserializeValue(input, version);
    }

    protected T deserializeValue(Input input, int version) throws IOException, ClassNotFoundException {
        return readValue(input, version);
    }

    protected T readValue(Input input, int version) throws IOException, ClassNotFoundException {
        return readFields(input, version);
    }

    protected T readFields(Input input, int version) throws IOException, ClassNotFoundException {
        return readEvent(input, version);
    }

    protected T readEvent(Input input, int version) throws IOException, ClassNotFoundException {
        return readConfig(input, version);
    }

    protected T readConfig(Input input, int version) throws IOException, ClassNotFoundException {
        return readArgs(input, version);
    }

    protected T readArgs(Input input, int version) throws IOException, ClassNotFoundException {
        throw new UnsupportedOperationException(getName() + " has no read step");
    }
}
