package unnamed;

public final class FieldOverrideTransform implements InstallStateTransform {
    public final int flags;

    public FieldOverrideTransform(int i) {
        this.flags = i;
    }

    /**
     * A null state passes through as null. Otherwise the result copies the state, but fixes the
     * second argument to 6 and puts flags in the third.
     */
    @Override
    public final DynamicDeliveryInstallState transform(DynamicDeliveryInstallState packageState) {
        int overrideFlags = flags;
        int stateValue = PackageState2.value;
        if (packageState == null) {
            return null;
        }
        return DynamicDeliveryInstallState.create(packageState.sessionId(), 6, overrideFlags, packageState.bytesDownloaded(),
                packageState.totalBytesToDownload(), packageState.moduleNames(), packageState.languages());
    }
}
