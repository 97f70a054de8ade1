/*
 * Keeps a professional account's category as an immutable value that is made only through its
 * Builder and stored through SERIALIZER. The serializer reads into a fresh Builder and writes
 * straight from a built category's fields, so both sides must keep the same order: name, id,
 * display. Equality and hashing use all three fields.
 */
package unnamed;

import java.io.IOException;

/**
 * A category that a professional account chose: its name, its id, and whether it is shown on the profile.
 */
public class ProfessionalCategory {
    public static final Serializer<ProfessionalCategory, Builder> SERIALIZER = new ProfessionalCategorySerializer();
    public final String name;
    public final Integer id;
    public final boolean display;

    private ProfessionalCategory(Builder builder) {
        this.name = builder.name;
        this.id = builder.id;
        this.display = builder.display;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProfessionalCategory)) {
            return false;
        }
        ProfessionalCategory other = (ProfessionalCategory) o;
        // id is a boxed Integer, so it goes through ObjectUtils.equal; == would compare
        // references, not values.
        return ObjectUtils.equal(name, other.name) && ObjectUtils.equal(id, other.id) && display == other.display;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(name, id, display);
    }

    public static final class Builder extends unnamed.Builder<ProfessionalCategory> {
        String name;
        Integer id;
        /**
         * Starts true, so a category is shown unless setDisplay(false) is called before building.
         */
        boolean display = true;

        @Override
        public boolean isValidBase() {
            // Adds the name check to the base rules: the builder is valid only when the base
            // accepts it and isNullOrEmpty is false for name.
            return super.isValidBase() && !StringUtilsKt.isNullOrEmpty(name);
        }

        @Override
        protected ProfessionalCategory createInstance() {
            return new ProfessionalCategory(this);
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setId(Integer id) {
            this.id = id;
            return this;
        }

        public Builder setDisplay(boolean display) {
            this.display = display;
            return this;
        }
    }

    /** Name, id (may be null), display. */
    private static class ProfessionalCategorySerializer extends Serializer<ProfessionalCategory, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readFields(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            // Reads in exactly the order that writeFields writes. The version argument is not
            // consulted, so every stored version reads the same three fields.
            builder.setName(input.readString()).setId(input.readObject(DisplayTypeSerializer.INTEGER))
                    .setDisplay(input.readBoolean());
        }

        @Override
        protected void writeFields(Output output, ProfessionalCategory category) throws IOException {
            // The write order here is the stored format; it must change together with readFields,
            // or stored categories will read values into the wrong fields.
            output.writeString(category.name).writeObject(category.id, DisplayTypeSerializer.INTEGER)
                    .writeBoolean(category.display);
        }
    }
}
