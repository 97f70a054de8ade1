package unnamed;

/**
 * Bytes read in order: the data, how much of it holds content (its limit) and the position of the next read.
 */
public final class ParsableBuffer {
    private byte[] data = new byte[0];
    private int position;
    private int limit;

    public byte[] getData() {
        return data;
    }

    public int limit() {
        return limit;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Copies the next length bytes into target from offset on, and moves past them. */
    public void readBytes(byte[] target, int offset, int length) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }

    /** Makes room for limit bytes (new, zero-filled data where the present data is shorter) and reads again from the start. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.limit = limit;
        position = 0;
    }
}
