package unnamed;

public final class ProviderFactory14 implements Provider3<PlayableContentFragment> {
    /**
     * Returns the mapped dialog args through ProviderUtils3.wrap and keeps no state.
     */
    public static PlayableContentFragment create(IntentArgs2 intentArgs) {
        return ProviderUtils3.wrap(PlayableArgsMapper.toDialogArgs(intentArgs));
    }
}
