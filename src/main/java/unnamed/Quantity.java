/*
 * Stores a raw double in some unit and compares quantities by the product of value and
 * getNormalizedFactor, so amounts in different units of the same Type order correctly and compare
 * equal when their products match. equals and hashCode use that same product. intValue, longValue
 * and floatValue return the raw value, not the normalized one.
 */
package unnamed;

/**
 * The base class for all quantities, so that logical comparisons can be made, regardless of the unit
 * in which the underlying value is stored.
 */
public abstract class Quantity<Type extends Quantity,NormalizedUnit extends Type> extends Number
        implements Comparable<Quantity<Type, NormalizedUnit>> {
    private final double value;
    protected Quantity(double value) {
        this.value = value;
    }

    protected Quantity(Quantity<Type, NormalizedUnit> normalized) {
        double normUnit = normalized.getNormalizedFactor().doubleValue();
        double selfNormUnit = getNormalizedFactor().doubleValue();

        // Converts between units as raw × (source factor / own factor). For example, 2 of a unit
        // with factor 1000 becomes 2 × (1000 / 1) = 2000 of a unit with factor 1.
        value = normalized.doubleValue() * (normUnit / selfNormUnit);
    }

    @Override
    public int compareTo(Quantity<Type, NormalizedUnit> other) {
        Double myNormalized = doubleValue() * getNormalizedFactor().doubleValue();
        Double otherNormalized = other.doubleValue() * other.getNormalizedFactor().doubleValue();
        return myNormalized.compareTo(otherNormalized);
    }

    public abstract NormalizedUnit getNormalizedFactor();

    @Override
    public double doubleValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        try {
            // Null gives false, and a ClassCastException from casting or comparing also gives
            // false instead of propagating.
            return other != null && compareTo(ObjectUtils.cast(other)) == 0;
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public float floatValue() {
        return (float) value;
    }

    @Override
    public int hashCode() {
        // Hashes the same normalized product that compareTo compares, so quantities equal across
        // units hash alike.
        return Double.valueOf(value * getNormalizedFactor().doubleValue()).hashCode();
    }

    @Override
    public int intValue() {
        // The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
        return (int) value;
    }

    @Override
    public long longValue() {
        return (long) value;
    }
}
