/*
 * Chooses one of eight fixed masking predicates by index and applies it over a size by size grid.
 * forIndex hands out shared stateless instances from PATTERNS, and the private constructor limits
 * subclasses to the nested ones. apply passes the row as x and the column as y to test, while flip
 * receives the pair as (column, row).
 */
package unnamed;

// Eight cell predicates selected by index; apply() flips every cell of a square grid whose predicate holds.
abstract class DitherPattern {

    /**
     * Array order defines each index: forIndex returns PATTERNS[i], so reordering changes which
     * predicate an index selects.
     */
    private static final DitherPattern[] PATTERNS = {
            new CheckerPattern(),
            new RowParityPattern(),
            new ColumnModThreePattern(),
            new DiagonalModThreePattern(),
            new BlockPattern(),
            new ProductModThreePattern(),
            new ProductParityPattern(),
            new MixedPattern(),
    };

    private DitherPattern() {
    }

    static DitherPattern forIndex(int i) {
        // Any index outside 0..7, e.g. 8 or -1, throws IllegalArgumentException before the array
        // is read.
        if (i < 0 || i > 7) {
            throw new IllegalArgumentException();
        }
        return PATTERNS[i];
    }

    abstract boolean test(int x, int y);

    final void apply(CellGrid paint, int size) {
        for (int row = 0; row < size; row++) {
            for (int column = 0; column < size; column++) {
                // x is the row and y the column here, and flip takes the column first: test(2, 5)
                // returning true flips cell (5, 2).
                if (test(row, column)) {
                    paint.flip(column, row);
                }
            }
        }
    }

    // (x + y) is even
    private static final class CheckerPattern extends DitherPattern {
        @Override
        boolean test(int x, int y) {
            // Addition binds tighter than &, so this is (x + y) & 1; for (1, 2) it gives 3 & 1 =
            // 1, so false.
            return (x + y & 1) == 0;
        }
    }

    // x is even
    private static final class RowParityPattern extends DitherPattern {
        @Override
        boolean test(int x, int y) {
            return (x & 1) == 0;
        }
    }

    // y % 3 == 0
    private static final class ColumnModThreePattern extends DitherPattern {
        @Override
        boolean test(int x, int y) {
            return y % 3 == 0;
        }
    }

    // (x + y) % 3 == 0
    private static final class DiagonalModThreePattern extends DitherPattern {
        @Override
        boolean test(int x, int y) {
            return (x + y) % 3 == 0;
        }
    }

    // (x / 2 + y / 3) is even
    private static final class BlockPattern extends DitherPattern {
        @Override
        boolean test(int x, int y) {
            // Integer division: for (3, 4), 3 / 2 + 4 / 3 = 1 + 1 = 2, which is even, so true.
            return (x / 2 + y / 3 & 1) == 0;
        }
    }

    // (x * y) & 1 + (x * y) % 3 == 0
    private static final class ProductModThreePattern extends DitherPattern {
        @Override
        boolean test(int x, int y) {
            int m = x * y;
            // For non-negative m both terms are non-negative, so the sum is zero only when m is
            // even and divisible by 3: m = 6 gives true, m = 4 gives 0 + 1, false.
            return (m & 1) + m % 3 == 0;
        }
    }

    // ((x * y) & 1 + (x * y) % 3) is even
    private static final class ProductParityPattern extends DitherPattern {
        @Override
        boolean test(int x, int y) {
            int m = x * y;
            return ((m & 1) + m % 3 & 1) == 0;
        }
    }

    // ((x + y) & 1 + (x * y) % 3) is even
    private static final class MixedPattern extends DitherPattern {
        @Override
        boolean test(int x, int y) {
            // Parses as (((x + y) & 1) + ((x * y) % 3)) & 1; for (1, 1) this is (0 + 1) & 1 = 1,
            // so false.
            return ((x + y & 1) + x * y % 3 & 1) == 0;
        }
    }
}
