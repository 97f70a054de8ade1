/*
 * Reports whether the experiment is on, as the config provider's singleton says.
 */
package unnamed;

public class ExperimentGate {

    public static boolean isExperimentEnabled() {
        return ConfigProvider7.getInstance().isEnabled();
    }
}
