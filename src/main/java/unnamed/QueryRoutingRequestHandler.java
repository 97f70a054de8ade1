/*
 * Builds one task query from the request's session id and resolved flow data, then chooses a
 * handler in a fixed order. A set flowName wins first and selects the alternate handler for
 * sign-up flows or the task handler otherwise. Next, a session id with no session sends the bare
 * query. In all other cases the session and variants are added as subtask inputs before the query
 * is sent. close releases all three handlers.
 */
package unnamed;

import com.twitter.model.json.onboarding.ocf.subtasks.input.JsonGetTaskRequestQuery;
import com.twitter.model.json.onboarding.ocf.subtasks.input.JsonInputFlowData;
import io.reactivex.Single;

/**
 * Routes a flow request to the task handler, the alternate handler or the query handler,
 * depending on which fields of the request are set.
 */
public class QueryRoutingRequestHandler implements RequestProvider<FlowRequest, RequestResponse<TaskResult, RequestError>> {

    private final RequestProvider<TaskQueryEntry, RequestResponse<TaskResult, RequestError>> taskHandler;
    private final RequestProvider<TaskQueryEntry, RequestResponse<TaskResult, RequestError>> alternateHandler;
    private final RequestProvider<JsonGetTaskRequestQuery, RequestResponse<TaskResult, RequestError>> queryHandler;

    public QueryRoutingRequestHandler(
            RequestProvider<TaskQueryEntry, RequestResponse<TaskResult, RequestError>> taskHandler,
            RequestProvider<TaskQueryEntry, RequestResponse<TaskResult, RequestError>> alternateHandler,
            RequestProvider<JsonGetTaskRequestQuery, RequestResponse<TaskResult, RequestError>> queryHandler) {
        this.taskHandler = taskHandler;
        this.alternateHandler = alternateHandler;
        this.queryHandler = queryHandler;
    }

    @Override
    public Single<RequestResponse<TaskResult, RequestError>> execute(FlowRequest request) {
        // Every branch below starts from this same query.
        JsonGetTaskRequestQuery query = new JsonGetTaskRequestQuery()
                .withDefaults()
                .withFlowToken(request.sessionId)
                .withInputFlowData(JsonInputFlowData.fromFlowData(new FlowReferrerResolver().resolveTaskQuery(request)));

        if (request.flowName != null) {
            // The flow name and query are wrapped together, because both flow handlers take a
            // TaskQueryEntry.
            TaskQueryEntry fullTask = new TaskQueryEntry(request.flowName, query);
            if (request.isSignUpFlow()) {
                return alternateHandler.execute(fullTask);
            } else {
                return taskHandler.execute(fullTask);
            }
        }

        // A session id with no session object means the flow is resumed by token alone, without
        // subtask inputs.
        if (request.sessionId != null && request.session == null) {
            return queryHandler.execute(query);
        }

        // Both session and variants pass through checkNotNull before their inputs are added to the
        // query.
        UserSession session = HandlerHelper.checkNotNull(request.session);
        FlowData flowData = HandlerHelper.checkNotNull(request.variants);
        query.withSubtaskInputs(session, flowData);
        return queryHandler.execute(query);
    }

    @Override
    public void close() {
        // Each handler is closed separately and quietly, so a failure on one does not stop the
        // others from closing.
        FileUtils2.closeQuietly(taskHandler);
        FileUtils2.closeQuietly(alternateHandler);
        FileUtils2.closeQuietly(queryHandler);
    }

}
