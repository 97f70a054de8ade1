package unnamed;

/**
 * Stores the profile it receives in the shared reference, so the caller can read it after the call
 * returns.
 */
public final class ResultSetter extends LambdaBase implements OneArgFunction<Profile, Unit> {
    public final ValueRef<Profile> result;

    public ResultSetter(final ValueRef<Profile> result) {
        super(1);
        this.result = result;
    }

    @Override
    public final Unit invoke(final Profile previousProfile) {
        this.result.value = previousProfile;
        return Unit.a;
    }
}
