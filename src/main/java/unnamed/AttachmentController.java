/*
 * Tracks the registered surface attachments and decides which one holds control of the player.
 * Requests arrive as events on the dispatcher and go to AttachmentEventHandler, which calls
 * register, takeControl, detach or removeAttachment. Once takeControl picks a new holder, it posts
 * an AttachmentEvent back through the bus, and the handler applies it only if that attachment is
 * still current. Attachments that lose control or cannot win it are marked WAITING_FOR_CONTROL.
 * detach hands control to the first waiting attachment in registration order.
 */
package unnamed;

import android.os.Handler;

import java.util.LinkedHashSet;
import java.util.Set;

public class AttachmentController {
    /**
     * LinkedHashSet keeps insertion order, so detach picks the earliest registered attachment that
     * is waiting.
     */
    private final Set<SurfaceController> attachments;
    /**
     * Null while no attachment holds control.
     */
    private SurfaceController currentAttachment;
    private AvPlayerController callbacks;
    private final PlayerEventDispatcher eventBus;

    /**
     * Static accessors let the nested static handler reach private members.
     */
    static SurfaceController currentOf(AttachmentController controller) {
        return controller.currentAttachment;
    }
    static void unregisterAttachment(AttachmentController controller, SurfaceController attachment) {
        controller.removeAttachment(attachment);
    }
    static void markIdle(SurfaceController attachment) {
        AttachmentController.setIdle(attachment);
    }


    /**
     * Carries the attachment that takeControl made current, so the handler finishes the switch
     * later.
     */
    private static class AttachmentEvent extends ComponentHolder2 {
        private AttachmentEvent(SurfaceController attachment) {
            super(attachment);
        }
    }

    private static class AttachmentEventHandler extends InternalEventHandler {
        protected AttachmentEventHandler(Handler handler, AttachmentController controller, AvPlayerController callbacks) {
            super(handler);
            this.subscribe(
                    AttachmentEvent.class,
                    (attachmentEvent, unusedEventContext) -> {
                        SurfaceController attachment = attachmentEvent.component;
                        // If control moved again before this event was handled, it is dropped, so
                        // only the latest holder gets its in-control setup.
                        if (attachment != AttachmentController.currentOf(controller)) {
                            return;
                        }
                        FilterBuilder eventBus = attachment.getEventBus();
                        // Control is applied in this order: the callbacks get the attachment's
                        // controller, the attachment is marked IN_CONTROL, its index goes out on
                        // its own bus, and it restarts if needed.
                        callbacks.setState(attachment.getController());
                        attachment.setState(SurfaceController.PlaybackState.IN_CONTROL);
                        eventBus.dispatch(new IntConstant(attachment.getIndex()));
                        attachment.restartIfNeeded();
                    }
            );
            this.subscribe(
                    RegisterAttachmentEvent.class,
                    (registerRequest, unusedEventContext) -> controller.register(registerRequest.attachment)
            );
            this.subscribe(
                    TakeControlEvent.class,
                    (takeControlRequest, unusedEventContext) -> controller.takeControl(takeControlRequest.attachment)
            );
            this.subscribe(
                    DetachAttachmentEvent.class,
                    (detachRequest, unusedEventContext) -> {
                        SurfaceController attachment = detachRequest.attachment;
                        // A detach request from the holder hands control on; any other attachment
                        // is only marked idle, which takes it out of the waiting line.
                        if (attachment.isInControl()) {
                            controller.detach(attachment);
                        } else {
                            AttachmentController.markIdle(attachment);
                        }
                    }
            );
            this.subscribe(
                    UnregisterAttachmentEvent.class,
                    (removeRequest, unusedEventContext) -> AttachmentController.unregisterAttachment(controller, removeRequest.attachment)
            );
        }

        @Override
        protected void onRelease() {
        }
    }

    public AttachmentController(PlayerEventDispatcher eventBus, AvPlayerController callbacks) {
        this.attachments = new LinkedHashSet<>();
        this.eventBus = eventBus;
        this.callbacks = callbacks;
        eventBus.addHandler(new AttachmentEventHandler(eventBus.getHandler(), this, this.callbacks));
    }

