package unnamed;

public final class SuggestionsProvider2 implements Provider3<StateProvider4<ReactionDetails>> {
    public static StateProvider4<ReactionDetails> createLoader() {
        return ProviderUtils3.wrap(ReactionDetailsLoaders.create());
    }
}
