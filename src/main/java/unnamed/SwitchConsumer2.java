/*
 * Packs several unrelated callbacks into one consumer class, chosen by an integer code fixed at
 * construction together with a target object. On each accepted value it casts the target and the
 * value to the types that code expects and runs one action, such as dispatching a chat event,
 * updating scribe state, refreshing, broadcasting search settings or showing a message view. Codes
 * 0 to 6 and 8 to 10 have their own cases. Code 7 and any other code fall to the default. The two
 * fields are the only state, and they never change after construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.twitter.aeromod.liveevent.landing.scribe.LandingScribeReporter;
import com.twitter.media.ui.image.TweetMediaView;

import java.util.List;

import tv.periscope.model.chat.Message;

public final class SwitchConsumer2 implements ValueConsumer {
    public final int type;
    public final Object target;

    /**
     * The code and target must be paired correctly, because accept casts the target without checks
     * and a mismatch throws ClassCastException.
     */
    public SwitchConsumer2(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                EventDispatcher dispatcher = (ChatEventDispatcher) target;
                Message message = (Message) obj;
                // The event carries only the message's id, with null as its second argument.
                dispatcher.dispatch(new MessageEvent(message.messageId(), null));
                return;
            }
            case 1: {
                LandingScribeReporter reporter = (LandingScribeReporter) target;
                NullableOptional optional = (NullableOptional) obj;
                ScribeSection section = LandingScribeReporter.SECTION;
                // An absent optional clears the component rather than keeping the old one, and the
                // pending event is cleared in both cases.
                reporter.component = optional.isPresent() ? ((ScribeDetails) optional.get()).component : null;
                reporter.pendingEvent = null;
                return;
            }
            case 2: {
                RefreshingPresenter presenter = (RefreshingPresenter) target;
                NoValue noValue = (NoValue) obj;
                // The accepted value is not used, so only the arrival of a value triggers the
                // refresh.
                presenter.refresher.refresh();
                return;
            }
            case 3: {
                SearchSettingsViewModel viewModel = (SearchSettingsViewModel) target;
                Boolean saved = (Boolean) obj;
                int screenId = SearchSettingsViewModel.SCREEN_ID;
                if (saved) {
                    SearchSettings current = viewModel.currentSettings;
                    // The flag is true only when the current settings differ by equals from the
                    // initial ones, so toggling an option and back gives false.
                    SearchSettingsResult result = new SearchSettingsResult(current, !current.equals(viewModel.initialSettings));
                    SearchSettingsBroadcaster broadcaster = viewModel.broadcaster;
                    // Nothing is broadcast when saved is false, and the result travels as a
                    // serialized extra on a local broadcast.
                    Intent intent = new Intent("action_search_settings_updated");
                    IntentSerialization.put(intent, SearchSettingsResult.SERIALIZER, result, "extra_search_settings_result");
                    broadcaster.localBroadcasts.send(intent);
                }
                return;
            }
            case 4: {
                DisposableResource resource = (DisposableResource) target;
                NoValue noValue = (NoValue) obj;
                resource.dispose();
                return;
            }
            case 5:
                ((ViewStateRenderer) target).render((ViewState) obj, false);
                return;
            case 6: {
                HostFragment fragment = (HostFragment) target;
                Boolean value = (Boolean) obj;
                int requestCode = HostFragment.REQUEST_CODE;
                // The incoming boolean is ignored, and reset and refresh run only while the state
                // tracker reports ready, in that order.
                if (fragment.stateTracker.isReady()) {
                    fragment.presenter.reset();
                    fragment.refresh();
                }
                return;
            }
            case 8:
                // Handling is delegated entirely to the static method on the media view.
                TweetMediaView.handleMediaResult((TweetMediaView) target, (NullableOptional) obj);
                return;
            case 9: {
                UserStateUpdater updater = (UserStateUpdater) target;
                List<UserEntry> entries = (List<UserEntry>) obj;
                // Each listed user gets the same state code 4, and an empty list changes nothing.
                for (UserEntry entry : entries) {
                    long userId = entry.userId;
                    updater.stateStore.setState(4, userId);
                }
                return;
            }
            case 10: {
                LoadingStateHolder holder = (LoadingStateHolder) target;
                CompletionEvent event = (CompletionEvent) obj;
                // Any completion event, whatever its content, marks loading as finished by
                // emitting false.
                holder.loadingSubject.onNext(Boolean.FALSE);
                return;
            }
            default: {
                // This branch handles code 7 and every code without a case, and it treats the
                // target as the message string and the value as the root view.
                String message = (String) target;
                View view = (View) obj;
                View firstStateView = view.findViewById(2131431578);
                View secondStateView = view.findViewById(2131431576);
                View thirdStateView = view.findViewById(2131431577);
                View fourthStateView = view.findViewById(2131431579);
                View fifthStateView = view.findViewById(2131431573);
                View sixthStateView = view.findViewById(2131431569);
                View messageContainer = view.findViewById(2131431571);
                View firstText = (TextView) view.findViewById(2131428270);
                View secondText = (TextView) view.findViewById(2131428264);
                View thirdText = (TextView) view.findViewById(2131428269);
                TextView messageText = (TextView) view.findViewById(2131428273);
                View fifthText = (TextView) view.findViewById(2131428265);
                // Only the message text and its container stay visible.
                firstStateView.setVisibility(View.GONE);
                secondStateView.setVisibility(View.GONE);
                thirdStateView.setVisibility(View.GONE);
                fourthStateView.setVisibility(View.GONE);
                fifthStateView.setVisibility(View.GONE);
                sixthStateView.setVisibility(View.GONE);
                firstText.setVisibility(View.GONE);
                secondText.setVisibility(View.GONE);
                thirdText.setVisibility(View.GONE);
                messageText.setVisibility(View.VISIBLE);
                fifthText.setVisibility(View.GONE);
                messageContainer.setVisibility(View.VISIBLE);
                messageText.setText(message);
                // Another runnable, built with code 7 and the same root view, is scheduled on the
                // container 50 milliseconds later, after these visibility changes.
                messageContainer.postDelayed(new SwitchRunnable(7, view), 50L);
                return;
            }
        }
    }
}
