/*
 * Navigation arguments for the failure screen, carrying a messaging event and an account name.
 * fromBundle rebuilds them from a Bundle and throws IllegalArgumentException when the messageEvent
 * key is absent or holds null, or when the accountName key is absent; the accountName value itself
 * may be null. equals, hashCode and toString give value semantics over both fields.
 */
package app.gardelia;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.ui.inline_auth.TrustedEndpointsVerifyMessagingEvent;
import androidx.navigation.NavArgs;

import java.io.Serializable;

public final class GardeLiaFailedFragmentArgs implements NavArgs {
    public final TrustedEndpointsVerifyMessagingEvent messageEvent;
    public final String accountName;

    public GardeLiaFailedFragmentArgs(TrustedEndpointsVerifyMessagingEvent trustedEndpointsVerifyMessagingEvent, String accountName) {
        this.messageEvent = trustedEndpointsVerifyMessagingEvent;
        this.accountName = accountName;
    }

    public static final GardeLiaFailedFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any value is read so the stored event object can be
        // unmarshalled with this app's classes.
        bundle.setClassLoader(GardeLiaFailedFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("messageEvent")) {
            throw new IllegalArgumentException("Required argument \"messageEvent\" is missing and does not have an android:defaultValue");
        }
        // This runtime type check throws UnsupportedOperationException when the event type is
        // neither Parcelable nor Serializable, before the bundle value is cast.
        if (!Parcelable.class.isAssignableFrom(TrustedEndpointsVerifyMessagingEvent.class) && !Serializable.class.isAssignableFrom(TrustedEndpointsVerifyMessagingEvent.class)) {
            throw new UnsupportedOperationException(TrustedEndpointsVerifyMessagingEvent.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        TrustedEndpointsVerifyMessagingEvent trustedEndpointsVerifyMessagingEvent = (TrustedEndpointsVerifyMessagingEvent) bundle.get("messageEvent");
        if (trustedEndpointsVerifyMessagingEvent == null) {
            throw new IllegalArgumentException("Argument \"messageEvent\" is marked as non-null but was passed a null value.");
        }
        // Only the key must exist; if it maps to null, getString returns null and the args hold a
        // null accountName.
        if (!bundle.containsKey("accountName")) {
            throw new IllegalArgumentException("Required argument \"accountName\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("accountName");
        return new GardeLiaFailedFragmentArgs(trustedEndpointsVerifyMessagingEvent, string);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GardeLiaFailedFragmentArgs)) {
            return false;
        }
        GardeLiaFailedFragmentArgs gardeLiaFailedFragmentArgs = (GardeLiaFailedFragmentArgs) obj;
        // messageEvent is compared by reference, while accountName goes through ah.g_2.o.
        return this.messageEvent == gardeLiaFailedFragmentArgs.messageEvent && Intrinsics.areEqual(this.accountName, gardeLiaFailedFragmentArgs.accountName);
    }

    @Override
    public final int hashCode() {
        // Example: an event hashing to 5 with accountName null gives 5*31 + 0 = 155.
        int hashCode = this.messageEvent.hashCode() * 31;
        String str = this.accountName;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "GardeLiaFailedFragmentArgs(messageEvent=" + this.messageEvent + ", accountName=" + this.accountName + ")";
    }
}
