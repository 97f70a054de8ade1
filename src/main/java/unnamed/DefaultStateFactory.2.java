package unnamed;

public final class DefaultStateFactory implements qag<DefaultState> {

    public static DefaultState provide() {
        // Passes the module's default state through zss.d.
        return zss.d(DefaultStateModule.provideDefaultState());
    }
}
