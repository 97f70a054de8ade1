package unnamed;

/**
 * The app-wide component that tells the device's year class (the year in which a device of its
 * performance was high-end), which picks lighter defaults on older devices.
 */
public interface FeatureComponent {
    int getYearClass();
}
