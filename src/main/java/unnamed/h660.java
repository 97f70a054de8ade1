/*
 * Extends f660 and adds a nested class a of fifteen static helpers. Each helper takes the h660
 * instance and a receiver, passes every object argument with its name to qkk.g, then returns
 * whatever the same-lettered helper in f660.a returns for the same arguments. No helper adds logic
 * of its own, so their results come entirely from f660.a.
 */
package unnamed;

import java.util.List;

public interface h660 extends f660 {

    /**
     * Static forwarders named a through o, matching f660.a one for one.
     */
    static final class a {
        /**
         * The only helper with three object arguments; all three go through qkk.g before
         * forwarding.
         */
        public static List<j100> a(h660 $this, j100 receiver, a560 constructor) {
            qkk.g($this, "this");
            qkk.g(receiver, "receiver");
            qkk.g(constructor, "constructor");

            return f660.a.a($this, receiver, constructor);
        }

        /**
         * The int index is not passed to qkk.g, since a primitive cannot be null, and is forwarded
         * unchanged.
         */
        public static s460 b(h660 $this, r460 $receiver, int index) {
            qkk.g($this, "this");
            qkk.g($receiver, "receiver");
            return f660.a.b($this, $receiver, index);
        }

        public static s460 c(h660 $this, j100 $receiver, int index) {
            qkk.g($this, "this");
            qkk.g($receiver, "receiver");
            return f660.a.c($this, $receiver, index);
        }

        /**
         * The boolean helpers d, e, g, h, j and k take an mhl receiver, while f and i take a j100.
         */
        public static boolean d(h660 $this, mhl $receiver) {
            qkk.g($this, "this");
            qkk.g($receiver, "receiver");
            return f660.a.d($this, $receiver);
        }

        public static boolean e(h660 $this, mhl $receiver) {
            qkk.g($this, "this");
            qkk.g($receiver, "receiver");
            return f660.a.e($this, $receiver);
        }

        public static boolean f(h660 $this, j100 $receiver) {
            qkk.g($this, "this");
            qkk.g($receiver, "receiver");
            return f660.a.f($this, $receiver);
        }

        public static boolean g(h660 $this, mhl $receiver) {
            qkk.g($this, "this");
            qkk.g($receiver, "receiver");
            return f660.a.g($this, $receiver);
        }
        public static boolean h(h660 $this, mhl $receiver) {
            qkk.g($this, "this");
            qkk.g($receiver, "receiver");
            return f660.a.h($this, $receiver);
        }

        public static boolean i(h660 $this, j100 $receiver) {
            qkk.g($this, "this");
            qkk.g($receiver, "receiver");
            return f660.a.i($this, $receiver);
        }

        public static boolean j(h660 $this, mhl $receiver) {
            qkk.g($this, "this");
            qkk.g($receiver, "receiver");
            return f660.a.j($this, $receiver);
        }

        public static boolean k(h660 $this, mhl $receiver) {
            qkk.g($this, "this");
            qkk.g($receiver, "receiver");
            return f660.a.k($this, $receiver);
        }

        /**
         * Returns a j100 derived from an mhl receiver, as o does below.
         */
        public static j100 l(h660 $this, mhl $receiver) {
            qkk.g($this, "this");
            qkk.g($receiver, "receiver");
            return f660.a.l($this, $receiver);
        }

        /**
         * Returns an int for an r460 receiver, the same receiver type that b takes.
         */
        public static int m(h660 $this, r460 receiver) {
            qkk.g($this, "this");
            qkk.g(receiver, "receiver");
            return f660.a.m($this, receiver);
        }

        public static a560 n(h660 $this, mhl $receiver) {
            qkk.g($this, "this");
            qkk.g($receiver, "receiver");
            return f660.a.n($this, $receiver);
        }

        /**
         * Last forwarder; it follows the same check-then-delegate order as the others.
         */
        public static j100 o(h660 $this, mhl $receiver) {
            qkk.g($this, "this");
            qkk.g($receiver, "receiver");
            return f660.a.o($this, $receiver);
        }
    }
}
