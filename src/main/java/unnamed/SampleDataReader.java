/*
 * Reads media samples out of a chain of pooled memory chunks, each ChunkNode covering a range of
 * absolute stream positions. ensureAvailable attaches a chunk to the write node and appends an
 * empty node after it, and discardTo returns chunks behind a read position to the shared
 * ChunkPool. The static copy helpers walk the chain from a given node, and readSampleData uses
 * them to parse optional headers while advancing the sample's offset and size.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class SampleDataReader {
    public final ChunkPool allocator;
    public final ByteReader scratch;
    public ChunkNode readHead;
    public ChunkNode lastReadHead;
    public ChunkNode writeHead;
    public long readPosition;

    public SampleDataReader(ChunkPool allocator) {
        this.allocator = allocator;
        this.scratch = new ByteReader(32);
        ChunkNode head = new ChunkNode(0L);
        this.readHead = head;
        this.lastReadHead = head;
        this.writeHead = head;
    }

    public static ChunkNode copyToBuffer(ChunkNode head, long location, ByteBuffer sample, int length) {
        // Skips nodes ending at or before location; the chain from head must reach location.
        while (location >= head.endPosition) {
            head = head.next;
        }
        while (length > 0) {
            // Copies at most to the end of the current chunk. For example, location 65530 in a
            // node ending at 65536 with length 10 takes 6 bytes here and 4 from the next node.
            int chunkLength = Math.min(length, (int) (head.endPosition - location));
            sample.put(head.chunk.data, (int) (location - head.startPosition), chunkLength);
            length -= chunkLength;
            location += chunkLength;
            if (location == head.endPosition) {
                head = head.next;
            }
        }
        // Returns the node holding the next unread byte, so a following copy can start there
        // without rescanning.
        return head;
    }

    public static ChunkNode copyToArray(ChunkNode head, long location, byte[] array, int length) {
        while (location >= head.endPosition) {
            head = head.next;
        }
        int remaining = length;
        while (remaining > 0) {
            int chunkLength = Math.min(remaining, (int) (head.endPosition - location));
            System.arraycopy(head.chunk.data, (int) (location - head.startPosition), array, length - remaining, chunkLength);
            remaining -= chunkLength;
            location += chunkLength;
            if (location == head.endPosition) {
                head = head.next;
            }
        }
        return head;
    }

    public static ChunkNode readSampleData(ChunkNode head, SampleBuffer sample, SampleExtras sampleInfo, ByteReader scratch) {
        // When flag 1073741824 is set, the sample data begins with a header read in this order: a
        // signal byte, the IV, then an optional subsample count and table.
        if (sample.hasFlag(1073741824)) {
            long start = sampleInfo.offset;
            scratch.reset(1);
            ChunkNode signalNode = copyToArray(head, start, scratch.data, 1);
            long offset = start + 1L;
            byte signalByte = scratch.data[0];
            // The top bit enables the subsample table and the low 7 bits give the IV length; for
            // example, 0x88 means a table follows and the IV is 8 bytes.
            int subsampleBit = signalByte & 0x80;
            int ivSize = signalByte & 0x7F;
            SampleCryptoInfo cryptoInfo = sample.cryptoInfo;
            final byte[] iv = cryptoInfo.iv;
            // The IV is kept at 16 bytes and zeroed first, so an IV shorter than 16 leaves zeros
            // at its end.
            if (iv == null) {
                cryptoInfo.iv = new byte[16];
            }
            else {
                Arrays.fill(iv, (byte)0);
            }
            boolean subsampleEncryption = subsampleBit != 0;
            head = copyToArray(signalNode, offset, cryptoInfo.iv, ivSize);
            long position = offset + ivSize;
            int subsampleCount = 1;
            if (subsampleEncryption) {
                scratch.reset(2);
                head = copyToArray(head, position, scratch.data, 2);
                position += 2L;
                subsampleCount = scratch.readUnsignedShort();
            }
            int[] clearData = cryptoInfo.numBytesOfClearData;
            // Existing arrays are reused when long enough, so entries past subsampleCount may hold
            // old values.
            if (clearData == null || clearData.length < subsampleCount) {
                clearData = new int[subsampleCount];
            }
            int[] encryptedData = cryptoInfo.numBytesOfEncryptedData;
            if (encryptedData == null || encryptedData.length < subsampleCount) {
                encryptedData = new int[subsampleCount];
            }
            if (subsampleEncryption) {
                // Each table entry is 6 bytes, an unsigned 16-bit clear count then a 32-bit
                // encrypted count, so 3 subsamples take 18 bytes.
                final int subsampleDataLength = 6 * subsampleCount;
                scratch.reset(subsampleDataLength);
                head = copyToArray(head, position, scratch.data, subsampleDataLength);
                position += subsampleDataLength;
                scratch.setPosition(0);
                for (int i = 0; i < subsampleCount; ++i) {
                    clearData[i] = scratch.readUnsignedShort();
                    encryptedData[i] = scratch.readInt();
                }
            }
            else {
                clearData[0] = 0;
                // Without a table, everything after the header counts as encrypted; for example,
                // size 100 with an 8-byte IV leaves 91 bytes after the 9-byte header.
                encryptedData[0] = sampleInfo.size - (int)(position - sampleInfo.offset);
            }
            final CryptoData cryptoData = (CryptoData)sampleInfo.cryptoData;
            final byte[] key = cryptoData.key;
            final byte[] ivBytes = cryptoInfo.iv;
            cryptoInfo.numSubSamples = subsampleCount;
            cryptoInfo.numBytesOfClearData = clearData;
            cryptoInfo.numBytesOfEncryptedData = encryptedData;
            cryptoInfo.key = key;
            cryptoInfo.iv = ivBytes;
            final int mode = cryptoData.mode;
            cryptoInfo.mode = mode;
            final int encryptedBlocks = cryptoData.encryptedBlocks;
            cryptoInfo.encryptedBlocks = encryptedBlocks;
            final int clearBlocks = cryptoData.clearBlocks;
            cryptoInfo.clearBlocks = clearBlocks;
            final MediaCodec.CryptoInfo frameworkInfo = cryptoInfo.frameworkCryptoInfo;
            frameworkInfo.numSubSamples = subsampleCount;
            frameworkInfo.numBytesOfClearData = clearData;
            frameworkInfo.numBytesOfEncryptedData = encryptedData;
            frameworkInfo.key = key;
            frameworkInfo.iv = ivBytes;
            frameworkInfo.mode = mode;
            // The pattern is set only on API 24 and up, where MediaCodec.CryptoInfo.setPattern
            // exists.
            if (DeviceInfo.SDK_INT >= 24) {
                final PatternHolder patternHolder = cryptoInfo.patternHolder;
                patternHolder.getClass();
                patternHolder.pattern.set(encryptedBlocks, clearBlocks);
                patternHolder.cryptoInfo.setPattern(patternHolder.pattern);
            }
            long sampleOffset = sampleInfo.offset;
            final int bytesRead = (int)(position - sampleOffset);
            // The header is consumed: offset moves past it and size shrinks by the same amount, so
            // later reads see only the payload.
            sampleInfo.offset = sampleOffset + bytesRead;
            sampleInfo.size -= bytesRead;
        }
        ChunkNode result;
        // When flag 268435456 is set, a 4-byte length comes first; that many bytes go to data, and
        // all remaining bytes go to extraData.
        if (sample.hasFlag(268435456)) {
            scratch.reset(4);
            result = copyToArray(head, sampleInfo.offset, scratch.data, 4);
            final int dataSize = scratch.readInt();
            sampleInfo.offset += 4L;
            sampleInfo.size -= 4;
            sample.ensureCapacity(dataSize);
            result = copyToBuffer(result, sampleInfo.offset, sample.data, dataSize);
            sampleInfo.offset += dataSize;
            sampleInfo.size -= dataSize;
            final ByteBuffer extraData = sample.extraData;
            // extraData is replaced only when missing or too small; otherwise it is cleared and
            // reused.
            if (extraData == null || extraData.capacity() < sampleInfo.size) {
                sample.extraData = ByteBuffer.allocate(sampleInfo.size);
            }
            else {
                sample.extraData.clear();
            }
            result = copyToBuffer(result, sampleInfo.offset, sample.extraData, sampleInfo.size);
        }
        else {
            sample.ensureCapacity(sampleInfo.size);
            result = copyToBuffer(head, sampleInfo.offset, sample.data, sampleInfo.size);
        }
        return result;
    }

    public final void discardTo(long readPosition) {
        // A position of -1 leaves every chunk in place.
        if (readPosition != -1L) {
            ChunkNode node;
            while (true) {
                node = this.readHead;
                // Stops at the first node that still holds bytes at or after readPosition.
                if (readPosition < node.endPosition) {
                    break;
                }
                final ChunkPool pool = this.allocator;
                final MemoryChunk chunk = node.chunk;
                synchronized (pool) {
                    // The chunk goes back on the pool's free stack, and threads waiting on the
                    // pool are woken.
                    pool.freeChunks[pool.freeCount++] = chunk;
                    pool.allocatedCount--;
                    pool.notifyAll();
                }
                final ChunkNode readHead = this.readHead;
                readHead.chunk = null;
                final ChunkNode next = readHead.next;
                readHead.next = null;
                this.readHead = next;
            }
            // lastReadHead only ever moves forward here.
            if (this.lastReadHead.startPosition < node.startPosition) {
                this.lastReadHead = node;
            }
        }
    }

    public final int ensureAvailable(int sampleOffsetWithinAllocation) {
        final ChunkNode writeHead = this.writeHead;
        if (writeHead.chunk == null) {
            final ChunkPool pool = this.allocator;
            MemoryChunk chunk;
            synchronized (pool) {
                // The allocation count rises first. A free chunk is popped if there is one, else a
                // new 65536-byte chunk is made.
                int allocated = ++pool.allocatedCount;
                if (pool.freeCount > 0) {
                    MemoryChunk[] freeChunks = pool.freeChunks;
                    int index = --pool.freeCount;
                    chunk = freeChunks[index];
                    freeChunks[index] = null;
                } else {
                    chunk = new MemoryChunk(new byte[65536]);
                    MemoryChunk[] freeChunks = pool.freeChunks;
                    int length = freeChunks.length;
                    // The free array doubles once allocations exceed its length, so every
                    // allocated chunk has a slot to return to in discardTo.
                    if (allocated > length) {
                        pool.freeChunks = Arrays.copyOf(freeChunks, length + length);
                    }
                }
            }
            // The next node starts where this one ends, keeping positions contiguous along the
            // chain.
            final ChunkNode next = new ChunkNode(this.writeHead.endPosition);
            writeHead.chunk = chunk;
            writeHead.next = next;
        }
        // Returns the requested length capped at the bytes between readPosition and the write
        // node's end.
        return Math.min(sampleOffsetWithinAllocation, (int)(this.writeHead.endPosition - this.readPosition));
    }
}
