/*
 * Converts a boolean into a SettingValue and writes it to the store from a scheduled callback.
 */
package unnamed;

/**
 * Stores an enabled or disabled setting value on the main thread.
 */
class SettingToggler {

    private final LayoutCalculator preferenceStore;

    SettingToggler(LayoutCalculator preferenceStore) {
        this.preferenceStore = preferenceStore;
    }

    void setEnabled(final boolean enable) {
        // The value is delivered through the Schedulers2.mainThread scheduler before the store is
        // updated.
        io.reactivex.Observable.just(enable)
                .observeOn(Schedulers2.mainThread())
                .subscribe(isEnabled -> applyEnabled(isEnabled));
    }

    private void applyEnabled(Boolean isEnabled) throws Exception {
        SettingValue value = isEnabled ? SettingValue.ENABLED : SettingValue.DISABLED;
        // true becomes SettingValue.ENABLED and false becomes DISABLED; the second argument is
        // always 0.
        preferenceStore.setSetting(value, 0);
    }
}
