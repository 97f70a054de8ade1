package com.twitter.savedstate;

import android.os.Parcel;

import java.io.IOException;

import unnamed.ByteSerializer;
import unnamed.Input;
import unnamed.Output;
import unnamed.Serializer2;
import unnamed.SerializerAdapter;

/**
 * Base for {@link SavedStateBase} classes that keep their state as serialized bytes and write
 * them to a {@link Parcel}.
 */
public abstract class ParcelableState<T> extends SavedStateBase<T> {

    protected final byte[] mSerializedData;

    /**
     * The key is set from the value before serializing, and the bytes hold whatever serializeValue
     * writes for it.
     */
    protected ParcelableState(T value) {
        setKey(SavedStateBase.createKey(value));
        mSerializedData = ByteSerializer.serialize(value, getSerializer(value));
    }

    /**
     * Reads the length and then the bytes, in the order writeToParcel writes them. No key is set
     * here; restoreState sets one once the bytes are read back into a target.
     */
    protected ParcelableState(Parcel source) {
        mSerializedData = new byte[source.readInt()];
        source.readByteArray(mSerializedData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads any extra state into the given object. The default returns the object unchanged.
     */
    protected T deserializeValue(Input input, T value)
            throws IOException, ClassNotFoundException {
        return value;
    }

    /**
     * Reading fills the given value rather than making a new one, so deserializeValue always gets
     * the object passed in here.
     */
    protected final Serializer2<T> getSerializer(final T value) {
        return new SerializerAdapter<T>() {
            @Override
            protected T readValue(Input in) throws IOException, ClassNotFoundException {
                return deserializeValue(in, value);
            }

            @Override
            protected void writeValue(Output out, T value) throws IOException {
                serializeValue(out, value);
            }
        };
    }

    @Override
    public void restoreState(T target) {
        ByteSerializer.deserialize(mSerializedData, getSerializer(target));
        setKey(SavedStateBase.createKey(target));
    }

    /**
     * Writes any extra state of the given object. The default writes nothing.
     */
    protected void serializeValue(Output out, T value) throws IOException {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The length goes first so the Parcel constructor can size the array before readByteArray.
        // Keep both sides in this order.
        dest.writeInt(mSerializedData.length);
        dest.writeByteArray(mSerializedData);
    }
}