    /**
     * No holder means any attachment may take control; otherwise ties go to the newcomer. Example:
     * holder priority 2 and newcomer 2 lets it take over, while newcomer 1 stays waiting.
     */
    private static boolean canTakeControl(SurfaceController attachment, SurfaceController currentAttachment) {
        if (currentAttachment == null) {
            return true;
        }
        ServiceHandle attachmentToken  = attachment.getController();
        ServiceHandle currentToken = currentAttachment.getController();
        return attachmentToken.getPriority() >= currentToken.getPriority();
    }

    /**
     * Does nothing and returns false unless the attachment is the holder. The field is cleared
     * before ControlReleasedEvent is dispatched and pauseIfPending runs.
     */
    private boolean releaseControl(SurfaceController attachment) {
        if (this.currentAttachment != attachment) {
            return false;
        }
        this.currentAttachment = null;
        attachment.getEventBus().dispatch(new ControlReleasedEvent(attachment.getIndex()));
        attachment.pauseIfPending();
        return true;
    }

    private void removeAttachment(SurfaceController attachment) {
        synchronized (attachments) {
            // The attachment leaves the set before detach runs, so detach's search for a successor
            // cannot pick the one being removed.
            attachments.remove(attachment);
        }
        if (this.currentAttachment == attachment) {
            this.detach(attachment);
        }
    }

    private static void setIdle(SurfaceController attachment) {
        attachment.setState(SurfaceController.PlaybackState.IDLE);
    }

    public SurfaceController getCurrentAttachment() {
        return this.currentAttachment;
    }

    public boolean isRegistered(SurfaceController attachment) {
        synchronized (attachments) {
            return attachments.contains(attachment);
        }
    }

    public AttachmentController register(SurfaceController attachment) {
        synchronized (attachments) {
            attachments.add(attachment);
        }
        return this;
    }

    /**
     * Only the holder triggers the handover. After releaseControl the field is null, so
     * takeControl(next) finds no holder and always succeeds.
     */
    AttachmentController detach(SurfaceController attachment) {
        if (this.currentAttachment == attachment) {
            this.releaseControl(this.currentAttachment);
            SurfaceController next = null;
            synchronized (this.attachments) {
                for (SurfaceController candidate : this.attachments) {
                    if (candidate.getState() == SurfaceController.PlaybackState.WAITING_FOR_CONTROL) {
                        next = candidate;
                        break;
                    }
                }
            }
            if (next != null) {
                this.takeControl(next);
            }
        }
        // Runs for every detached attachment, holder or not, and comes last so it overrides any
        // waiting state.
        AttachmentController.setIdle(attachment);
        return this;
    }

    AttachmentController takeControl(SurfaceController attachment) {
        // An unregistered attachment is rejected only on developer builds; on other builds the
        // request goes on.
        if (!attachments.contains(attachment) && ConfigProvider7.get().isDeveloperBuild()) {
            throw new IllegalArgumentException("An attachment can only take control if it is already registered with the player");
        }
        SurfaceController currentAttachment = this.currentAttachment;
        boolean hasCurrent = currentAttachment != null;
        boolean diff = currentAttachment != attachment;
        // A newcomer is marked waiting first; if it then wins, the AttachmentEvent handler marks
        // it IN_CONTROL, and if it loses it waits for a detach.
        if (hasCurrent && diff) {
            attachment.setState(SurfaceController.PlaybackState.WAITING_FOR_CONTROL);
        }
        // When the attachment already holds control, diff is false and nothing changes.
        if (diff && AttachmentController.canTakeControl(attachment, currentAttachment)) {
            if (hasCurrent) {
                this.releaseControl(currentAttachment);
                // The previous holder is marked waiting, so detaching the newcomer can return
                // control to it.
                currentAttachment.setState(SurfaceController.PlaybackState.WAITING_FOR_CONTROL);
            }
            this.currentAttachment = attachment;
            this.eventBus.post(new AttachmentEvent(attachment));
        }
        return this;
    }
}
