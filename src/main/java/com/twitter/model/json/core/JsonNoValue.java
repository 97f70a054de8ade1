/*
 * Model that accepts any JSON object and always builds the shared ConstantFunction.INSTANCE,
 * whatever the object holds.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.ConstantFunction;
import unnamed.NotificationUserModelBase;

@JsonObject
public class JsonNoValue extends NotificationUserModelBase<ConstantFunction> {

    @Override
    public ConstantFunction build() {
        return ConstantFunction.INSTANCE;
    }
}
