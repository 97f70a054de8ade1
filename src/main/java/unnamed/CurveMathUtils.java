/*
 * Values for the arithmetic routines are arrays of six 32-bit words, least significant first.
 * multiply, square and squareN fill a twelve-word scratch array through WordArithmetic and then
 * call reduce. reduce folds the upper six words back into the lower six and ends with the same
 * conditional addOne step that reduce32 uses. subtract corrects a borrow by taking away the same
 * word-0 and word-2 value that addOne adds. The remaining members stand alone: a scroll-constraint
 * check, a prompt launcher, a reflective extractor lookup, an array-to-map conversion and empty
 * lock methods.
 */
package unnamed;

import android.app.Activity;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.TypeCastException;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers kept in one class: arithmetic on values held as six 32-bit words reduced against
 * {@link #SHIFT_TABLE_A}, scroll constraint checks, a prompt helper and a few small callbacks.
 */
public final class CurveMathUtils implements k9q, ywb, ItemCallback, Lockable {
    public static StateHolder sharedHolder;
    @NonNull
    public static final CurveMathUtils INSTANCE = new CurveMathUtils();

    /**
     * reduce and reduce32 compare their result against this table: when the top word is all ones
     * and isAtLeast reports the value is not below it, addOne is applied.
     */
    public static final int[] SHIFT_TABLE_A = {0xffffffff, 0xffffffff, 0xfffffffe, 0xffffffff, 0xffffffff, 0xffffffff};
    public static final int[] SHIFT_TABLE_B = {1, 0, 2, 0, 1, 0, 0xfffffffe,
        0xffffffff, 0xfffffffd, 0xffffffff, 0xffffffff, 0xffffffff};
    public static final int[] SHIFT_TABLE_C = {0xffffffff,0xffffffff,0xfffffffd,0xffffffff,0xfffffffe,0xffffffff,0x1,0x0,0x2};

    public static final CurveMathUtils SHARED = new CurveMathUtils();
    public static final CurveMathUtils DEFAULT = new CurveMathUtils();

    /**
     * Adds the value with words 0 and 2 set to one, carrying into the higher words.
     */
    public static void addOne(int[] z) {
        long sum = (z[0] & 0xffffffffL) + 1L;
        z[0] = (int) sum;
        // A sum of one unsigned word and one fits in 33 bits, so the shift yields 0 or 1, the
        // carry into word 1.
        long carry = sum >> 32;
        if (carry != 0L) {
            long next = carry + (z[1] & 0xffffffffL);
            z[1] = (int) next;
            carry = next >> 32;
        }
        // Word 2 gets the added one plus any carry from word 1. For example, z[0]=z[1]=0xffffffff
        // leaves both at 0 and adds 2 to word 2.
        long high = (0xffffffffL & z[2]) + 1L + carry;
        z[2] = (int) high;
        if (high >> 32 != 0L) {
            // A carry out of word 2 goes to WordArithmetic.propagateCarry with arguments 6 and 3;
            // its return value is not used here.
            WordArithmetic.propagateCarry(z, 6, 3);
        }
    }

    /**
     * Fails when the bound read by lw6.g (vertical) or lw6.h (any other orientation) equals
     * Integer.MAX_VALUE; every orientation other than fqj.Vertical takes the horizontal branch.
     */
    public static final void checkScrollableConstraints(long constraints, @NonNull fqj orientation) {
        if (orientation == fqj.Vertical) {
            if (lw6.g(constraints) == Integer.MAX_VALUE) {
                throw new IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
            }
        } else if (lw6.h(constraints) == Integer.MAX_VALUE) {
            throw new IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
        }
    }

    /**
     * True when P0 yields an hda, or an mbb whose T0 is an hda; every other result gives false.
     */
    public static final boolean isSpecialType(@NonNull e6f type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        g1v unwrapped = type.P0();
        return unwrapped instanceof hda || unwrapped instanceof mbb && ((mbb) unwrapped).T0() instanceof hda;
    }

    public static void showPrompt(@NonNull Activity activity, @NonNull PromptConfig config, @NonNull PromptListener listener) {
        PromptPresenter presenter = new PromptPresenter(activity, config.content, config);
        presenter.listener = listener;
        presenter.themeValue = ThemeAttrs.resolve(activity, 2130969075);
        presenter.show();
        // The follow-up prompt appears only after the main one and only when both the registry
        // entries and config.extras.items are non-empty.
        if (!PromptRegistry.get().entries.isEmpty() && !config.extras.items.isEmpty()) {
            PromptFollowUp.show(activity, config, new PromptFollowUp.Options(), null, null);
        }
    }

    /**
     * The full product needs twelve words, so it goes to a scratch array first. z may be the same
     * array as x or y, because the product is complete before reduce writes z.
     */
    public static void multiply(int[] x, int[] y, int[] z) {
        int[] product = new int[12];
        WordArithmetic.multiply(x, y, product);
        reduce(product, z);
    }

    /**
     * Reduces the twelve-word value in {@code xx} into six words in {@code z}.
     */
    public static void reduce(int[] xx, int[] z) {
        // The upper words are read as unsigned and added into the lower ones: word 0 gets x6+x10,
        // word 1 x7+x11, word 2 x6+x8+x10, word 3 x7+x9+x11, word 4 x8+x10, word 5 x9+x11.
        long x6 = xx[6] & 0xffffffffL;
        long x7 = xx[7] & 0xffffffffL;
        long x8 = xx[8] & 0xffffffffL;
        long x9 = xx[9] & 0xffffffffL;
        long x10 = xx[10] & 0xffffffffL;
        long x11 = xx[11] & 0xffffffffL;
        // t0 to t3 are partial sums reused across words. Subtracting x6 and x7 from t2 and t3
        // removes the terms that words 4 and 5 do not take.
        long t0 = x10 + x6;
        long t1 = x11 + x7;
        long c0 = (xx[0] & 0xffffffffL) + t0;
        // Word 0 stays in a local because the carry out of word 5 must still be added to it.
        int z0 = (int) c0;
        long c1 = (xx[1] & 0xffffffffL) + t1 + (c0 >> 32);
        // Word 1 is stored now and also kept in z1, since a carry from the final word 0 may still
        // change it.
        int z1 = z[1] = (int) c1;
        long t2 = t0 + x8;
        long t3 = t1 + x9;
        long c2 = (xx[2] & 0xffffffffL) + t2 + (c1 >> 32);
        long c3 = (xx[3] & 0xffffffffL) + t3 + (c2 >> 32);
        z[3] = (int) c3;
        long c4 = (xx[4] & 0xffffffffL) + (t2 - x6) + (c3 >> 32);
        z[4] = (int) c4;
        long c5 = (xx[5] & 0xffffffffL) + (t3 - x7) + (c4 >> 32);
        z[5] = (int) c5;
        // The carry out of word 5 is folded back by adding it at words 0 and 2, the same positions
        // addOne uses.
        long overflow = c5 >> 32;
        // Word 2 was never stored; its low 32 bits plus the overflow, and any carry out of words 0
        // and 1, form the final word 2.
        long word2 = (c2 & 0xffffffffL) + overflow;
        long w0 = overflow + (z0 & 0xffffffffL);
        z[0] = (int) w0;
        long carry = w0 >> 32;
        if (carry != 0L) {
            long w1 = carry + (z1 & 0xffffffffL);
            z[1] = (int) w1;
            word2 += w1 >> 32;
        }
        z[2] = (int) word2;
        // Applies addOne once more if word 2's carry runs past the top word (propagateCarry
        // returns nonzero), or if the top word is all ones and the value is not below
        // SHIFT_TABLE_A.
        if (word2 >> 32 != 0L && WordArithmetic.propagateCarry(z, 6, 3) != 0
                || z[5] == -1 && WordArithmetic.isAtLeast(z, SHIFT_TABLE_A)) {
            addOne(z);
        }
    }

    /**
     * Adds {@code x} into words 0 and 2 of {@code z} and reduces the result.
     */
    public static void reduce32(int[] z, int x) {
        long carryOut;
        // x is added at words 0 and 2, as in reduce's overflow step. A zero x skips the addition
        // but still reaches the final comparison below.
        if (x != 0) {
            long value = x & 0xffffffffL;
            long s0 = (z[0] & 0xffffffffL) + value;
            z[0] = (int) s0;
            long carry = s0 >> 32;
            if (carry != 0L) {
                long s1 = carry + (z[1] & 0xffffffffL);
                z[1] = (int) s1;
                carry = s1 >> 32;
            }
            long s2 = (0xffffffffL & z[2]) + value + carry;
            z[2] = (int) s2;
            carryOut = s2 >> 32;
        } else {
            carryOut = 0L;
        }
        if (carryOut != 0L && WordArithmetic.propagateCarry(z, 6, 3) != 0
                || z[5] == -1 && WordArithmetic.isAtLeast(z, SHIFT_TABLE_A)) {
            addOne(z);
        }
    }

    public static void square(int[] x, int[] z) {
        int[] squared = new int[12];
        WordArithmetic.square(x, squared);
        reduce(squared, z);
    }

    /**
     * Squares {@code x} repeatedly, {@code n} times in total, leaving the result in {@code z}.
     */
    public static void squareN(int n, int[] x, int[] z) {
        int[] squared = new int[12];
        WordArithmetic.square(x, squared);
        // The count is checked only after the first reduce, so n of 0 or less still squares once.
        // With n=3: x^2, then x^4, then x^8 in z before returning.
        while (true) {
            reduce(squared, z);
            if (--n <= 0) {
                return;
            }
            WordArithmetic.square(z, squared);
        }
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        // A nonzero result from WordArithmetic.subtract signals a borrow. It is corrected by
        // subtracting the word-0 and word-2 value that addOne adds.
        if (WordArithmetic.subtract(x, y, z) != 0) {
            long d0 = (z[0] & 0xffffffffL) - 1L;
            z[0] = (int) d0;
            // d0 >> 32 is -1 when word 0 wrapped below zero, so adding it to word 1 passes the
            // borrow up.
            long borrow = d0 >> 32;
            if (borrow != 0L) {
                long d1 = borrow + (z[1] & 0xffffffffL);
                z[1] = (int) d1;
                borrow = d1 >> 32;
            }
            long d2 = (0xffffffffL & z[2]) - 1L + borrow;
            z[2] = (int) d2;
            // A borrow out of word 2 continues through the higher words via propagateBorrow.
            if (d2 >> 32 != 0L) {
                WordArithmetic.propagateBorrow(z, 6, 3);
            }
        }
    }

    /**
     * Returns FlacExtractor's int constructor only when FlacLibrary.isAvailable() returns TRUE,
     * and null otherwise. Class.forName throws ClassNotFoundException when either class is absent,
     * and the throws clause passes that exception on.
     */
    @Override
    public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable")
                .invoke(null))) {
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(wfx.class)
                    .getConstructor(int.class);
        }
        return null;
    }

    /**
     * Turns an array of e0k pairs into an insertion-ordered LinkedHashMap keyed by field c with
     * values from field d. A null element throws TypeCastException, and a later pair with an equal
     * key overwrites the earlier value.
     */
    @Override
    public Object apply(Object o) {
        Object[] values = (Object[]) o;
        Intrinsics.checkNotNullParameter(values, "it");
        Iterable iterable = (Iterable) uw0.G(values);
        ArrayList list = new ArrayList<>(xx4.Q(iterable, 10));
        for (Object item : iterable) {
            if (item == null) {
                throw new TypeCastException();
            }
            list.add(item);
        }
        int capacity = qyg.t(xx4.Q(list, 10));
        // The map capacity comes from qyg.t on the list size and is raised to at least 16.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map map = new LinkedHashMap<>(initialCapacity);
        for (e0k pair : (ArrayList<e0k>) list) {
            map.put(pair.c, pair.d);
        }
        return map;
    }

    /**
     * Any argument that is not Invalidatable throws ClassCastException.
     */
    @Override
    public void handle(Object o) {
        ((Invalidatable) o).invalidate();
    }

    @Override
    public void lock() {}

    @Override
    public void unlock() {}
}
