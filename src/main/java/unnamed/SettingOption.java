/*
 * Holds one setting's definition, built through SettingOptionBuilder. The builder collects a name,
 * a label, three string arrays, an off value and a default-on flag. isValidBase checks them, and
 * createInstance works out two indexes in the labels array before calling the private constructor.
 * Only onIndex can change after construction.
 */
package unnamed;

public class SettingOption {
    public final String[] defaults;
    public final String label;
    public final String[] labels;
    public final String name;
    public final int offIndex;
    public int onIndex;
    public final String[] values;

    private SettingOption(String name, String label, String[] labels, String[] defaults, String[] values, int offIndex, int onIndex) {
        this.name = name;
        this.label = label;
        this.values = labels;
        this.labels = defaults;
        this.defaults = values;
        this.offIndex = offIndex;
        this.onIndex = onIndex;
    }

    public static final class SettingOptionBuilder extends Builder<SettingOption> {
        String[] defaults;
        boolean defaultOn;
        String label;
        String[] labels;
        String name;
        String offValue;
        /**
         * Both start at -1 and are set only in createInstance.
         */
        private int offIndex = -1;
        private int onIndex = -1;
        String[] values;

        public SettingOptionBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public SettingOptionBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public SettingOptionBuilder setDefaultOn(boolean defaultOn) {
            this.defaultOn = defaultOn;
            return this;
        }

        public SettingOptionBuilder setValues(String[] values) {
            this.values = values;
            return this;
        }

        public SettingOptionBuilder setLabels(String[] labels) {
            this.labels = labels;
            return this;
        }

        public SettingOptionBuilder setDefaults(String[] defaults) {
            this.defaults = defaults;
            return this;
        }

        public SettingOptionBuilder setOffValue(String offValue) {
            this.offValue = offValue;
            return this;
        }

        @Override
        public boolean isValidBase() {
            // All six inputs must be non-null, and labels must contain both "off" and offValue;
            // defaultOn is not checked.
            boolean z = this.name != null && this.label != null && this.labels != null && this.defaults != null && this.values != null && this.offValue != null;
            if (!z) {
                return z;
            }
            if (!MapChecks.contains(this.labels, "off") || !MapChecks.contains(this.labels, this.offValue)) {
                return false;
            }
            return z;
        }

        @Override
        protected SettingOption createInstance() {
            // Both indexes come from labels: e.g. labels {"off","low","high"} with offValue "high"
            // give offIndex 0 and onIndex 2, while defaultOn true makes onIndex equal offIndex, 0.
            this.offIndex = MapChecks.indexOf(this.labels, "off");
            this.onIndex = this.defaultOn ? this.offIndex : MapChecks.indexOf(this.labels, this.offValue);
            return new SettingOption(this.name, this.label, this.labels, this.defaults, this.values, this.offIndex, this.onIndex);
        }
    }
}
