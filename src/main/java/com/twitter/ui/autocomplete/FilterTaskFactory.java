/*
 * Chooses how suggestion filtering runs: a synchronous task when DeviceUtils.isLowEndDevice()
 * returns true, otherwise a worker thread that shares the caller's FilterState.
 */
package com.twitter.ui.autocomplete;

import unnamed.DeviceUtils;
import unnamed.SuggestionProvider;

public final class FilterTaskFactory<T>
{
    public static <T, S> SuggestionFilter.FilterTask<T> create(SuggestionProvider<T, S> provider,
            SuggestionFilter.FilterResultListener<T, S> listener,
            SuggestionFilter.ThreadFilterTask.FilterState<T> state)
    {
        if (DeviceUtils.isLowEndDevice()) {
            return new SuggestionFilter.SyncFilterTask<T, S>(provider, listener);
        }
        final SuggestionFilter.ThreadFilterTask<T, S> task =
                new SuggestionFilter.ThreadFilterTask<T, S>(provider, listener, state);
        // The thread is started before it is returned, so the caller's first submit already has a
        // worker waiting for it.
        task.start();
        return task;
    }
}
