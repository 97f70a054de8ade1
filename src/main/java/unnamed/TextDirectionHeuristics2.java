/*
 * Supplies six shared s120 checks whose a method answers true when a range of text is judged
 * right-to-left. Each check validates the range first. It then returns a fixed or locale-based
 * default, or runs a scanning algorithm that yields 0, 1 or 2 through classifyStrong or
 * classifyWeak. A result of 2 means undecided and falls back to the default.
 */
package unnamed;

import java.util.Locale;

public final class TextDirectionHeuristics2 {
    /**
     * LTR and RTL carry no algorithm, so they return false and true for any valid range without
     * reading the text.
     */
    public static final s120 LTR = new SimpleHeuristic(null, false);
    public static final s120 RTL = new SimpleHeuristic(null, true);
    /**
     * These decide by the first character classifyWeak settles and fall back to false or true when
     * none is found.
     */
    public static final s120 FIRSTSTRONG_LTR = new SimpleHeuristic(FirstStrongDirection.INSTANCE, false);
    public static final s120 FIRSTSTRONG_RTL = new SimpleHeuristic(FirstStrongDirection.INSTANCE, true);
    /**
     * True as soon as any strong right-to-left character is in the range, otherwise false.
     */
    public static final s120 ANYRTL_LTR = new SimpleHeuristic(FirstStrongHeuristic.INSTANCE, false);
    public static final s120 LOCALE = LocaleHeuristic.INSTANCE;

    // Returns 0 for right-to-left, 1 for left-to-right and 2 for any other directionality.
    static int classifyStrong(int i) {
        return i != 0 ? (i == 1 || i == 2) ? 0 : 2 : 1;
    }

    // Like classifyStrong, but also counts embedding and override marks.
    static int classifyWeak(int i) {
        if (i != 0) {
            if (!(i == 1 || i == 2)) {
                // Marks 14 and 15 count as left-to-right, while 16 and 17 break out to the
                // right-to-left return below.
                switch (i) {
                    case 14:
                    case 15:
                        return 1;
                    case 16:
                    case 17:
                        break;
                    default:
                        return 2;
                }
            }
            return 0;
        }
        return 1;
    }

    private abstract static class AbstractHeuristic implements s120 {
        private final TextDirectionAlgorithm algorithm;

        AbstractHeuristic(TextDirectionAlgorithm textDirectionAlgorithm) {
            this.algorithm = textDirectionAlgorithm;
        }

        @Override
        public boolean a(CharSequence charSequence, int i, int i2) {
            // The range test is written as a subtraction so that start plus count cannot overflow
            // int; a null text or a bad range throws.
            if (charSequence != null && i >= 0 && i2 >= 0 && charSequence.length() - i2 >= i) {
                return this.algorithm == null ? defaultResult() : evaluateAlgorithm(charSequence, i, i2);
            } else {
                throw new IllegalArgumentException();
            }
        }

        private boolean evaluateAlgorithm(CharSequence charSequence, int i, int i2) {
            int detect = this.algorithm.detect(charSequence, i, i2);
            // Maps 0 to true and 1 to false; 2, which comes from an empty range or no decisive
            // character, uses defaultResult.
            if (detect != 0) {
                return detect != 1 ? defaultResult() : false;
            }
            return true;
        }

        protected abstract boolean defaultResult();
    }

    private static class SimpleHeuristic extends AbstractHeuristic {
        private final boolean result;

        SimpleHeuristic(TextDirectionAlgorithm textDirectionAlgorithm, boolean z) {
            super(textDirectionAlgorithm);
            this.result = z;
        }

        @Override
        protected boolean defaultResult() {
            return this.result;
        }
    }

    private static class FirstStrongHeuristic implements TextDirectionAlgorithm {
        static final FirstStrongHeuristic INSTANCE = new FirstStrongHeuristic(true);
        private final boolean defaultRtl;

        private FirstStrongHeuristic(boolean z) {
            this.defaultRtl = z;
        }

        @Override
        public int detect(CharSequence charSequence, int i, int i2) {
            int i3 = i2 + i;
            boolean z = false;
            // With defaultRtl true, the first right-to-left character returns 0 at once,
            // left-to-right characters only set z, and others are skipped; for example "abc" gives
            // 1, "123" gives 2, and any right-to-left letter gives 0.
            while (i < i3) {
                int classifyStrong = TextDirectionHeuristics2.classifyStrong(Character.getDirectionality(charSequence.charAt(i)));
                if (classifyStrong != 0) {
                    if (classifyStrong == 1) {
                        if (!this.defaultRtl) {
                            return 1;
                        }
                    } else {
                        i++;
                        continue;
                    }
                } else if (this.defaultRtl) {
                    return 0;
                }
                z = true;
                i++;
            }
            return z ? this.defaultRtl ? 1 : 0 : 2;
        }
    }

    private static class FirstStrongDirection implements TextDirectionAlgorithm {
        static final FirstStrongDirection INSTANCE = new FirstStrongDirection();

        @Override
        public int detect(CharSequence charSequence, int i, int i2) {
            int i3 = i2 + i;
            int i4 = 2;
            // Stops at the first character rated 0 or 1; a leading digit rates 2 and is skipped,
            // so a following Latin letter yields 1.
            while (i < i3 && i4 == 2) {
                i4 = TextDirectionHeuristics2.classifyWeak(Character.getDirectionality(charSequence.charAt(i)));
                i++;
            }
            return i4;
        }
    }

    private static class LocaleHeuristic extends AbstractHeuristic {
        static final LocaleHeuristic INSTANCE = new LocaleHeuristic();

        LocaleHeuristic() {
            super(null);
        }

        @Override
        protected boolean defaultResult() {
            // Reads the default locale on every call, so the answer follows later locale changes.
            return t520.b(Locale.getDefault()) == 1;
        }
    }

    private interface TextDirectionAlgorithm {
        int detect(CharSequence charSequence, int i, int i2);
    }
}
