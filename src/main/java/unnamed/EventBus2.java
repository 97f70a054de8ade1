/*
 * Lazily created shared instance that pushes each posted record into a publish subject, so only
 * subscribers present at the time of posting receive it.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class EventBus2 {

    private final Subject<WelcomeRecord> subject = PublishSubject.create();
    private static EventBus2 instance;

    /**
     * @return Singleton EventBus instance
     */
    public static synchronized EventBus2 getInstance() {
      if (instance == null) {
        instance = new EventBus2();
        // Registration runs only once, on first creation, inside the synchronized method.
        ActivityRecreator.register(EventBus2.class);
      }
      return instance;
    }

    public void post(WelcomeRecord event) {
      subject.onNext(event);
    }
}
