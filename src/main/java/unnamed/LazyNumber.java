/*
 * Number that keeps its original string and parses it again on every accessor call, so invalid
 * text fails only when read.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * {@link Number} implementation that parses its string value on demand.
 */
public final class LazyNumber extends Number {

    private final String value;

    public LazyNumber(String value) {
        this.value = value;
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LazyNumber)) {
            return false;
        }
        LazyNumber that = (LazyNumber) o;
        // Equality and hashCode use the raw string, so "1" and "1.0" differ even though they hold
        // the same value.
        return this.value == that.value || this.value.equals(that.value);
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public int intValue() {
        // Tries int, then long narrowed to int, then BigDecimal. Example: "3000000000" fails as
        // int, parses as long and casts to -1294967296; "2.5" reaches BigDecimal and gives 2.
        try {
            return Integer.parseInt(this.value);
        } catch (NumberFormatException e){
            try {
                return (int) Long.parseLong(this.value);
            } catch (NumberFormatException e1) {
                return new BigDecimal(this.value).intValue();
            }
        }
    }

    @Override
    public long longValue() {
        // Decimal text such as "7.9" falls back to BigDecimal, which drops the fraction and gives
        // 7.
        try {
            return Long.parseLong(this.value);
        } catch (NumberFormatException e) {
            return new BigDecimal(this.value).longValue();
        }
    }

    @Override
    public String toString() {
        return this.value;
    }
}
