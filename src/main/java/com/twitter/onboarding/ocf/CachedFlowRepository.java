/*
 * Adapts a DataSource of flow responses to the Navigator interface: navigate loads the request,
 * and mapResponse turns each result into either the response's task or a Navigator.Result saying
 * why no task came back. Error mapping looks at the first error's code, then scans the whole list
 * for 326. The constructor also passes the loader to FileUtils2.closeQuietly once the active user
 * group switcher completes.
 */
package com.twitter.onboarding.ocf;

import unnamed.CompletableAction;
import unnamed.DataSource;
import unnamed.EntityList;
import unnamed.ErrorCode;
import unnamed.ErrorReport;
import unnamed.ErrorReporter;
import unnamed.FileUtils2;
import unnamed.FlowRequest;
import unnamed.FlowResponse;
import unnamed.MapChecks;
import unnamed.Preconditions2;
import unnamed.Result8;
import unnamed.Task3;
import io.reactivex.Single;

public class CachedFlowRepository implements Navigator {
    private final DataSource<FlowRequest, Result8<FlowResponse, EntityList>> taskLoader;

    public CachedFlowRepository(DataSource<FlowRequest, Result8<FlowResponse, EntityList>> taskDataSource, CompletableAction activeUserGroupSwitcher) {
        this.taskLoader = taskDataSource;
        activeUserGroupSwitcher.onCompleteRun(() -> prefetchTasks());
    }

    /**
     * The checks run in a fixed order, so the first matching rule wins. For errors with codes 399
     * then 326 the result is BackResult, while codes 200 then 326 reach the list scan and give
     * ClosedResult.
     */
    private static Result8 mapResponse(FlowRequest request, Result8 response) throws Exception {
        if (response.isSuccess()) {
            return Result8.ofValue(((FlowResponse) response.getValue()).task);
        }
        EntityList errors = (EntityList) response.getError();
        // An empty error list gives no code to inspect and is mapped to DismissResult.
        if (MapChecks.isEmpty(errors)) {
            return Result8.ofError(Navigator.DismissResult.INSTANCE);
        }
        ErrorCode error = Preconditions2.checkNotNull(MapChecks.firstOrNull(errors));
        if (error.code == -2) {
            ErrorReporter.reportWithData(new ErrorReport(new IllegalStateException("Got invalid response in OCF TaskRepository")).withExtra("flowToken", String.valueOf(request.sessionId)).withExtra("flowName", String.valueOf(request.flowName)));
            return Result8.ofError(Navigator.DoneResult.INSTANCE);
        } else if (error.code == 85) {
            return Result8.ofError(new Navigator.ErrorResult(error.message));
        } else {
            if (error.code == 399) {
                return Result8.ofError(new Navigator.BackResult(error.message));
            }
            if (error.code == 398) {
                return Result8.ofError(new Navigator.ForwardResult(error.message));
            }
            // The special errors list: an error of code 326 (ErrorStateUtils.hasSpecialErrorsList, which stays out).
            if (java.util.Arrays.stream(EntityList.toIds(errors)).anyMatch(code -> code == 326)) {
                return Result8.ofError(Navigator.ClosedResult.INSTANCE);
            }
            // Any other first code, for example 500, ends up in a ProgressResult that carries that
            // code.
            return Result8.ofError(new Navigator.ProgressResult(error.code));
        }
    }

    private void prefetchTasks() throws Exception {
        FileUtils2.closeQuietly(this.taskLoader);
    }

    @Override
    public Single<Result8<Task3, Navigator.Result>> navigate(FlowRequest request) {
        // The request is captured in the lambda so that the -2 report can attach its session id
        // and flow name.
        return this.taskLoader.load(request).map(response -> mapResponse(request, response));
    }
}
