package unnamed;

import android.content.Context;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks the typed text up as the prefix of the explore locations request (ExploreLocationsRequest), in the
 * language of the context, off the main thread: the locations answered are the suggestions (their names and
 * countries; the answer as the request reads it gives no WOEID). A failed lookup is reported and gives none.
 */
public class TrendsLocationSuggestionProvider implements SuggestionProvider<String, TwitterLocation> {
    private final ExploreLocationsRequest request = new ExploreLocationsRequest();
    private final String language;
    private Disposable pending = Disposables.disposed();

    public TrendsLocationSuggestionProvider(Context context) {
        this.language = LocaleUtils.languageCode(context.getResources().getConfiguration().getLocales().get(0));
    }

    @Override
    public synchronized void getSuggestions(String query, Callback<String, TwitterLocation> callback) {
        pending.dispose();
        pending = request.load(new ExploreLocationsRequest.ExploreLocationsArgs(language, query))
                .subscribeOn(AppSchedulers.io())
                .subscribe(answer -> {
                    final List<TwitterLocation> locations = new ArrayList<>();
                    for (ConnectionConfig location : answer.getItems()) {
                        locations.add(new TwitterLocation(location.title, 0, location.subtitle, null));
                    }
                    callback.onResults(query, new Event<>(locations));
                }, ErrorReporter::report);
    }

    @Override
    public synchronized void cancel() {
        pending.dispose();
    }
}
