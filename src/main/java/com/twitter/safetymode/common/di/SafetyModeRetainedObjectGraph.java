package com.twitter.safetymode.common.di;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;
import com.twitter.util.user.UserIdentifier;

import unnamed.SafetyModeRepository;
import unnamed.SafetyModeRepositoryImpl;

/**
 * The part of the safety mode screens' retained graphs that they share: the current user's safety mode
 * settings.
 */
public interface SafetyModeRetainedObjectGraph extends RetainedObjectGraph {

    interface BindingDeclarations {
        default SafetyModeRepository provideSafetyModeRepository() {
            return new SafetyModeRepositoryImpl(UserIdentifier.getCurrent());
        }
    }
}
