/*
 * Callback that emits each argument into the subject. When completeAfterEmit is set, it also
 * completes the subject right after that emission, so a call both emits and terminates.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SubjectEmitter extends Lambda implements Function1 {
    public final jer<Object> subject;
    public final boolean completeAfterEmit;

    public SubjectEmitter(PublishSubject subject, boolean completeAfterEmit) {
        super(1);
        this.subject = subject;
        this.completeAfterEmit = completeAfterEmit;
    }

    @Override
    public Object invoke(Object obj) {
        this.subject.onNext(obj);
        if (this.completeAfterEmit) {
            this.subject.onComplete();
        }
        return Unit.INSTANCE;
    }
}
