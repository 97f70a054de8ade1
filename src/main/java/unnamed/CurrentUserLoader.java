/*
 * load reads the current user at call time, enqueues a CurrentUserRequest on the shared
 * RequestDispatcher and returns at once. The nested ResultListener later passes the request's
 * result to the caller's callback. Only success reaches the callback, because failures and
 * warnings go to ListenerDefaults instead. release just forwards to the LoaderHelper.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

/**
 * Loads the current user's data through the {@link RequestDispatcher}.
 */
public class CurrentUserLoader implements UserLoader {

    private final Context appContext;

    private final CurrentUserDependency dependency;
    private final LoaderHelper helper;


    CurrentUserLoader(Context context, CurrentUserDependency dependency, LoaderHelper helper) {
        // Keeps the application context rather than the one passed in, so the loader does not hold
        // on to a shorter-lived context such as an Activity.
        this.appContext = context.getApplicationContext();
        this.dependency = dependency;
        this.helper = helper;
    }

    @Override
    public void load(UserLoader.Callback callback) {
        UserIdentifier current = UserIdentifier.getCurrent();
        RequestDispatcher.getInstance().enqueue(new CurrentUserRequest(current).withListener(new ResultListener(callback)));
    }

    @Override
    public void release() {
        helper.release();
    }

    private static class ResultListener implements MediaResponse2.Listener<CurrentUserRequest> {

        private final UserLoader.Callback callback;

        ResultListener(UserLoader.Callback cb) {
            callback = cb;
        }

        @Override
        public void onFailure(Operation operation) {
            ListenerDefaults.onFailure(this, operation);
        }

        @Override
        public void onSuccess(CurrentUserRequest request) {
            UserLoader.Callback callback = this.callback;
            // Handles a null callback given to the constructor, in which case the result is
            // dropped.
            if (callback != null) {
                callback.onLoaded(request.getResult());
            }
        }

        @Override
        public void onWarning(Operation operation, boolean isError) {
            ListenerDefaults.onWarning(this, operation, isError);
        }

    }

}
