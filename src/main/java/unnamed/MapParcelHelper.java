/*
 * Writes a nullable String map to a Parcel as a presence byte, a size and key-value pairs, and
 * reads it back in the same order.
 */
package unnamed;

import android.os.Parcel;

import java.util.Map;

public class MapParcelHelper extends ParcelHelperBase {
    public static void writeStringMap(Parcel dest, Map<String, String> map) {
        final boolean notNull = map != null;
        // 1 marks a present map and 0 a null one, so a null map and an empty map stay distinct
        // when read back.
        dest.writeByte((byte) (notNull ? 1 : 0));
        if (notNull) {
            int size = map.size();
            dest.writeInt(size);
            for (Map.Entry<String, String> entry : map.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    public static Map<String, String> readStringMap(Parcel parcel) {
        byte b = parcel.readByte();
        if (b == 1) {
            ItemBinderMatchers<String, String> builder = ItemBinderMatchers.create();
            int size = parcel.readInt();
            for (int i = 0; i < size; i++) {
                // The key is read before the value, matching the write order, because Java
                // evaluates arguments left to right.
                builder.put(parcel.readString(), parcel.readString());
            }

            return builder.build();
        } else {
            return null;
        }
    }
}
