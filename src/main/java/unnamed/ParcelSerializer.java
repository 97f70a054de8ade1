/*
 * Wraps subclass-defined reads and writes of one value in a Parcel with an int marker that records
 * null.
 */
package unnamed;

import android.os.Parcel;

public abstract class ParcelSerializer<T> implements ParcelReadWrite {
    public abstract T readValue(Parcel parcel);

    public abstract void writeValue(T value, Parcel parcel);

    // -1 marks a null value
    @Override
    public T read(Parcel parcel) {
        // Any marker other than -1, such as the 1 written below, means a value follows.
        return parcel.readInt() == -1 ? null : readValue(parcel);
    }

    @Override
    public void write(Object value, Parcel parcel) {
        if (value == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeValue((T) value, parcel);
    }
}
