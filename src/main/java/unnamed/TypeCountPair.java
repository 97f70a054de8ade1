/*
 * Immutable pair of a byte type code and an int count.
 */
package unnamed;

public final class TypeCountPair {
    public final byte type; 
    public final int count;

    public TypeCountPair(byte type, int count) {
        this.type = type;
        this.count = count;
    }
}
