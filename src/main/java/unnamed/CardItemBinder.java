/*
 * Binds CardItemModel data to broadcast card view holders. createViewHolder inflates the card
 * binding inside the parent container and builds a holder from the resources, the image loader in
 * ObjectGraphs, the navigator and the presenter. bindItem fills a holder and ties its unbinding to
 * a completion signal. The nested Matcher2 factory decides which models this binder receives.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import javax.inject.Provider;

public class CardItemBinder extends BaseItemBinder2<CardItemModel, BroadcastCardViewHolder> {

    private final Resources resources;
    private final TimelineItemScribeReporter presenter;
    private final Navigator<?> navigator;

    public CardItemBinder(final Resources resources,
                        final TimelineItemScribeReporter presenter,
                        final Navigator<?> navigator) {
        super(CardItemModel.class);
        this.resources = resources;
        this.presenter = presenter;
        this.navigator = navigator;
    }

    @Override
    public void bindItem(BroadcastCardViewHolder viewHolder, CardItemModel model, CompletableAction destroyQuery) {
        viewHolder.bind(model);
        // The holder stays bound until destroyQuery completes, and then it is unbound so it no
        // longer holds the model.
        destroyQuery.onCompleteRun(() -> viewHolder.unbind());
    }

    @Override
    public BroadcastCardViewHolder createViewHolder(ViewGroup container) {
        BroadcastCardBinding binding =
                BroadcastCardBinding.inflate(LayoutInflater.from(container.getContext()), container);

       return new BroadcastCardViewHolder(
                resources,
                ObjectGraphs.get().getImageLoader(),
                navigator,
                binding,
                presenter);
    }

    /** Factory for creating {@link CardItemBinder} */
    public static class Matcher2 extends BaseItemBinder2.BaseFactory<CardItemModel> {
        public Matcher2(Provider<CardItemBinder> provider) {
            super(CardItemModel.class, provider);
        }

        @Override
        public boolean matches(CardItemModel model) {
            // super.matches runs first, so the content and type checks only see models that
            // already pass the base factory's check. A model with available content and type 1,
            // for example, is rejected; only type 2 matches.
            return super.matches(model) && model.content.isAvailable() && model.type == 2;
        }
    }
}
