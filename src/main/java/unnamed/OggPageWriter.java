package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class OggPageWriter {
    public ByteBuffer buffer = AudioBuffers.EMPTY;
    public int granulePosition = 0;
    public int pageSequence = 2;

    /**
     * Wraps the packet held by the buffer into an Ogg page.
     *
     * @param output The buffer holding the packet; its content is replaced by the page.
     */
    public final void writePage(PacketBuffer output) {
        ByteBuffer data = output.data;
        data.getClass();
        int dataStart = data.position();
        int remaining = data.limit() - dataStart;
        if (remaining == 0) {
            return;
        }

        int dataEnd = data.limit();
        int dataSize = dataEnd - dataStart;
        int bufferSize = buffer.capacity();
        int numberOfSegments = (dataSize + 255) / 255;
        int pageSize = dataSize + 27 + numberOfSegments;
        if (bufferSize < pageSize) {
            buffer = ByteBuffer.allocate(pageSize).order(ByteOrder.LITTLE_ENDIAN);
        } else {
            ((Buffer) buffer).clear();
        }

        // Write the capture pattern.
        buffer.put((byte) 'O');
        buffer.put((byte) 'g');
        buffer.put((byte) 'g');
        buffer.put((byte) 'S');

        // Write the page header.
        buffer.put((byte) 0); // Stream structure version
        buffer.put((byte) 0); // Header type
        int durationUs = (int) (OpusPackets.getDurationUs(data.get(0), data.limit() > 1 ? data.get(1) : (byte) 0) * 48000L / 1000000L);
        granulePosition += durationUs;
        buffer.putLong(granulePosition);
        buffer.putInt(0); // Bitstream serial number
        buffer.putInt(pageSequence++); // Page sequence number
        buffer.putInt(0); // CRC checksum placeholder (initially set to 0)

        // Number of segments
        buffer.put((byte) (numberOfSegments));

        // Segment table (lacing values)
        for (int i = 0; i < numberOfSegments; i++) {
            if (dataSize >= 255) {
                buffer.put((byte) ((byte) 255));
                dataSize -= 255;
            } else { // last segment
                buffer.put((byte) ((byte) dataSize));
                dataSize = 0;
            }
        }

        // Packet data
        for (int i = dataStart; i < dataEnd; i++) {
            buffer.put((byte) (data.get(i)));
        }

        ((Buffer) output.data).position(output.data.limit());

        ((Buffer) buffer).flip();
        // CRC-32 over the page bytes, most significant bit first
        byte[] pageBytes = buffer.array();
        int offset = buffer.arrayOffset();
        int length = buffer.limit() - buffer.position();
        int headerCrc = 0;
        for (int i = offset; i < length; i++) {
            int index = headerCrc >>> 24 ^ pageBytes[i] & 0xff;
            headerCrc = ChecksumTables.CRC32[index] ^ headerCrc << 8;
        }
        buffer.putInt(22, headerCrc);
        ((Buffer) buffer).position(0);
        output.clear();
        output.ensureCapacity(buffer.remaining());
        output.data.put(buffer);
        output.flip();
    }
}
