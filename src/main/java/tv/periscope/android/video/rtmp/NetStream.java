package tv.periscope.android.video.rtmp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import unnamed.AppLogger;
import unnamed.ThreadNames;

public class NetStream implements Runnable {
    private Socket mSocket = null;

    private InputStream mInputStream = null;
    private Thread mThread = null;

    private SendQueue mSender;

    private String mHost;
    private int mPort;

    private boolean mSecure = false;

    private volatile boolean mShutdown = false;

    /**
     * Class implements queuing to send socket, running on own thread
     * 
     * TCP does not guarantee that a socket-write will actually send the data, and blocks if unable to. The
     * SendQueue class caters for this by queuing data to send and sending it on its own thread. Allows such
     * blocking send calls to not block the sender.
     */
    private class SendQueue implements Runnable {

        // list of packets to send
        private LinkedBlockingQueue<NetReceiveBuffer> mPackets;
        private Thread mThread;
        private boolean mShutdown;

        private long mQueueLength;
        private long mSentBytes;
        private Date mLastLengthReset;

        private long mSavedQueueLength = 0;
        private long mSavedSent = 0;
        private Date mSavedResetDate = null;

        private boolean mDrainRequested = false;

        /**
         * Constructor
         * 
         * Start background thread
         */
        SendQueue() {
            mPackets = new LinkedBlockingQueue<NetReceiveBuffer>();
            mThread = new Thread(this, ThreadNames.name("NetStream SendQueue"));
            mThread.start();
        }

        public long getSavedQueueLength() {
            return mSavedQueueLength;
        }

        public Date getSavedResetDate() {
            return mSavedResetDate;
        }

