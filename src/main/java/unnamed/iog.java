/*
 * Reads a packet stream in stages through a parent class. The first packet builds a kog from its
 * bytes and fills setup.a; a later packet whose first byte has low seven bits 0x03 replaces the
 * kog and creates a nested a holding the seek points. A packet starting with 0xFF ends header
 * reading by handing its position to that a. f gives a block size for packets starting with 0xFF
 * and -1 otherwise. l(true) drops both kog and a, so the next stream is parsed from its first
 * packet again.
 */
package unnamed;

import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

final class iog extends y010 {
    private kog n;

    private a o;

    /**
     * Reads the block size of an audio frame.
     */
    private int n(jmr block) {
        // The unsigned top four bits of byte 2 select the case; for example 0xF0 is -16 as a byte,
        // & 0xff makes it 240, and >> 4 gives 15.
        byte header = block.d()[2];
        int bs = (header & 0xff) >> 4;

        // Only values 6 and 7 take the extra Q(4) and K() steps before gog.j; P(0) afterwards runs
        // for every value.
        if (bs == 6 || bs == 7) {
            block.Q(4);
            block.K();
        }

        int n = gog.j(block, bs);
        block.P(0);
        return n;
    }

    private static boolean o(byte[] framePrefix) {
        return framePrefix[0] == (byte) 0xff;
    }

    // 0x7F followed by "FLAC"
    public static boolean p(jmr packet) {
        return packet.a() >= 5
            && packet.D() == 0x7f
            && packet.F() == 0x464c4143;
    }

    @Override
    protected long f(jmr packet) {
        if (!o(packet.d())) {
            return -1;
        }
        return n(packet);
    }

    @EnsuresNonNullIf(result = false, expression = "#3.format")
    @Override
    protected boolean i(jmr packet, long position, y010.b setup) {
        // Returns false only from the audio-frame branch, after w71.e has checked setup.a; every
        // other packet returns true.
        byte[] data = packet.d();

        if (null == n) {
            n = new kog(data, 17);

            // Uses bytes 9 up to packet.f() of the first packet only, since n stays non-null until
            // l(true).
            setup.a = n.h(Arrays.copyOfRange(data, 9, packet.f()), null);
        } else if ((data[0] & 0x7f) == 0x03) {  // seek table
            kog.a streamInfo = hog.h(packet);

            n = n.c(streamInfo);
            o = new a(n, streamInfo);
        } else if (o(data)) { // audio frame
            // Without a preceding seek table, setup.b is left as it was.
            if (null != o) {
                o.d(position);
                setup.b = o;
            }

            w71.e(setup.a);
            return false;
        }

        return true;
    }

    @Override
    protected void l(boolean headerData) {
        super.l(headerData);

        if (headerData) {
            n = null;
            o = null;
        }
    }

    /**
     * Keeps a position in c, set by d and required by b() to differ from -1, and a seek point in d
     * chosen by c(position).
     */
    private static final class a implements l2r {
        private kog a;

        private kog.a b;
        private long c;
        private long d;

        public a(kog decoder, kog.a streamInfo) {
            this.a = decoder;
            this.b = streamInfo;

            c = -1;
            d = -1;
        }

        @Override
        public long a(s7g input) {
            // Hands out a chosen point only once: d = 100 returns -102 and resets d, so the next
            // call returns -1.
            if (d >= 0) {
                long tmpPos = d;
                d = -1;
                return -(tmpPos + 2);
            } else {
                return -1;
            }
        }

        @Override
        public fwy b() {
            w71.f(c != -1);

            return new jog(a, c);
        }

        @Override
        public void c(long position) {
            // zl70.i picks an index into the stored points for the given position, and that point
            // is kept in d for the next a() call.
            long[] points = b.a;
            int i = zl70.i(points, position, true, true);
            d = points[i];
        }

        public void d(long position) {
            c = position;
        }
    }
}
