/*
 * Shared base for user-scoped HTTP operations. The constructor may redirect the host from a
 * feature switch, and buildRequest assembles an endpoint from hook methods that subclasses
 * override. Subclasses must supply the client version, while the method, headers and query params
 * default to POST and empty maps. A static helper builds a backoff retry policy for these
 * responses.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Base operation whose requests go to the host configured under traffic_live_pipeline_hostname, when one is set.
 */
abstract class TrafficPipelineRequest<OBJECT> extends UserHttpOperation<OBJECT> {

	TrafficPipelineRequest(UserIdentifier ownerId) {
		super(ownerId);
		// With the empty default, or an empty configured value, setHost is skipped.
		String host = FeatureSwitches.get().getString("traffic_live_pipeline_hostname", "");
		if (StringChecks.isNotEmpty(host)) {
			setHost(new Host(host, true));
		}
	}

	@Override
	protected GraphQlEndpointConfig2 buildRequest() {
		// The path is "/1.1/" followed by getClientVersion(), so a version of "x" gives "/1.1/x";
		// headers are added before query params.
		GraphQlEndpointConfig2.Builder builder = ((HttpEndpointBuilder) new HttpEndpointBuilder().setMethod(this.getMethod())).setPath("/1.1/" + this.getClientVersion());
		for (Map.Entry<String, String> header : this.getHeaders().entrySet()) {
			builder.addHeader(header.getKey(), header.getValue());
		}
		for (Map.Entry<String, String> param : this.getQueryParams().entrySet()) {
			builder.addParam(param.getKey(), param.getValue());
		}
		return builder.build();
	}

	protected HttpRequest.CallBuilder getMethod() {
		return HttpRequest.CallBuilder.POST;
	}

	protected abstract String getClientVersion();

	protected Map<String, String> getQueryParams() {
		return Collections.emptyMap();
	}

	protected Map<String, String> getHeaders() {
		return Collections.emptyMap();
	}

	public static <OBJECT, ERROR> RankedItemFilter<ApiResponse<OBJECT, ERROR>> createRetryPolicy(long retries) {
		long finalRetries = retries;
		// 16 seconds converts to 16000 ms; both this and retries are narrowed to int, so a retries
		// value beyond int range wraps.
		long maxTotalTimeout = TimeUnit.SECONDS.toMillis(16);

		return new BackoffRetryPolicy<>(500, (int) maxTotalTimeout, (int) finalRetries, 10);
	}
}
