package unnamed;

import android.os.Parcel;

/**
 * Reads a value from a Parcel and writes one to it; `ParcelSerializer` marks null values.
 */
public interface ParcelReadWrite {
    Object read(Parcel parcel);

    void write(Object value, Parcel parcel);
}
