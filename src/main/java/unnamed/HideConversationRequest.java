/*
 * Configures a POST that hides or unhides a conversation for the current user.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class HideConversationRequest extends RequestBuilder<RangeInfo, ConstantFunction> {
    public HideConversationRequest() {
        super(ConstantFunction.class);
    }

    @Override
    public void configureRequest(HttpRequest.Builder builder, RangeInfo rangeInfo) {
        // When isActive is true the path is /1.1/conversation/hide.json, and when false it is
        // unhide.json; startTime is sent as tweet_id and endTime as conversation_id.
        builder.setMethod(HttpOperation.CallBuilder.POST).setPath(new StringBuilder().append("/1.1/conversation/").append(rangeInfo.isActive ? "hide" : "unhide").append(".json").toString()).addParam("userId", UserIdentifier.getCurrent().getId()).addParam("tweet_id", rangeInfo.startTime).addParam("conversation_id", rangeInfo.endTime);
    }
}
