/*
 * A StringPairCallback that ignores every topic name and id it receives.
 */
package unnamed

class NoOpTopicListener : StringPairCallback {
    override fun accept(topicName: String, topicId: String) {}
}
