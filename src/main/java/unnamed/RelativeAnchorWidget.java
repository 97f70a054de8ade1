/*
 * Places a guideline widget in a graph of dependent anchors. applyConstraints links the
 * guideline's anchor to its parent's start or end along the guideline's orientation, and links the
 * widget's own start and end anchors to it. update resolves a percent position once the anchor is
 * ready, and apply writes the resolved value back to the widget. The constructor resets both of
 * the container's runs before it reads the orientation.
 */
package unnamed;

class RelativeAnchorWidget extends BaseAnchorWidget {
    public RelativeAnchorWidget(WidgetContainer widgetContainer) {
        super(widgetContainer);
        widgetContainer.horizontalRun.reset();
        widgetContainer.verticalRun.reset();
        this.orientation = ((GuidelineLayout) widgetContainer).getOrientation();
    }

    private void connect(Anchor node) {
        // The link goes both ways: the node lists this anchor as a target, and this anchor lists
        // the node as a dependent.
        this.anchor.dependents.add(node);
        node.targets.add(this.anchor);
    }

    @Override
    public void update(Attachable attachable) {
        Anchor anchor = this.anchor;
        // Resolution waits until the anchor is ready and happens at most once.
        if (!anchor.ready) {
            return;
        }
        if (anchor.resolved) {
            return;
        }
        // In the delegated case set up by applyConstraints, the first target is the parent's end
        // anchor, so the percent applies to the parent's extent.
        Anchor target = anchor.targets.get(0);
        GuidelineLayout guidelineLayout = (GuidelineLayout) this.widget;
        // Adding 0.5 before truncating rounds half up: a target value of 302 with a percent of
        // 0.25 gives 75.5, plus 0.5, which is 76.
        int value = (int) (target.value * guidelineLayout.getPercent() + 0.5F);
        this.anchor.resolve(value);
    }

    @Override
    void applyConstraints() {
        GuidelineLayout guidelineLayout = (GuidelineLayout) this.widget;
        int startOffset = guidelineLayout.getStartOffset();
        int endOffset = guidelineLayout.getEndOffset();
        guidelineLayout.getPercent();
        // Orientation 1 ties the anchor to the parent's horizontal run, and any other value ties
        // it to the vertical run.
        if (guidelineLayout.getOrientation() == 1) {
            // A start offset other than -1 takes priority over an end offset. The end offset is
            // negated so that it counts back from the parent's end. With neither, the anchor is
            // marked delegated and later resolved by percent.
            if (startOffset != -1) {
                this.anchor.targets.add(this.widget.parent.horizontalRun.anchor);
                this.widget.parent.horizontalRun.anchor.dependents.add(this.anchor);
                this.anchor.offset = startOffset;
            } else if (endOffset != -1) {
                this.anchor.targets.add(this.widget.parent.horizontalRun.endAnchor);
                this.widget.parent.horizontalRun.endAnchor.dependents.add(this.anchor);
                this.anchor.offset = -endOffset;
            } else {
                Anchor anchor = this.anchor;
                anchor.delegated = true;
                anchor.targets.add(this.widget.parent.horizontalRun.endAnchor);
                this.widget.parent.horizontalRun.endAnchor.dependents.add(this.anchor);
            }
            connect(this.widget.horizontalRun.anchor);
            connect(this.widget.horizontalRun.endAnchor);
        } else {
            if (startOffset != -1) {
                this.anchor.targets.add(this.widget.parent.verticalRun.anchor);
                this.widget.parent.verticalRun.anchor.dependents.add(this.anchor);
                this.anchor.offset = startOffset;
            } else if (endOffset != -1) {
                this.anchor.targets.add(this.widget.parent.verticalRun.endAnchor);
                this.widget.parent.verticalRun.endAnchor.dependents.add(this.anchor);
                this.anchor.offset = -endOffset;
            } else {
                Anchor anchor2 = this.anchor;
                anchor2.delegated = true;
                anchor2.targets.add(this.widget.parent.verticalRun.endAnchor);
                this.widget.parent.verticalRun.endAnchor.dependents.add(this.anchor);
            }
            connect(this.widget.verticalRun.anchor);
            connect(this.widget.verticalRun.endAnchor);
        }
    }

    @Override
    public void apply() {
        GuidelineLayout guidelineLayout = (GuidelineLayout) this.widget;
        if (guidelineLayout.getOrientation() == 1) {
            this.widget.setHorizontalPosition(this.anchor.value);
        } else {
            this.widget.setVerticalPosition(this.anchor.value);
        }
    }

    @Override
    boolean isAnchored() {
        return false;
    }

    @Override
    void reset() {
        this.anchor.reset();
    }
}
