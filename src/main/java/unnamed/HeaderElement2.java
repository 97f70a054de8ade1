/*
 * Header field element made of a required name, an optional value and a parameter array that is
 * never null. equals, hashCode and toString all use these three parts, so elements with equal
 * name, value and parameters compare equal and hash alike. toString renders name=value followed by
 * parameters separated by "; ".
 */
package unnamed;

/**
 * Elements can carry parameters and are contained in header field bodies.
 *
 */

public class HeaderElement2 implements NamedElement, Cloneable {
    private final String name;
    private final String value;
    private final HeaderParameter[] parameters;

    /**
     * Creates a header element.
     *
     * @param name          the element name
     * @param value         the element value.
     *                      May be <code>null</code>.
     * @param parameters    the element parameters.
     *                      May be <code>null</code>,
     *                      which is handled as an empty array.
     */
    public HeaderElement2(
            final String name,
            final String value,
            final HeaderParameter[] parameters) {
        super();
        this.name = Checks.requireNonEmpty(name, "Name");
        this.value = value;
        if (parameters != null) {
            this.parameters = parameters;
        } else {
            // A null argument becomes an empty array, so equals, hashCode and toString never meet
            // a null array.
            this.parameters = new HeaderParameter[] {};
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares the parameter array with this
        // element.
        return super.clone();
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public HeaderParameter[] getParameters() {
        // Returns a copy, so callers cannot change this element's parameters through the result.
        return this.parameters.clone();
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof HeaderElement2) {
            final HeaderElement2 that = (HeaderElement2) object;
            return this.name.equals(that.name)
                    && Hashes.equal(this.value, that.value)
                    && Hashes.equalArrays(this.parameters, that.parameters);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds in the name, then the value, then each parameter in array order, so reordered
        // parameters can hash differently.
        int hash = 17;
        hash = Hashes.add(hash, this.name);
        hash = Hashes.add(hash, this.value);
        for (final HeaderParameter parameter : this.parameters) {
            hash = Hashes.add(hash, parameter);
        }
        return hash;
    }

    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder();
        buffer.append(this.name);
        // For name "charset", value "utf-8" and one parameter printing "q=1", the result is
        // "charset=utf-8; q=1". A null value drops the "=" part.
        if (this.value != null) {
            buffer.append("=");
            buffer.append(this.value);
        }
        for (final HeaderParameter parameter : this.parameters) {
            buffer.append("; ");
            buffer.append(parameter);
        }
        return buffer.toString();
    }

}
