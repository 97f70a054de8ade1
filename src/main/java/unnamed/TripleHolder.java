/*
 * Keeps the first three elements of an array in fixed fields with generated getters.
 */
package unnamed;

import lombok.Getter;

public final class TripleHolder {

    @Getter
    private final Element first;

    @Getter
    private final Element second;

    @Getter
    private final Element third;

    /**
     * An array shorter than three throws ArrayIndexOutOfBoundsException; elements past the third
     * are ignored.
     */
    public TripleHolder(Element[] listoffComponents) {
        this.first = listoffComponents[0];
        this.second = listoffComponents[1];
        this.third = listoffComponents[2];
    }

}
