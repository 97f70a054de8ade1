package unnamed

/**
 * A DM conversation's label result, as the server's label types parse into it
 * ([DmConversationLabelInfo] for a label that is set).
 */
interface LabelInfo
