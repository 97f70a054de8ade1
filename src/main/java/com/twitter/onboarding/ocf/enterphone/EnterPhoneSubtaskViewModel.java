/*
 * Holds the on/off choice of an enter-phone subtask. The choice starts from the subtask's boolean
 * setting and is changed through setEnabled, and the enabled field is kept in saved state.
 */
package com.twitter.onboarding.ocf.enterphone;

import unnamed.ObjectUtils;
import unnamed.Preconditions2;
import unnamed.StateNotifier;
import unnamed.BooleanSettingValue;
import unnamed.EnterPhoneSubtask;
import unnamed.SaveState;
import unnamed.SerializableRecord3;

@SaveState
public class EnterPhoneSubtaskViewModel {
    private final EnterPhoneSubtask subtaskModel;
    protected boolean enabled;

    public EnterPhoneSubtaskViewModel(StateNotifier stateNotifier, SerializableRecord3 model) {
        this.subtaskModel = ObjectUtils.cast(model, EnterPhoneSubtask.class);
        // A null setting value falls back to false.
        enabled = Preconditions2.defaultIfNull(
            ObjectUtils.cast(subtaskModel.setting, BooleanSettingValue.class).value, false);
        stateNotifier.emitValue(this);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
