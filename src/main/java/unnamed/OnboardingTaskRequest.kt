package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.io.InputStream

/** The answer to a flow request: the task that the flow goes on with. */
class FlowResponse(@JvmField val task: Task3)

/**
 * Sends a flow request to the API host (the setting `aeromod.api.url`), off the main thread, and hands back on it the
 * task answered: its flow token and the subtasks whose kinds the app has screens for ([SubtaskIntentFactory.KINDS]),
 * and the flow's result step (`end_flow`, its `result_code` a [ResultSubtaskInput]), in order, the others left out; an
 * answer with none of them fails. The request carries the flow's reason (the country picker's country code). A failed
 * request gives the errors that its answer lists. No file holds the request or its answer: the endpoint, the fields
 * and the task's id (the flow's name) are inferred.
 */
class OnboardingTaskRequest : DataSource<FlowRequest, Result8<FlowResponse, EntityList>> {

    override fun load(args: FlowRequest): Single<Result8<FlowResponse, EntityList>> = Single.fromCallable<Result8<FlowResponse, EntityList>> {
        val response = object : HttpApiOperation<FlowResponse, EntityList>(UserIdentifier.getCurrent()) {
            override fun buildRequest(): GraphQlEndpointConfig2 {
                val body = mapOf("flow_token" to args.sessionId, "subtask_versions" to OnboardingSubtask.getSubtaskTypeMap())
                val request = HttpEndpointBuilder().setMethod(HttpMethod.CallBuilder.POST).setPath("/1.1/onboarding/task.json")
                args.flowName?.let { request.addParameter("flow_name", it) }
                args.reason?.let { request.addParameter("reason", it) }
                return request.setBody(toJson(body).toByteArray(), "application/json").build()
            }

            override fun getParser() = object : GraphQlEndpointConfig<FlowResponse, EntityList>() {
                override fun parseResponse(statusCode: Int, inputStream: InputStream, contentLength: Int, contentType: String?, encoding: String?) {
                    if (statusCode in 200..299) {
                        result = parseTask(JSONObject(inputStream.reader().readText()), args.flowName)
                    }
                }
            }
        }.execute()
        if (response.success && response.result != null) Result8.ofValue<FlowResponse, EntityList>(response.result) else Result8.ofError(response.errors ?: EntityList.EMPTY)
    }.subscribeOn(Schedulers.io()).observeOn(AppSchedulers.mainThread())

    private fun parseTask(json: JSONObject, flowName: String?): FlowResponse {
        val subtasks = json.optJSONArray("subtasks")
        val known = (0 until (subtasks?.length() ?: 0)).map { subtasks!!.getJSONObject(it) }.mapNotNull { subtask ->
            val end = subtask.optJSONObject("end_flow")?.let { ResultSubtaskInput.Builder().setData(it.optInt("result_code")).build() }
            (end ?: SubtaskIntentFactory.KINDS.firstOrNull { subtask.has(it.name) }?.record?.invoke())?.findEntity(subtask.getString("subtask_id"))
        }
        check(known.isNotEmpty()) { "The flow's answer names no subtask that the app has a screen for" }
        return FlowResponse(Task3(flowName, json.getString("flow_token"), known))
    }
}
