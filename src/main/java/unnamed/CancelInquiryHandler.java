/*
 * Reacts to inquiry activity events: a cancel event starts background work in the view model's own
 * scope, and every other event is ignored. emit returns Unit right away and does not wait for that
 * work.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.InquiryActivityEvent;

import kotlin.coroutines.Continuation;

public final class CancelInquiryHandler implements CollectorValue {
    public final InquiryViewModel viewModel;

    public CancelInquiryHandler(InquiryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object any, Continuation continuation) {
        InquiryActivityEvent event = (InquiryActivityEvent) any;
        if (event instanceof InquiryActivityEvent.CancelInquiry) {
            InquiryActivityEvent.CancelInquiry cancelInquiry = (InquiryActivityEvent.CancelInquiry) event;
            boolean skipBackendCall = cancelInquiry.getSkipBackendCall();
            InquiryViewModel model = this.viewModel;
            // The background job carries the view model and the event's skip-backend flag.
            CoroutineBuilders.launch(ViewModelScopes.scopeOf(model), Dispatchers2.background, null, new ViewModelSuspendLambda(model, skipBackendCall, null, 1), 2);
        }
        return Unit.INSTANCE;
    }
}
