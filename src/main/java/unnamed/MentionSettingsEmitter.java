/*
 * Callback that pushes each MentionSettings value it receives into the host's settingsSubject
 * through onNext and returns Unit; an argument of any other type fails the cast.
 */
package unnamed;

import com.twitter.mentions.settings.model.MentionSettings;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MentionSettingsEmitter extends Lambda implements Function1 {
    public final MentionSettingsHolder host;

    public MentionSettingsEmitter(MentionSettingsHolder host) {
        super(1);
        this.host = host;
    }

    @Override
    public Object invoke(Object it) {
        MentionSettings settings = (MentionSettings) it;
        this.host.settingsSubject.onNext(settings);
        return Unit.INSTANCE;
    }
}
