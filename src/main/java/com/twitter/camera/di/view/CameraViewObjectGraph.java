/*
 * Declares what the camera's view object graph exposes: camera settings, the permissions banner
 * factory, capture, gesture, orientation and recording components, plus flash state and the zoom
 * and torch subjects. Its Builder extends the standard view graph builder with withParams, through
 * which the launch ImageRequestOptions reach the graph.
 */
package com.twitter.camera.di.view;

import com.twitter.app.common.inject.view.ViewObjectGraph;
import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;

import unnamed.CaptureState;
import unnamed.FlashState;
import unnamed.GestureHandler;
import unnamed.GraphAnnotation;
import unnamed.HostLifecycle;
import unnamed.ImageRequestOptions;
import unnamed.OrientationSource;
import unnamed.PermissionsBannerController;
import unnamed.RecordingController;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The baseline object graph for the camera.
 */
@GraphAnnotation
public interface CameraViewObjectGraph extends TwitterFragmentActivityViewObjectGraph {
    HostLifecycle getCameraSettings();
    PermissionsBannerController.Factory getPreviewBuilder();
    CaptureState getCaptureState();
    GestureHandler getGestureHandler();
    OrientationSource getOrientationSource();
    RecordingController getRecordingController();

    FlashState getFlashState();
    /**
     * Both subjects are BehaviorSubjects, so each new subscriber first receives the latest value,
     * if one exists.
     */
    BehaviorSubject<Integer> getZoomSubject();
    BehaviorSubject<Boolean> getTorchSubject();

    @GraphAnnotation.Builder
    interface Builder extends ViewObjectGraph.ViewObjectGraphBuilder {
        CameraViewObjectGraph.Builder withParams(
                ImageRequestOptions launchParams);
    }
}
