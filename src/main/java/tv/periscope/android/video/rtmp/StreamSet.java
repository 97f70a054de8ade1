package tv.periscope.android.video.rtmp;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * <pre>
 * A StreamSet handles the RTMP data coming from the remote.
 * Calling programmer should pass the bytes coming from NetStream.onReceive, and gets back
 * complete messages from readBytes.
 *
 * We use chunk senders for each chunk stream, and chunk readers for each chunk stream. The chunk data from
 * the stream is formatted into chunks which are re-assembled into messages. On send, the messages are
 * split into chunks compatible with the chunk size.
 *
 * The StreamSet is passed bytes that are presumed to begin at the beginning of a chunk, and passes back
 * Messages, where multiple chunks have been presumed to form a single message, on the presumption that the
 * bytes come from parsing an IO stream.
 * The StreamSet outgoing accepts messages and splits them into chunks. Note that the message size and
 * chunk size are separate.
 * </pre>
 */
public class StreamSet {

    private final NetStream mStream;

    public StreamSet(NetStream ns) {
        mStream = ns;
    }

    /**
     * The default chunk size on an RTMP Channel upon connection opening
     */
    private final int DEFAULT_CHUNKSIZE = 128;

    // Peer set chunk size to receive from us with
    private int mPeerChunkSize = DEFAULT_CHUNKSIZE;

    // Our set chunk size for sending
    private int mOurChunkSize = DEFAULT_CHUNKSIZE;

    /**
     * Map from chunk stream ids, to the senders which split messages in chunks of mOurChunkSize
     */
    private HashMap<Integer, ChunkSender> mSenders = new HashMap<>();
    /**
     * Map from chunk stream ids, to the readers which combine messages from chunks sent in chunk stream (csid)
     */
    private HashMap<Integer, ChunkReader> mReaders = new HashMap<>();

    /**
     * The chunk reader currently in use, until end of chunk
     */
    private ChunkReader mCurrentReader = null;

    /**
     * The maximum needed bytes before body of chunk data (i.e. Message header)
     */
    private final int MAX_HEADER = 15;
    /**
     * The chunk header bytes already read, before body of chunk data
     */
    byte[] mHeader = new byte[MAX_HEADER];
    /**
     * The number of header bytes present
     */
    private int mHeaderPresent = 0;
    /**
     * The header size. A non-zero value also indicates we're reading a chunk header
     */
    private int mHeaderExpected = 0;

    /**
     * A cache of rtmp messages - local to optimise
     */
    private List<RTMPMessage> mCache = new LinkedList<>();

    /**
     * Get the chunk reader for this CSID
     * 
     * Create reader if first required
     * 
     * @return the chunk reader
     */
    private ChunkReader getReaderFor(int channelStreamId) {
        ChunkReader reader = mReaders.get(channelStreamId);
        if (reader == null) {
            reader = new ChunkReader(channelStreamId, mPeerChunkSize,
                    this);
            mReaders.put(channelStreamId, reader);
        }
        return reader;
    }

