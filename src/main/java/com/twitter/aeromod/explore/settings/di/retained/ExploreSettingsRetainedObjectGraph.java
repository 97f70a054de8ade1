package com.twitter.aeromod.explore.settings.di.retained;

import java.util.Locale;

import io.reactivex.Single;
import unnamed.AppSchedulers;
import unnamed.DataSource;
import unnamed.EntityList;
import unnamed.ExploreSettingsLocalDataSource;
import unnamed.ExploreSettingsRepository;
import unnamed.GetExploreSettingsRequest;
import unnamed.RequestBuilder;
import unnamed.Result8;
import unnamed.SetExploreSettingsRequest;

/**
 * A part of a screen's object graph that graph interfaces join: the explore settings' repository.
 */
public interface ExploreSettingsRetainedObjectGraph {

    interface RepositoryModule {
        /** The settings read and saved through their requests in the device's language, sent off the main thread and answered on it. */
        default ExploreSettingsRepository provideExploreSettingsRepository() {
            Locale locale = Locale.getDefault();
            return new ExploreSettingsRepository(new ExploreSettingsLocalDataSource(),
                    results(new GetExploreSettingsRequest(locale)), results(new SetExploreSettingsRequest(locale)));
        }

        private static <A, R> DataSource<A, Result8<R, EntityList>> results(RequestBuilder<A, R> request) {
            return new DataSource<A, Result8<R, EntityList>>() {
                @Override
                public Single<Result8<R, EntityList>> load(A args) {
                    return request.load(args).map(Result8::<R, EntityList>success)
                            .subscribeOn(AppSchedulers.io()).observeOn(AppSchedulers.mainThread());
                }
            };
        }
    }
}
