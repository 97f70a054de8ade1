/*
 * Turns back-key releases in a SuggestionEditText into an RxJava stream. Subscribing installs a
 * key-pre-IME listener that emits ConstantFunction.INSTANCE on each release. Disposing the
 * subscription removes the listener. share() lets several observers use one listener, since the
 * view holds only one.
 */
package unnamed;

import android.view.KeyEvent;

import com.twitter.ui.autocomplete.SuggestionEditText;

public final class KeyPreImeObservables
{
    public static io.reactivex.Observable<ConstantFunction> fromEditText(final SuggestionEditText suggestionEditText) {
        // share() keeps a second subscriber from replacing the first one's listener on the view.
        return io.reactivex.Observable.create(new KeyPreImeSource(suggestionEditText)).share();
    }
    
    private static class KeyPreImeSource implements SubscriptionSource<ConstantFunction>
    {
        private final SuggestionEditText editText;
        
        private KeyPreImeSource(final SuggestionEditText editText) {
            this.editText = editText;
        }
        
        // Emits when the back key (code 4) is released; never consumes the event.
        private static boolean handleBackKey(final CustomEmitter customEmitter, final int keyCode, final KeyEvent keyEvent) {
            // Emits only while the subscription is live, and ignores every key other than the back
            // key.
            if (!customEmitter.isDisposed() && keyCode == 4 && keyEvent.getAction() == 1) {
                customEmitter.onNext(ConstantFunction.INSTANCE);
            }
            // Returning false lets the edit text and IME go on handling the key.
            return false;
        }
        
        @Override
        public void subscribe(final CustomEmitter<ConstantFunction> customEmitter) {
            // The listener is set and cleared on the view, so subscribing must happen on the main
            // thread.
            ThreadChecks.assertMainThread();
            final SuggestionEditText view = this.editText;
            view.setKeyPreImeListener((keyCode, keyEvent) -> handleBackKey(customEmitter, keyCode, keyEvent));
            customEmitter.setCancellable(new UiDisposable() {
                @Override
                protected void onDispose() {
                    // Clearing the listener on dispose stops the view from holding on to a
                    // disposed emitter.
                    view.setKeyPreImeListener(null);
                }
            });
        }
    }
}
