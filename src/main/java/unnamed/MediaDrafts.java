package unnamed;

/**
 * The schema's table of media uploaded for drafts (MediaDraftsTable): which upload made each
 * remote media id, for whom, and until when it may be used.
 */
public interface MediaDrafts {

    /** One uploaded media's row, read from the cursor's current position. */
    interface Row {
        String getRemoteMediaId();

        long getExpirationTimeMillis();

        String getUploadOperationId();

        long getUserId();

        DraftAttachment getDraftAttachment();
    }
}
