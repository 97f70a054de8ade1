/*
 * Declares a package-visible table of ten int codes for ConstantTable, stored in the order listed.
 */
package unnamed;

public final class CodecConstants extends ConstantTable {
    static final int[] codes = {
            0,
            11,
            13,
            14,
            19,
            25,
            28,
            21,
            22,
            26,
    };
}
