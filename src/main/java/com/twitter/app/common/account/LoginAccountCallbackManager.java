/*
 * Account factory for LoginAccountManager that creates an account the usual way, then passes it
 * through a transformer before returning it. getOrCreateAccount uses it so that a new account gets
 * the same user, info and token binding as an existing one.
 */
package com.twitter.app.common.account;

import com.twitter.util.user.UserIdentifier;

import unnamed.Transformer2;

class LoginAccountCallbackManager extends AppAccountManager<AeromodAccount>.AccountFactory {
    final LoginAccountManager outerManager;
    final Transformer2<AeromodAccount, AeromodAccount> transformer;

    LoginAccountCallbackManager(LoginAccountManager manager, UserIdentifier identifier, Transformer2<AeromodAccount, AeromodAccount> transformer) {
        manager.super(identifier);
        this.outerManager = manager;
        this.transformer = transformer;
    }

    @Override
    protected AeromodAccount createWithData(String username, AppAccount.AccountStore accountStore) {
        return (AeromodAccount)transformer.apply((AeromodAccount)super.createWithData(username, accountStore));
    }
}
