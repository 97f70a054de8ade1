/*
 * Draws a copy of a view inside an overlay of another ViewGroup, placed by a stored matrix, while
 * the real view is kept invisible. addGhost creates or reuses the ghost and counts its users, and
 * removeGhost drops one use and removes the ghost at zero. Attaching registers the ghost as a tag
 * on the ghosted view, hides that view and adds a pre-draw listener to its tree; detaching undoes
 * each step. The listener keeps the ghost redrawing every animation frame and ends a transition
 * reserved through reserveEndViewTransition.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * This View is placed in an overlay and draws a ghosted view. The ghosted view
 * is drawn using a Matrix to mimic the position and size the View has on a different View.
 */
@SuppressLint("ViewConstructor")
class GhostOverlayView extends ViewGroup implements TransitionGhost {

    final View ghostedView;
    ViewGroup transitionParent;
    View transitionView;
    /**
     * Number of addGhost calls not yet matched by removeGhost.
     */
    int refCount;
    private Matrix transform;
    private final ViewTreeObserver.OnPreDrawListener preDrawListener =
            new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    androidx.core.view.ViewCompat.postInvalidateOnAnimation(GhostOverlayView.this);
                    // The reserved transition is ended once and both fields are cleared, so later
                    // pre-draw passes skip this block.
                    if (GhostOverlayView.this.transitionParent != null && transitionView != null) {
                        // Finish the reserved view transition and forget its target
                        GhostOverlayView.this.transitionParent.endViewTransition(transitionView);
                        androidx.core.view.ViewCompat.postInvalidateOnAnimation(GhostOverlayView.this.transitionParent);
                        GhostOverlayView.this.transitionParent = null;
                        transitionView = null;
                    }
                    return true;
                }
            };

    GhostOverlayView(View ghostedView) {
        super(ghostedView.getContext());
        this.ghostedView = ghostedView;
        // A ViewGroup skips onDraw unless setWillNotDraw(false) is called.
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    static GhostOverlayView addGhost(View view, ViewGroup viewGroup, Matrix matrix) {
        if (!(view.getParent() instanceof ViewGroup)) {
            throw new IllegalArgumentException("Ghosted views must be parented by a ViewGroup");
        }
        GhostOverlayLayout overlay = GhostOverlayLayout.find(viewGroup);
        GhostOverlayView ghostView = getGhost(view);
        int previousRefCount = 0;
        // A ghost in a different overlay is discarded and rebuilt in this one, keeping its count.
        // Example: a ghost with refCount 2 is removed, the new ghost starts at 2, and the
        // increment below makes it 3.
        if (ghostView != null) {
            GhostOverlayLayout parentOverlay = (GhostOverlayLayout) ghostView.getParent();
            if (parentOverlay != overlay) {
                previousRefCount = ghostView.refCount;
                parentOverlay.removeView(ghostView);
                ghostView = null;
            }
        }
        if (ghostView == null) {
            // Without a given matrix, one is computed that maps the view's parent into viewGroup's
            // coordinates.
            if (matrix == null) {
                matrix = new Matrix();
                calculateMatrix(view, viewGroup, matrix);
            }
            ghostView = new GhostOverlayView(view);
            ghostView.setMatrix(matrix);
            if (overlay == null) {
                overlay = new GhostOverlayLayout(viewGroup);
            } else {
                overlay.reattach();
            }
            // Both the overlay and the ghost keep their left and top and take viewGroup's width
            // and height.
            setGhostBounds(viewGroup, overlay);

            setGhostBounds(viewGroup, ghostView);
            overlay.addGhostView(ghostView);
            ghostView.refCount = previousRefCount;
        } else if (matrix != null) {
            ghostView.setMatrix(matrix);
        }
        ghostView.refCount++;

        return ghostView;
    }

    static void calculateMatrix(View view, ViewGroup root, Matrix matrix) {
        ViewGroup parent = (ViewGroup) view.getParent();
        // Reset first so the old contents of a reused matrix don't add to the new transform; the
        // parent's scroll is undone before mapping into root.
        matrix.reset();
        ViewGeometry.transformToGlobal(parent, matrix);
        matrix.preTranslate(-parent.getScrollX(), -parent.getScrollY());

        ViewGeometry.transformToLocal(root, matrix);
    }

    static void setGhostBounds(View bounds, View view) {
        ViewGeometry.setFrame(view, view.getLeft(), view.getTop(),
                view.getLeft() + bounds.getWidth(), view.getTop() + bounds.getHeight());
    }

    static GhostOverlayView getGhost(View view) {
        return (GhostOverlayView) view.getTag(TransitionIds.GHOST_VIEW);
    }

    static void removeGhost(View view) {
        GhostOverlayView ghostView = getGhost(view);
        if (ghostView != null) {
            // The count drops before the check; at zero or below the ghost leaves its overlay,
            // whose detach restores the ghosted view. getGhost finds a ghost only after attach
            // sets the tag.
            int previousRefCount = --ghostView.refCount;
            if (previousRefCount <= 0) {
                GhostOverlayLayout overlay = (GhostOverlayLayout) ghostView.getParent();
                overlay.removeView(ghostView);
            }
        }
    }

    static void setGhost(View view, GhostOverlayView ghostView) {
        view.setTag(TransitionIds.GHOST_VIEW, ghostView);
    }

    @Override
    public void reserveEndViewTransition(ViewGroup container, View view) {
        transitionParent = container;
        transitionView = view;
    }

    void setMatrix(Matrix matrix) {
        transform = matrix;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Setting the tag here lets getGhost and removeGhost find this ghost; the parent is
        // invalidated so it redraws without the hidden view.
        setGhost(ghostedView, this);
        ghostedView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        ViewGeometry.setTransitionVisibility(ghostedView, View.INVISIBLE);
        if (ghostedView.getParent() != null) {
            ((View) ghostedView.getParent()).invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        ghostedView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        ViewGeometry.setTransitionVisibility(ghostedView, View.VISIBLE);
        setGhost(ghostedView, null);
        if (ghostedView.getParent() != null) {
            ((View) ghostedView.getParent()).invalidate();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The canvas takes the stored matrix; the ghosted view is VISIBLE only around its
        // invalidate call and INVISIBLE again before drawChild.
        CanvasOrdering.enableReordering(canvas, true);
        canvas.setMatrix(transform);
        ViewGeometry.setTransitionVisibility(ghostedView, View.VISIBLE);
        ghostedView.invalidate();
        ViewGeometry.setTransitionVisibility(ghostedView, View.INVISIBLE);
        drawChild(canvas, ghostedView, getDrawingTime());
        CanvasOrdering.enableReordering(
                canvas, false);
    }

    /**
     * Left empty: nothing is laid out here, and the frame comes from setGhostBounds.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    // While this ghost is registered on the ghosted view, that view gets the opposite visibility.
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (getGhost(ghostedView) == this) {
            // Any value other than VISIBLE, such as GONE, makes the ghosted view VISIBLE.
            int inverse = visibility == View.VISIBLE ? View.INVISIBLE : View.VISIBLE;
            ViewGeometry.setTransitionVisibility(ghostedView, inverse);
        }
    }
}