    /**
     * Get mostly-empty RTMP message, with body to be filled on chunk read
     * 
     * Check in local cache and return, to save create/destroy. Allocates a body buffer with capacity for
     * the body size.
     * 
     * @param msg_type_id
     * @param timestamp
     * @param msg_stream_id
     * @param body_size
     * @return The message
     */
    public RTMPMessage getMessage(int msg_type_id, int timestamp, int msg_stream_id, int body_size) {

        RTMPMessage msg;
        synchronized (this) {
            if (mCache.size() > 0) {
                msg = mCache.remove(0);
                msg.setType(msg_type_id, timestamp, msg_stream_id);
            } else {
                msg = new RTMPMessage(msg_type_id, timestamp, msg_stream_id);
            }
        }

        // Get a pre-allocated buffer for the incoming body
        if (body_size > 0) {
            for (;;) {
                final NetReceiveBuffer body = NetReceiveBuffer.create(body_size);
                if (body != null) {

                    msg.setBody(body);
                    break;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        return msg;
    }

    /**
     * Read all bytes in parameter (as part OF message)
     * 
     * @param buffer
     * @return The message or null if no new complete message
     */
    public RTMPMessage readBytes(byte[] buffer, int offset, int length) {
        RTMPMessage message;
        if (length != requestedBytes()) {
            return null;
        }

        if (mCurrentReader != null) { // we're currently reading previous chunk
            message = mCurrentReader.read(buffer, offset, length);

            if (mCurrentReader.isEndOfChunk()) {
                mCurrentReader = null;
                mHeaderExpected = 0; // next call to readBytes will be new header
            }

            return message;
        }

        // so new chunk - burn through header buffer bytes until have full header
        if (mHeaderExpected == 0) {
            // reading first header byte to see how many bytes to expect
            mHeader[0] = buffer[offset];
            mHeaderPresent = 1;
            mHeaderExpected = 1; // for 1st byte

            // calculate chunk stream id
            if ((mHeader[0] & 63) == 0) {
                mHeaderExpected += 1;
            } else if ((mHeader[0] & 63) == 1) {
                mHeaderExpected += 2;
            }

            // Depending on fmt, adjust number of remaining bytes
            switch ((mHeader[0] >> 6) & 3) { // fmt
            case 0:
                mHeaderExpected += 5 + 6;
                break;
            case 1:
                mHeaderExpected += 7;
                break;
            case 2:
                mHeaderExpected += 3;
                break;
            case 3: // no extra bytes needed
                break;
            }

        } else if (mHeaderPresent < mHeaderExpected) { // More coming - rest of header
            int available = mHeaderExpected - mHeaderPresent; // this buffer

            System.arraycopy(buffer, offset, mHeader, mHeaderPresent, available);
            mHeaderPresent += available;
        }

        // Did we receive full header- if so create reader and pass on the rest
        if (mHeaderPresent == mHeaderExpected) {

            int fmt = (mHeader[0] >> 6) & 3;
            int csidEncodeLen = 1; // number of csid bytes encoded
            int csid = mHeader[0] & 63;
            if (csid == 0) {
                csid = (mHeader[1] & 0xff) + 64;
                csidEncodeLen = 2;
            } else if (csid == 1) {
                csid = ((mHeader[2] & 0xff) << 8) + (mHeader[1] & 0xff) + 64;
                csidEncodeLen = 3;
            }

            mCurrentReader = getReaderFor(csid);
            return mCurrentReader.parseHeader(mHeader, csidEncodeLen, mHeaderPresent - csidEncodeLen, fmt);

        } else {
            return null;
        }

    }

    /**
     * Release data from message and save to local cache
     * 
     * @param msg
     */
    public synchronized void release(RTMPMessage msg) {
        // Release body as well as message
        final NetReceiveBuffer body = msg.removeBody();
        mCache.add(msg);
        body.release();
    }

    /**
     * Return number of bytes to read next
     * 
     * @return Number of bytes
     */
    public int requestedBytes() {
        if (mCurrentReader != null) {
            return mCurrentReader.requestedBytes();
        }

        if (mHeaderExpected == 0) {
            return 1;
        }

        if (mHeaderPresent < mHeaderExpected) {
            return mHeaderExpected - mHeaderPresent;
        }

        mHeaderExpected = 0; // new chunk
        return 1; // read first byte
    }

    /**
     * Sends message to client, splitting into chunks of local chunk size
     * 
     * @param message
     * @return the result of the chunk sender's send
     */
    public boolean sendMessage(RTMPMessage message) {
        ChunkSender sender = mSenders.get(message.getCsid());
        if (sender == null) {
            sender = new ChunkSender(message.getCsid(), mOurChunkSize);
            mSenders.put(message.getCsid(), sender);
        }

        return sender.send(message, mStream);
    }

    /**
     * Set chunk size for send (us)
     * 
     * @param length
     */
    public void setOurChunkSize(int length) {
        mOurChunkSize = length;
        for (ChunkSender sender : mSenders.values()) {
            sender.setOurChunkSize(length);
        }
    }

    /**
     * Set chunk size for read (peer)
     * 
     * @param length
     */
    public void setPeerChunkSize(int length) {
        mPeerChunkSize = length;
        for (ChunkReader reader : mReaders.values()) {
            reader.setPeerChunkSize(length);
        }
    }
}
