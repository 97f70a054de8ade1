/*
 * Logs survey client events for one user through the shared AbstractLogHandler, building each
 * event name from the broadcast id and fixed parts.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class SurveyLogger {
    private final UserIdentifier userId;

    public SurveyLogger(UserIdentifier id) {
        userId = id;
    }

    public void logImpression(String broadcastUUID, String questionUUID, int index) {
        // Name parts are the broadcast id, survey, question, an empty part and impression; the
        // attached item carries the question id and its index.
        AbstractLogHandler.get().log(userId,
                ((ClientEventLog) new ClientEventLog()
                        .setEventName(EventName.of(broadcastUUID, "survey", "question", "",
                                "impression")))
                        .addItem(ScribeItemFactory.createQuestionItem(questionUUID, index)));
    }

    public void logSubmit(String broadcastUUID, String questionUUID) {
        // Unlike logImpression, the third name part is empty, and the item carries only the
        // question id.
        AbstractLogHandler.get().log(userId,
                ((ClientEventLog) new ClientEventLog()
                        .setEventName(EventName.of(broadcastUUID, "survey", "", "", "submit")))
                        .addItem(ScribeItemFactory.createSubmitItem(questionUUID)));
    }
}
