package unnamed;

/**
 * How a list shows itself when it has nothing to show: the empty state's label, margins, padding
 * and the scribe association of its action. Built with ViewConfigurationBuilder; a builder that
 * sets nothing gives the plain default.
 */
public class ArgumentResult {
    public final String label;
    public final int marginRes;
    public final int padding;
    public final ScribeAssociation2 association;

    ArgumentResult(ViewConfigurationBuilder builder) {
        this.label = builder.label;
        this.marginRes = builder.marginRes;
        this.padding = builder.padding;
        this.association = builder.association;
    }

    public static class ViewConfigurationBuilder {
        String label;
        int marginRes;
        int padding;
        ScribeAssociation2 association;

        public ViewConfigurationBuilder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public ViewConfigurationBuilder setScribeAssociation(ScribeAssociation2 association) {
            this.association = association;
            return this;
        }

        public ArgumentResult build() {
            return new ArgumentResult(this);
        }
    }
}
