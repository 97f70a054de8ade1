package unnamed;

/** An upload whose file FileSink writes. */
public interface UploadItem {
}
