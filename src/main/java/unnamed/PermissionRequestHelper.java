/*
 * Asks for runtime permissions through a permission screen and reports whether they were granted.
 * requestPermissions returns true at once when the checker already sees every permission.
 * Otherwise it builds a request, lets subclasses adjust it in configureRequest, hands it to the
 * result handler registered in the constructor and maps each result to a granted flag.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.twitter.permissions.PermissionContentViewResult;

// 权限请求助手
public class PermissionRequestHelper implements PermissionRequester {

    private final ActivityPermissionHelper permissionRequest;

    private final HostActivity host;

    private final PermissionUtil checker;

    private final AsyncResultHandler<PermissionRequestArgs, PermissionContentViewResult> resultObservable;

    public PermissionRequestHelper(
            final ActivityPermissionHelper permissionRequest,
            final PermissionUtil checker,
            final HostActivity host,
            Navigator<?> subgraphLifecycleManager,
            String resultKey
    ) {
        this.permissionRequest = permissionRequest;
        this.host = host;
        this.checker = checker;
        // Results for resultKey come back as intents, and their extras are decoded into a
        // PermissionContentViewResult.
        this.resultObservable = subgraphLifecycleManager.registerForResult(PermissionContentViewResult.class,
                intent -> parseResult(intent),
                resultKey
        );
    }

    private static PermissionContentViewResult parseResult(Intent intent) {
        final Bundle extras = intent.getExtras();
        return ArgsDecoder.decode(extras, PermissionContentViewResult.class);
    }

    /**
     * Counts as granted only for a success whose decoded value has no denied permissions; any
     * other result maps to false.
     */
    private static Boolean isGranted(Result3 result) throws Exception {
        return result instanceof Result3.Success && PermissionResultKt.hasNoDeniedPermissions((PermissionContentViewResult) ((Result3.Success) result).getValue());
    }

    @Override
    public io.reactivex.Observable<Boolean> requestPermissions() {
        // When every permission is already held, one true is emitted and no screen is shown.
        if (this.hasPermissions()) {
            return io.reactivex.Observable.just(Boolean.TRUE);
        }
        final PermissionRequestArgs.Builder request = permissionRequest.createPermissionRequest(host);
        this.configureRequest(request);
        resultObservable.cancel(request.build());
        return resultObservable.observeResults()
                .map(result -> isGranted(result));
    }

    public String[] getPermissions() {
        return permissionRequest.getPermissions();
    }

    public boolean hasPermissions() {
        return checker.hasPermissions(this.host, permissionRequest.getPermissions());
    }

    /**
     * Empty hook; subclasses override it to set extra fields on the request before it is built.
     */
    protected void configureRequest(PermissionRequestArgs.Builder request) {
    }

    /**
     * Uses the same permission list that the request and hasPermissions use.
     */
    public boolean shouldShowRationale() {
        return checker.shouldShowRationale(this.host, permissionRequest.getPermissions());
    }
}
