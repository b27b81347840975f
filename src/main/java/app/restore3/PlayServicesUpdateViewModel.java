/*
 * Drives the PLAY_SERVICES_UPDATE call to action. performAction logs the interaction, then checks
 * Google Play services against the version code the client library declares. It publishes the
 * resulting status code to a LiveData that observers read through result. The check runs through
 * the AppModule behind the availability interface.
 */
package app.restore3;

import androidx.lifecycle.MutableLiveData;
import com.google.android.gms.common.GoogleApiAvailability;

import app.analytics2.UserPropertyLogger;
import app.core.AppModule;
import app.core.GooglePlayServicesAvailability;
import kotlin.jvm.internal.Intrinsics;

public final class PlayServicesUpdateViewModel extends BaseCallToActionViewModel {
    public final CallToActionResources style;
    public final GooglePlayServicesAvailability playServicesAvailability;
    public final MutableLiveData<Integer> result;
    public final MutableLiveData<Integer> resultLiveData;

    public PlayServicesUpdateViewModel(GooglePlayServicesAvailability googlePlayServicesAvailability, CallToActionRepository callToActionRepository, UserPropertyLogger analyticsEmitter) {
        super(callToActionRepository, analyticsEmitter);
        Intrinsics.checkNotNullParameter(googlePlayServicesAvailability, "googlePlayServicesAvailability");
        Intrinsics.checkNotNullParameter(callToActionRepository, "callToActionRepository");
        Intrinsics.checkNotNullParameter(analyticsEmitter, "analyticsEmitter");
        this.playServicesAvailability = googlePlayServicesAvailability;
        this.resultLiveData = new MutableLiveData<>();
        // result and resultLiveData are the same object, so a value set on one is seen through the
        // other.
        this.result = this.resultLiveData;
        this.style = new CallToActionResources(3);
    }

    @Override
    public CallToActionType getType() {
        return CallToActionType.PLAY_SERVICES_UPDATE;
    }

    @Override
    public CtaStyle getStyle() {
        return style;
    }

    @Override
    public void performAction() {
        this.trackAction(1, 1);
        // The cast reaches the module's config and app, and any other implementation of the
        // interface throws ClassCastException here.
        AppModule checker = (AppModule) playServicesAvailability;
        int minimumVersion = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        // LiveData.setValue must run on the main thread. The stored value is the availability
        // status code, which observers receive as an Integer.
        resultLiveData.setValue(checker.config.isGooglePlayServicesAvailable(checker.app, minimumVersion));
    }
}
