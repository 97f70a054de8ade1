/*
 * Holds a list of localized languages, built with a builder and serialized as a single list
 * object. EMPTY is a shared instance built from the builder's default empty list.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class LanguagesSettings extends Result5.ExtData {
    public static final Serializer2<LanguagesSettings> SERIALIZER = new Serializer();
    public static final LanguagesSettings EMPTY = new Builder().build();

    private final List<CompositeKey2> localizedLanguages;

    public LanguagesSettings(Builder builder) {
        // Stores the builder's list reference directly; no copy is made here.
        localizedLanguages = builder.localizedLanguages;
    }

    public static final class Builder extends ObjectBuilder<LanguagesSettings> {
        /**
         * Defaults to an empty list, so a built instance has a non-null list unless the setter is
         * given null.
         */
        public List<CompositeKey2> localizedLanguages = ActionList.empty();

        @Override
        protected LanguagesSettings createInstance() {
            return new LanguagesSettings(this);
        }

        public Builder setLocalizedLanguages(List<CompositeKey2> localizedLanguages) {
            this.localizedLanguages = localizedLanguages;
            return this;
        }
    }

    private static class Serializer extends BuilderSerializer<LanguagesSettings, Builder> {
        @Override
        protected Builder newBuilder() {
            return new Builder();
        }

        @Override
        protected void writeFields(Output output, LanguagesSettings settings) throws IOException {
            // Writes the whole list through a composite-key list serializer. readFields uses the
            // same serializer, so what is written reads back as the same list shape.
            output.writeObject(settings.localizedLanguages, CollectionSerializers.listSerializer(CompositeKey2.SERIALIZER));
        }

        @Override
        protected void readFields(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            // The version argument is not consulted; every version is read the same way.
            builder.setLocalizedLanguages(input.readObject(CollectionSerializers.listSerializer(CompositeKey2.SERIALIZER)));
        }
    }

    public List<CompositeKey2> getLocalizedLanguages() {
        return localizedLanguages;
    }

    @Override
    public String toString() {
        return "LanguagesSettings{" +
            "mLocalizedLanguages=" + localizedLanguages +
            "}";
    }
}
