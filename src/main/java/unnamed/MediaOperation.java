/*
 * Lists three media operations: TRANSCODE, REMUX and COPY.
 */
package unnamed;

public enum MediaOperation {

    TRANSCODE,

    REMUX,

    COPY

}
