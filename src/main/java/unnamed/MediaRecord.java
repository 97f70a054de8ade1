/*
 * Declares a builder-based media record whose nested reader exposes read-only accessors for its
 * stored text, timestamps, counters, owner and raw bytes.
 */
package unnamed;

public interface MediaRecord extends BuilderBase {
    public interface MediaRecordInfo extends BuilderBase.Reader {
        int getRetryCount();

        String getTitle();

        RecordOwner getOwner();

        String getUrl();

        long getCreatedAt();

        String getName();

        byte[] getData();

        int getType();

        long getExpiresAt();

        int getSize();

        long getModifiedAt();

        int getFlags();

        String getPath();
    }
}