        @Override
        public void run() {
            OutputStream outputStream;
            try {
                outputStream = mSocket.getOutputStream();

                for (;;) {
                    NetReceiveBuffer buffer = null;
                    try {
                        buffer = mPackets.take();
                    } catch (InterruptedException ignore) {
                        ignore.printStackTrace();
                    }

                    if (mShutdown) {
                        mSocket.close();
                        return;
                    }

                    // send packet
                    outputStream.write(buffer.buffer, 0, buffer.length);
                    synchronized (this) {
                        mQueueLength -= buffer.length;
                        mSentBytes += buffer.length;
                    }
                    buffer.release();

                    // if drain flag set and last packet, then inform
                    // client that stream has successfully been sent
                    synchronized (this) {
                        if (mDrainRequested && mPackets.isEmpty()) {
                            mListener.onEndOfStream();
                            mDrainRequested = false;
                        }
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
                try {
                    mSocket.close();
                } catch (IOException ignore) {
                }
                mListener.onClose(null);
            }
        }

        /**
         * Construct bytes into packet and send to queue
         * 
         * @param buffer
         * @param offset
         * @param length
         */
        public void send(byte[] buffer, int offset, int length) {
            synchronized (this) {
                if (mDrainRequested) { // don't queue any more if we're draining
                    return;
                }

                if (mLastLengthReset == null) {
                    mLastLengthReset = new Date();
                    mSentBytes = 0;
                }

                for (;;) {
                    NetReceiveBuffer packet = NetReceiveBuffer.create(length);
                    if (packet != null) { // null if the allocation failed; retry after a short sleep
                        packet.store(buffer, offset, length);
                        mPackets.add(packet);
                        mQueueLength += length;
                        break;
                    }

                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }

        public void setDrainRequested() {
            synchronized (this) {
                mDrainRequested = true;
                if (mQueueLength == 0) {
                    mListener.onEndOfStream(); // ok we're already done queuing
                    mDrainRequested = false;
                }
            }
        }

        public void shutdown() {
            mShutdown = true;
            mThread.interrupt();
            try {
                mThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        public long snapshotLength() {
            synchronized (this) {
                mSavedQueueLength = mQueueLength;
                mSavedSent = mSentBytes;
                mSavedResetDate = mLastLengthReset;
                mLastLengthReset = new Date();
                mSentBytes = 0;
                return mSavedSent;
            }
        }
    }

    public interface NetStreamListener {
        void onClose(NetStream s); // socket close

        void onConnect(NetStream s);

        void onEndOfStream(); // fired once the send queue has drained

        void onReceive(NetStream s, NetReceiveBuffer b);
    }

    private NetStreamListener mListener;

    /**
     * Start the streaming thread and connect to host/port
     * 
     * @param host
     * @param port
     * @param secure
     * @param listener
     */
    public void connect(String host, int port, boolean secure, NetStreamListener listener) {
        mListener = listener;
        mHost = host;
        mPort = port;
        mSecure = secure;
        mThread = new Thread(this, "NetStream");
        mThread.start();
    }

    /**
     * @return number of bytes queued to send at the last snapshot
     */
    public long getSavedQueueLength() {
        if (mSender != null) {
            return mSender.getSavedQueueLength();
        }
        return 0;
    }

    /**
     * @return the Date the length was reset before the last snapshot
     */
    public Date getSavedResetDate() {
        if (mSender != null) {
            return mSender.getSavedResetDate();
        }
        return null;
    }

    @Override
    public void run() {
        byte[] buffer;

        buffer = new byte[32 * 1024];

        // connect- use secure if requested
        try {
            if (mSecure) {
                SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket(mHost, mPort);
                try {
                    final Semaphore semaphore = new Semaphore(0);
                    socket.addHandshakeCompletedListener(event -> semaphore.release());
                    socket.startHandshake();
                    semaphore.acquire();
                    if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(mHost, socket.getSession())) {
                        throw new SSLPeerUnverifiedException("Host name verification failed");
                    }
                } catch (Exception e) {
                    socket.close();
                    throw e;
                }
                mSocket = socket;
            } else {
                mSocket = new Socket(mHost, mPort);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mListener.onClose(this);
            return;
        }

        mSender = new SendQueue();
        mListener.onConnect(this);

        try {
            int len = 0;
            mSocket.setSoTimeout(50); // allow a little time to complete packets, initially
            mInputStream = mSocket.getInputStream();

            for (;;) {
                boolean timeout = false;

                if (mShutdown) {
                    if (mSender != null) {
                        mSender.shutdown();
                    }
                    mSocket.close();
                    return;
                }

                try {
                    len = mInputStream.read(buffer, 0, buffer.length);

                } catch (SocketTimeoutException ignore) {
                    mSocket.setSoTimeout(200); // longer delay for availability
                    len = 0;
                    timeout = true;
                }

                if (len > 0) {
                    mSocket.setSoTimeout(50);
                    for (;;) {
                        NetReceiveBuffer packet = NetReceiveBuffer.create(len);
                        if (packet != null) {
                            packet.store(buffer, len);
                            mListener.onReceive(this, packet);
                            break;
                        }
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                } else if (!timeout) {
                    AppLogger.log("NetStream", "Socket close assumed");
                    mListener.onClose(this); // assume socket close
                    return;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            mListener.onClose(this); // assume socket close
            return;
        }
    }

    /**
     * Queue buffer to send to host
     * 
     * Sending is performed asynchronously on the write thread. Multiple send requests are queued preserving
     * write-order.
     * 
     * @param buffer
     * @param offset
     * @param length
     */
    public void send(byte[] buffer, int offset, int length) {
        if (mSender != null) {
            mSender.send(buffer, offset, length);
        }
    }

    /**
     * Stop queuing further data and notify the listener once the send queue is empty
     */
    public void setDrainRequested() {
        if (mSender != null) {
            mSender.setDrainRequested();
        }
    }

    public void shutdown() {
        mShutdown = true;
        try {
            if (mSender != null) {
                mSender.shutdown();
            }
            mThread.interrupt();
            if (Thread.currentThread() != mThread) {
                mThread.join();
            }
        } catch (Exception ignore) {
        }

    }

    /**
     * Return total (sent) bytes and reset length counter
     * 
     * To measure the amount of data sent we keep track of the total bytes sent and only take a
     * snapshot in this call. When called, save the current queue length and the previous reset date,
     * return the total bytes sent since that reset, and set the total bytes sent to 0 and the reset date to now.
     * 
     * In this way the returned count is the total bytes sent in the period between the two snapshot calls.
     * 
     * @return bytes sent since the previous snapshot
     */
    public long snapshotLength() {
        if (mSender != null) {
            return mSender.snapshotLength();
        }
        return 0;
    }
}
