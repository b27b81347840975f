/*
 * Runs the in-app review flow as a coroutine body bound to a view model's review manager and an
 * activity. It first asks the manager whether a prompt is allowed, logging the reason when it is
 * not, then requests a ReviewInfo and, if one arrives, launches the review on the activity. Each
 * Play task is awaited for up to 10000 ms. Failures are reported to analytics and swallowed, and
 * only a successful launch stores the flag that blocks later prompts.
 */
package app.review;

import android.app.Activity;

import app.push2.ErrorResult;
import app.push2.RegistrationResult;
import app.push2.SuccessResult;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import restore.AppHelpers;

/** Launches the review flow if the criteria allows it. In the event we have an error, we log it but will not bubble up the exception. */
public final class ReviewFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReviewViewModel viewModel;
    public final Activity activity;

    public ReviewFlowCoroutine(ReviewViewModel reviewViewModel, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.viewModel = reviewViewModel;
        this.activity = activity;
    }

    /**
     * The value argument is ignored; each run gets a fresh instance bound to the same view model
     * and activity.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReviewFlowCoroutine(this.viewModel, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body straight away with Unit as the resume value.
        return ((ReviewFlowCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any review work starts.
        ResultKt.throwOnFailure(obj);
        InAppReviewManager manager = this.viewModel.manager;
        Activity activity = this.activity;
        manager.getClass();
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Passing true makes each refusal log its reason through reportIssue.
        if (manager.shouldPrompt(true)) {
            AppHelpers taskWaiter = manager.taskWaiter;
            // Request the ReviewInfo from the Play review service.
            ReviewInfo reviewInfo = null;
            Task requestReviewFlow = manager.reviewManager.requestReviewFlow();
            Intrinsics.checkNotNullExpressionValue(requestReviewFlow, "manager.requestReviewFlow()");
            taskWaiter.getClass();
            RegistrationResult awaitTaskResult = AppHelpers.awaitTaskResult(requestReviewFlow, 10000L);
            if (awaitTaskResult instanceof SuccessResult) {
                reviewInfo = (ReviewInfo) ((SuccessResult) awaitTaskResult).data;
            } else {
                // Any non-success result is cast to ErrorResult; reviewInfo stays null, so the
                // launch step below is skipped.
                manager.reportIssue("ReviewInfo task awaiting failed", ((ErrorResult) awaitTaskResult).throwable);
            }
            if (reviewInfo != null) {
                Task launchReviewFlow = manager.reviewManager.launchReviewFlow(activity, reviewInfo);
                Intrinsics.checkNotNullExpressionValue(launchReviewFlow, "manager.launchReviewFlow(activity, reviewInfo)");
                manager.taskWaiter.getClass();
                RegistrationResult launchResult = AppHelpers.awaitTaskResult(launchReviewFlow, 10000L);
                if (launchResult instanceof SuccessResult) {
                    // Once this is set, shouldPrompt returns false, so later runs stop before
                    // requesting a ReviewInfo.
                    manager.settings.doNotPromptForReviewAgain.setValue(Boolean.TRUE);
                } else {
                    manager.reportIssue("Review Launch task awaiting failed", ((ErrorResult) launchResult).throwable);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
