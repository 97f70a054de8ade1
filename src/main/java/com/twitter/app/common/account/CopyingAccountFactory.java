/*
 * Factory whose new wrappers copy an existing account's user data, tokens and sync setting,
 * ignoring the store passed in; renameAccount uses it to carry an account to a new name.
 */
package com.twitter.app.common.account;

import com.twitter.util.user.UserIdentifier;

class CopyingAccountFactory extends AppAccountManager.AccountFactory {
    final AppAccount appAccount;

    CopyingAccountFactory(AppAccountManager appAccountManager, UserIdentifier userIdentifier, AppAccount appAccount) {
        appAccountManager.super(userIdentifier);
        this.appAccount = appAccount;
    }

    @Override
    protected AppAccount createWithData(String str, AppAccount.AccountStore accountStore) {
        return super.createWithData(str, this.appAccount.getData());
    }
}
