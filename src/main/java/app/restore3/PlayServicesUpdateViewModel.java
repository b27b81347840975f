package app.restore3;

import androidx.lifecycle.ValueParser;

import app.analytics2.UserPropertyLogger;
import app.core.DefaultPlayServicesAvailabilityChecker;
import app.core.PlayServicesAvailabilityChecker;
import playservices.PlayServicesVersion;
import kotlin.jvm.internal.Intrinsics;

public final class PlayServicesUpdateViewModel extends BaseCallToActionViewModel {
    public final CallToActionResources style;
    public final PlayServicesAvailabilityChecker playServicesAvailability;
    public final ValueParser<Integer> result;
    public final ValueParser<Integer> resultLiveData;

    public PlayServicesUpdateViewModel(PlayServicesAvailabilityChecker googlePlayServicesAvailability, CallToActionRepository callToActionRepository, UserPropertyLogger analyticsEmitter) {
        super(callToActionRepository, analyticsEmitter);
        Intrinsics.checkNotNullParameter(googlePlayServicesAvailability, "googlePlayServicesAvailability");
        Intrinsics.checkNotNullParameter(callToActionRepository, "callToActionRepository");
        Intrinsics.checkNotNullParameter(analyticsEmitter, "analyticsEmitter");
        this.playServicesAvailability = googlePlayServicesAvailability;
        this.resultLiveData = new ValueParser<>();
        // Both fields refer to the same object.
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
        // PLAY_SERVICES_UPDATE is not a backup type, so only the interaction event is logged.
        this.trackAction(1, 1);
        DefaultPlayServicesAvailabilityChecker checker = (DefaultPlayServicesAvailabilityChecker) playServicesAvailability;
        int minimumVersion = PlayServicesVersion.versionCode;
        // Publishes the availability result against the minimum version code. What happens next is
        // left to observers of result.
        resultLiveData.setValue(checker.availability.isAvailable(checker.context, minimumVersion));
    }
}
