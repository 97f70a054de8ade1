/*
 * Loads ads account permissions through AdsAccountPermissionsFetcher, keeps the latest non-null
 * result in the inherited value field and hands each such result to a presenter. The context and
 * the presenter are held weakly, so a fetch or a notification is skipped once its target has been
 * garbage collected. onCreate replays the current value to the presenter, and the serializer and
 * name returned below tie this loader to its cached storage.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.twitter.util.user.UserIdentifier;

import java.lang.ref.WeakReference;

public class AdsAccountPermissionsLoader extends CachedValueLoader<AdsAccountPermissions>
        implements AdsAccountPermissionsFetcher.Callback {

    private final WeakReference<Context> contextRef;
    private final WeakReference<AdsAccountPermissionsPresenter> presenterRef;
    private final androidx.loader.app.LoaderManager loaderManager;
    private final int loaderId;
    private final UserIdentifier userIdentifier;

    public AdsAccountPermissionsLoader(
            Context context,
            AdsAccountPermissionsPresenter presenter,
            androidx.loader.app.LoaderManager loaderManager,
            int loaderId,
            UserIdentifier userIdentifier) {
        contextRef = new WeakReference<>(context);
        presenterRef = new WeakReference<>(presenter);
        this.loaderManager = loaderManager;
        this.loaderId = loaderId;
        this.userIdentifier = userIdentifier;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Replays whatever value the superclass left in place after onCreate; a null value
        // produces no presenter callback.
        onResult(value);
    }

    @Override
    public void onResult(AdsAccountPermissions result) {
        AdsAccountPermissionsPresenter presenter = presenterRef.get();
        // A null result is dropped, so the previous value stays and the presenter is not notified.
        if (result != null) {
            value = result;
            if (presenter != null) {
                presenter.onPermissionsLoaded(result);
            }
        }
    }

    @Override
    protected void fetchData() {
        Context context = contextRef.get();
        // No fetch starts once the context has been garbage collected, so no result ever arrives
        // for that request.
        if (context != null) {
            AdsAccountPermissionsFetcher.load(context, loaderManager, loaderId, this, userIdentifier);
        }
    }

    @Override
    protected Serializer2<AdsAccountPermissions> createSerializer() {
        return AdsAccountPermissions.SERIALIZER;
    }

    @Override
    public String getName() {
        return "ads_account_permissions";
    }
}
