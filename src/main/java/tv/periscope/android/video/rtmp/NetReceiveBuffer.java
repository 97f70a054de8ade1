package tv.periscope.android.video.rtmp;

public class NetReceiveBuffer {
    /**
     * The receive buffer
     */
    public byte[] buffer = null;

    /**
     * Number of usable bytes in the buffer
     */
    public int length = 0;

    /**
     * Create a buffer
     */
    public NetReceiveBuffer() {
    }

    /**
     * Create a buffer from the supplied array
     * 
     * @param buf
     *            Backing buffer
     */
    public NetReceiveBuffer(byte[] buf) {
        buffer = buf;
        length = buf.length;
    }

    /**
     * Create a NetReceiveBuffer with at least the specified capacity
     * 
     * @param minimumCapacity
     * @return The NetReceiveBuffer, or null if the buffer cannot be allocated
     */
    public static NetReceiveBuffer create(int minimumCapacity) {
        final NetReceiveBuffer b = new NetReceiveBuffer();
        try {
            b.setCapacity(minimumCapacity);
            return b;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Release buffer
     */
    public void release() {
        length = 0;
        buffer = null;
    }

    /**
     * Set the capacity at least minimumCapacity
     * 
     * Make sure the buffer can hold minimumCapacity bytes, without changing valid length. Existing valid
     * bytes are copied if space is allocated.
     * 
     * @param minimumCapacity
     * @throws OutOfMemoryError
     *             if the buffer cannot be allocated
     */
    public void setCapacity(int minimumCapacity) {
        if (buffer == null || buffer.length < minimumCapacity) {

            final int GRANULARITY = (minimumCapacity > 2048) ? 4196 : 32;
            int capacitySlots = (minimumCapacity + GRANULARITY - 1) / GRANULARITY;
            int allocation = capacitySlots * GRANULARITY;

            byte[] newbuf = new byte[allocation];
            if (buffer != null && length > 0) {
                System.arraycopy(buffer, 0, newbuf, 0, length);
            }
            buffer = newbuf;
        }
    }

    /**
     * Store single byte in buffer, increasing the buffer length if required
     * 
     * @param b
     */
    public void store(byte b) {
        setCapacity(length + 1);

        buffer[length] = b;
        ++length;
    }

    /**
     * Store count bytes from the start of the specified byte array
     * 
     * @param bytes
     * @param count
     */
    public void store(byte[] bytes, int count) {
        store(bytes, 0, count);
    }

    /**
     * Store from an offset in the specified byte array
     * 
     * @param bytes
     * @param offset
     * @param length
     */
    public void store(byte[] bytes, int offset, int length) {

        setCapacity(this.length + length);

        System.arraycopy(bytes, offset, this.buffer, this.length, length);
        this.length += length;
    }
}
