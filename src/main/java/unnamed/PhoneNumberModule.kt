/*
 * Default provider methods for contacts, device-profile, topic, phone-number and
 * email-availability dependencies, each building its object directly from its parameters.
 * provideDeviceProfile consumes the ContactsCursorSource type that provideContactsSource builds.
 * providePhoneNumberReader consumes the formatter type from providePhoneNumberFormatter.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context

import com.twitter.util.user.UserIdentifier

interface PhoneNumberModule {
    fun provideContactsSource(
        contentResolver: ContentResolver,
        context: Context,
        releaseCompletable: CompletableAction
    ): ContactsCursorSource {
        return ContactsCursorSource(
            contentResolver, context, PermissionUtil.getInstance(), releaseCompletable
        )

    }

    fun provideDeviceProfile(
        deviceProfileDataSource: ContactsCursorSource
    ): Single<DeviceProfileUser> {
        // Emits the first contacts result, or DeviceProfileUser.UNAVAILABLE if the stream
        // completes without emitting.
        return deviceProfileDataSource.getContacts(ConstantFunction)
            .first(DeviceProfileUser.UNAVAILABLE)
    }

    fun provideTopicsDataSource(
        context: Context,
        userIdentifier: UserIdentifier
    ): DataSource<String, Result8<Topic, EntityList>> {
        // The fetcher's request is configured with the locale of the current resources
        // configuration and is wrapped in a caching data source.
        return CachedDataSource(
            TopicsFetcher(userIdentifier, EmailAvailabilityRequest2(context.resources.configuration.locale))
        )
    }

    fun providePhoneNumberFormatter(): PhoneNumberFormatter {
        return PhoneNumberFormatter()
    }

    fun readPhoneNumber(phoneNumberReader: PhoneNumberReader): Single<PhoneNumberMatch> {
        // fromCallable defers the SIM or contact read until subscription and repeats it for every
        // subscriber.
        return Single.fromCallable { phoneNumberReader.readPhoneNumberFromSimOrContact() }
    }

    fun providePhoneNumberReader(
        context: Context,
        contentResolver: ContentResolver,
        phoneNumberFormatter: PhoneNumberFormatter
    ): PhoneNumberReader {
        return PhoneNumberReader(context, contentResolver, phoneNumberFormatter)
    }

    fun provideEmailAvailabilityDataSource(
        context: Context,
        userIdentifier: UserIdentifier,
        configurator: EmailAvailabilityRequest
    ): DataSource<EmailAvailabilityRequest.Args, Result8<EmailAvailability, EntityList>> {
        return CachedDataSource(TopicsFetcher(userIdentifier, configurator))
    }

}
