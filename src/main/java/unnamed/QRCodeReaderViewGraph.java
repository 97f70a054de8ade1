/*
 * Combines the QR code reader fragment view graph with compose, navigation, view state, badge,
 * renderer, action and card dependencies in one interface.
 */
package unnamed;

import com.twitter.aeromod.qrcodes.di.retained.QRCodeReaderFragmentRetainedGraph;

public interface QRCodeReaderViewGraph extends
        QRCodeReaderFragmentRetainedGraph.QRCodeReaderFragmentViewGraph,
        ComposeDependencyA, ComposeDependencyB,
        NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider,
        ActionGraph, CardGraph, ComposeDependencyI {

}
