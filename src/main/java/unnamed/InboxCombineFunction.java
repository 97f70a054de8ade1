/*
 * Builds the combined inbox state stream for one hasRequests value. EventStream.combineLatest
 * joins four inputs: the state repository's stream, a filter stream, the requests stream given at
 * construction, and the inbox fetched with untrusted options and mapped through InboxItemMapper
 * with switchMapSingle. InboxStateCombiner gets the view model and the flag, and turns the four
 * latest values into the result.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InboxCombineFunction extends Lambda implements Function1 {
    public final InboxViewModel viewModel;
    public final EventStream<List<InboxEntry>> requestsObservable;
    public final InboxOptions options;

    public InboxCombineFunction(InboxViewModel inboxViewModel, EventStream<List<InboxEntry>> observable, InboxOptions inboxOptions) {
        super(1);
        this.viewModel = inboxViewModel;
        this.requestsObservable = observable;
        this.options = inboxOptions;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null flag fails here, before any stream is built.
        RuntimeChecks.checkNotNullParameter(bool, "hasRequests");
        InboxViewModel inboxViewModel = this.viewModel;
        EventStream observe = inboxViewModel.stateRepository.observe();
        EventStream filters;
        // With filtering off, a single EMPTY state is emitted in place of the mapped filter
        // source, so the filter slot of the combine still receives a value.
        if (inboxViewModel.filterEnabled) {
            filters = inboxViewModel.filterSource.map(InboxTransforms.INSTANCE);
        } else {
            filters = EventStream.just(InboxStates.EMPTY);
            RuntimeChecks.checkNotNullExpressionValue(filters, "{\n                      \u2026                        }");
        }
        InboxOptions inboxOptions = this.options;
        // Copies flag, limit and cursor from the held options but forces TrustLevel.UNTRUSTED. The
        // options held by this function are not modified.
        InboxOptions untrustedOptions = new InboxOptions(TrustLevel.UNTRUSTED, inboxOptions.flag, inboxOptions.limit, inboxOptions.cursor);
        EventStream fetched = inboxViewModel.inboxRepository.fetch(untrustedOptions);
        EventStream switchMapSingle = fetched.switchMapSingle(new DispatchFunction(9, new InboxItemMapper(inboxViewModel)));
        RuntimeChecks.checkNotNullExpressionValue(switchMapSingle, "private fun baseInboxIte\u2026          }\n            }");
        InboxStateCombiner combiner = new InboxStateCombiner(inboxViewModel, bool);
        return EventStream.combineLatest(observe, filters, this.requestsObservable, switchMapSingle, new ArityFunction(4, combiner));
    }
}
