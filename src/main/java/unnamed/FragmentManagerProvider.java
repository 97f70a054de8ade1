package unnamed;

public final class FragmentManagerProvider implements Provider3<DialogFragmentHelper> {
    /**
     * Returns the helper DialogFragmentModule builds for the host, after a null check.
     */
    public static DialogFragmentHelper provide(androidx.fragment.app.FragmentManager host) {
        return ProviderUtils3.checkNotNull(DialogFragmentModule.createMediaStore(host));
    }
}
