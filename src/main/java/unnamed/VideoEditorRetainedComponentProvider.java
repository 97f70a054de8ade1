/*
 * Returns the undefined retained scope for the video editor, passing in a proxy of the
 * RetainedScope interface created by Factories.createProxy.
 */
package unnamed;

import com.twitter.videoeditor.di.VideoEditorActivityRetainedObjectGraph;

public final class VideoEditorRetainedComponentProvider {
    public static Graph getRetainedComponent() {
        return VideoEditorActivityRetainedObjectGraph.RetainedScope.Companion.getUndefinedScope(Factories.createProxy(VideoEditorActivityRetainedObjectGraph.RetainedScope.class));
    }
}
