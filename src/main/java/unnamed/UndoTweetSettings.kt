/*
 * Contract for undo-tweet preferences as Setting objects: six Boolean toggles for undo kinds and
 * post-send viewing, plus an Int timeout.
 */
package unnamed

interface UndoTweetSettings {

    val viewTweetAfterSendingSetting: Setting<Boolean>

    val undoPollTweetSetting: Setting<Boolean>

    val undoQuoteTweetSetting: Setting<Boolean>

    val undoThreadTweetSetting: Setting<Boolean>

    val allowUndoTweetSetting: Setting<Boolean>

    val undoTimeoutSetting: Setting<Int>

    val allowUndoRepliesSetting: Setting<Boolean>

}
