package unnamed;

/**
 * Stateless supplier that always returns the same fixed string. INSTANCE can be shared.
 */
public final class NoReasonProvider extends BaseLambda implements NoArgFunction {

    public static final NoReasonProvider INSTANCE = new NoReasonProvider();

    public NoReasonProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "No reason?";
    }
}
