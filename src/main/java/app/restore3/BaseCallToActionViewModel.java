/*
 * Shared base for the call-to-action view models. Subclasses supply their type, style and action,
 * and this class holds the repository and analytics logger and turns each interaction into
 * analytics events. trackAction reads the size of the repository's restore-states flow at the
 * moment it is called, so the count it logs matches whatever types are active then.
 */
package app.restore3;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import java.util.List;

import analytics.events.CtaClickedEvent;
import analytics.events.CtaInteractionEvent;
import app.analytics2.UserPropertyLogger;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseCallToActionViewModel extends BaseViewModel {
    /**
     * Only these types get the extra CtaClickedEvent in trackAction, and any other type logs just
     * the interaction event.
     */
    public static final List<CallToActionType> BACKUP_TYPES = kotlin.collections.CollectionsKt.listOf(CallToActionType.ENABLE_RESTORE, CallToActionType.ENABLE_THIRD_PARTY_RESTORE);
    public final CallToActionRepository repository;
    public final UserPropertyLogger analyticsEmitter;

    public BaseCallToActionViewModel(CallToActionRepository callToActionRepository, UserPropertyLogger analyticsEmitter) {
        Intrinsics.checkNotNullParameter(callToActionRepository, "callToActionRepository");
        Intrinsics.checkNotNullParameter(analyticsEmitter, "analyticsEmitter");
        // Both dependencies are kept as given and are public, and subclasses and the click
        // listener read repository directly.
        this.repository = callToActionRepository;
        this.analyticsEmitter = analyticsEmitter;
    }

    public abstract CallToActionType getType();

    public abstract CtaStyle getStyle();


    /**
     * Logs the interaction with the current number of active types. A CtaClickedEvent follows only for a backup
     * type with a non-zero clickedTextId.
     */
    public final void trackAction(int actionTaken, int clickedTextId) {
        // The state list is read at call time, so with two active types the event carries 2.
        this.analyticsEmitter.logEvent(new CtaInteractionEvent(this.getType(), actionTaken, this.repository.getRestoreStatesFlow().getValue().size()));
        if (clickedTextId == 0 || !BACKUP_TYPES.contains(this.getType())) {
            return;
        }
        analyticsEmitter.logEvent(new CtaClickedEvent(this.getType(), clickedTextId));
    }

    public abstract void performAction();
}
