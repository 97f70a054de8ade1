/*
 * Marks a javax.inject Provider that supplies KeyHandler instances.
 */
package unnamed

import javax.inject.Provider

interface TimelineRequester : Provider<KeyHandler>
