/*
 * Reads and writes scribe values in an argument Bundle under the keys "scribe_association" and
 * "scribe_component". The builder stores each value only when it is non-null, so an unset value
 * leaves its key absent instead of storing null.
 */
package unnamed;

import android.os.Bundle;

public class ScribeArgs extends ArgsBase {
    protected ScribeArgs(Bundle bundle) {
        super(bundle);
    }

    public static ScribeArgs fromBundle(Bundle args) {
        return new ScribeArgs(args);
    }

    ScribeAssociation getScribeAssociation() {
        // The association is written and read through ScribeAssociation.SERIALIZER, so both sides
        // must keep using that serializer.
        return (ScribeAssociation) IntentExtras.getBundleSerializable(this.args, "scribe_association", ScribeAssociation.SERIALIZER);
    }

    String getScribeComponent() {
        return this.args.getString("scribe_component");
    }

    public static final class ScribeArgsBuilder extends ArgsBase.ArgsBuilder<ScribeArgs, ScribeArgsBuilder> {
        public ScribeArgsBuilder() {
            super(0);
        }

        @Override
        protected DialogHelper createObject() {
            return new DialogHelper();
        }

        public ScribeArgsBuilder setScribeAssociation(ScribeAssociation scribeAssociation) {
            if (scribeAssociation != null) {
                IntentExtras.putBundleSerializable(this.args, "scribe_association", scribeAssociation, ScribeAssociation.SERIALIZER);
            }
            return this;
        }

        public ScribeArgsBuilder setScribeComponent(String scribeComponent) {
            if (scribeComponent != null) {
                this.args.putString("scribe_component", scribeComponent);
            }
            return this;
        }
    }
}
