/*
 * Declares two boolean measurement flags, both defaulting to true, under one FlagConfig. isEnabled
 * always returns true, and isFixArrayEnabled reads the fix_array flag on each call.
 */
package unnamed;

public final class PixieFlags implements PixieFlagSource {
    public static final MeasurementFlag pixieEesFlag;
    public static final MeasurementFlag pixieFixArrayFlag;

    static {
        FlagConfig flagConfig = new FlagConfig(FlagUris.uriFor("com.google.android.gms.measurement"));
        pixieEesFlag = flagConfig.booleanFlag("measurement.module.pixie.ees", true);
        pixieFixArrayFlag = flagConfig.booleanFlag("measurement.module.pixie.fix_array", true);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isFixArrayEnabled() {
        return ((Boolean) pixieFixArrayFlag.get()).booleanValue();
    }
}
