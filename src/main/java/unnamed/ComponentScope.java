/*
 * Declares a scope interface and a nested builder interface, neither adding methods.
 */
package unnamed;

public interface ComponentScope extends ContentCallback2 {
    interface ComponentScopeBuilder extends MediaRecord.MediaRecordInfo {
    }
}
