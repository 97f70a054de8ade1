/*
 * Declares the retained-scope dependency graph for the business phone screen. Its providers build
 * a fresh retained state object and a phone-number utility provider. They also decode the screen's
 * arguments from the launching intent's extras and derive the phone data from those arguments.
 */
package com.twitter.business.moduleconfiguration.businessinfo.phone.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.business.api.BusinessPhoneContentViewArgs
import com.twitter.business.model.phone.BusinessPhoneInfoData
import unnamed.BusinessPhoneDefaults
import unnamed.BundleUtils
import unnamed.GraphAnnotation
import unnamed.IntentArgs2
import unnamed.PhoneNumberUtilProvider
import unnamed.BusinessPhoneRetainedState

@GraphAnnotation
interface BusinessPhoneRetainedObjectGraph : RetainedObjectGraph {

    interface RetainedProviders {

        fun provideRetainedStateA(): BusinessPhoneRetainedState {
            return BusinessPhoneRetainedState();
        }

        fun provideRetainedStateB(): PhoneNumberUtilProvider {
            return PhoneNumberUtilProvider();
        }

        /**
         * The intent extras must decode to BusinessPhoneContentViewArgs, because a null result
         * throws at the non-null assertion; providePhoneInfoData therefore always receives
         * non-null args.
         */
        fun retrieveContentViewArgs(retainedArguments: IntentArgs2): BusinessPhoneContentViewArgs {
            return BundleUtils.decode(retainedArguments.intent.extras, BusinessPhoneContentViewArgs::class.java)!! as BusinessPhoneContentViewArgs
        }

        fun providePhoneInfoData(args: BusinessPhoneContentViewArgs): BusinessPhoneInfoData {
            // Falls back to default phone data when the args carry none.
            return args.phoneInfoData ?: BusinessPhoneDefaults.defaultCountry()
        }
    }
}
