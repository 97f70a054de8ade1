package unnamed;

public final class ContentRemoverValidator {

    /**
     * Only contentRemover goes through the parameter check; callback is not inspected.
     */
    public static void validateContentRemover(TransferCallback callback, DeleteListener contentRemover) {
        NullChecks.checkParameter(contentRemover, "contentRemover");
    }
}
