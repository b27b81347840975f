package app.review;

import ak.n_2;

import android.app.Activity;
import android.util.Log;

import app.push2.ErrorResult;
import app.push2.RegistrationResult;
import app.push2.SuccessResult;

import com.google.android.gms.common.api.Status;
import com.google.android.play.core.review.ReviewInfo;

import kotlin.coroutines.Continuation;

import mc.s_2;

import api.k_2;

import ob.r_2;

import app.gms.client.l_2;

import restore.AppHelpers;

import rm.e0;

import td.h_2;
import td.j_2;

import vj.i_2;

import xb.g_2;

import java.util.HashMap;
import java.util.Locale;

/** Launches the review flow if the criteria allows it. In the event we have an error, we log it but will not bubble up the exception. */
public final class ReviewFlowCoroutine extends i_2 implements n_2 {
    public final ReviewViewModel viewModel;
    public final Activity activity;

    public ReviewFlowCoroutine(ReviewViewModel reviewViewModel, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.viewModel = reviewViewModel;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a fresh instance holding the same view model and activity.
        return new ReviewFlowCoroutine(this.viewModel, this.activity, continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((ReviewFlowCoroutine) create((e0) obj, (Continuation) obj2)).invokeSuspend(pj.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        g_2.K(obj);
        InAppReviewManager manager = this.viewModel.manager;
        Activity activity = this.activity;
        manager.getClass();
        ah.g_2.G(activity, "activity");
        // Passing true reports why a prompt was declined; declining ends the run without error.
        if (manager.shouldPrompt(true)) {
            AppHelpers taskWaiter = manager.taskWaiter;
            // Request the ReviewInfo from the Play review service.
            Object[] requestArgs = new Object[1];
            sd.a_2 reviewService = manager.reviewManager.a;
            l_2 logger = sd.a_2.c;
            requestArgs[0] = reviewService.b;
            logger.a("requestInAppReview (%s)", requestArgs);
            j_2 serviceClient = reviewService.a;
            ReviewInfo reviewInfo = null;
            s_2 requestReviewFlow;
            // Without a service client no bind is tried; the task is created already failed with
            // status -1.
            if (serviceClient == null) {
                Object[] noArgs = new Object[0];
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore",
                            l_2.b(logger.b, "Play Store app is either not installed or not the official version", noArgs));
                }
                Locale locale = Locale.getDefault();
                Object[] errorArgs = new Object[2];
                errorArgs[0] = -1;
                HashMap errorMessages = ud.a_2.a;
                Integer errorCode = -1;
                // A code with no known message gives an empty description instead of a null
                // lookup.
                errorArgs[1] = !errorMessages.containsKey(errorCode) ? ""
                        : (String) errorMessages.get(errorCode)
                        + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                        + (String) ud.a_2.b.get(errorCode) + ")";
                String errorMessage = String.format(locale, "Review Error(%d): %s", errorArgs);
                Status status = new Status(-1, errorMessage, null, null);
                requestReviewFlow = mc.l_2.d(new k_2(status));
            } else {
                mc.j_2 completionSource = new mc.j_2();
                j_2 client = reviewService.a;
                h_2 requestTask = new h_2(reviewService, completionSource, completionSource, 2);
                // The completion source is registered with the client under client.f before the
                // bind task is posted.
                synchronized (client.f) {
                    client.e.add(completionSource);
                    completionSource.a.b(new r_2(client, completionSource, 2));
                }
                synchronized (client.f) {
                    // The log line appears only when the count was already above zero; the request
                    // is posted either way.
                    if (client.k.getAndIncrement() > 0) {
                        l_2 clientLogger = client.b;
                        Object[] noArgs = new Object[0];
                        clientLogger.getClass();
                        if (Log.isLoggable("PlayCore", 3)) {
                            Log.d("PlayCore", l_2.b(clientLogger.b, "Already connected to the service.", noArgs));
                        }
                    }
                }
                h_2 bindTask = new h_2(client, completionSource, requestTask, 0);
                // The bind and request run through client.a().post, not inline on this coroutine's
                // thread.
                client.a().post(bindTask);
                requestReviewFlow = completionSource.a;
            }
            ah.g_2.F(requestReviewFlow, "manager.requestReviewFlow()");
            taskWaiter.getClass();
            // Waits up to 10000 ms (10 s); a non-success result is reported below and never
            // thrown.
            RegistrationResult awaitTaskResult = AppHelpers.awaitTaskResult(requestReviewFlow, 10000L);
            if (awaitTaskResult instanceof SuccessResult) {
                reviewInfo = (ReviewInfo) ((SuccessResult) awaitTaskResult).data;
            } else {
                // Assumes awaitTaskResult yields only SuccessResult or ErrorResult; any other kind
                // would throw ClassCastException here.
                manager.reportIssue("ReviewInfo task awaiting failed", ((ErrorResult) awaitTaskResult).throwable);
            }
            // A failed request leaves reviewInfo null and skips the launch.
            if (reviewInfo != null) {
                s_2 launchReviewFlow = manager.reviewManager.a(activity, reviewInfo);
                ah.g_2.F(launchReviewFlow, "manager.launchReviewFlow(activity, reviewInfo)");
                manager.taskWaiter.getClass();
                RegistrationResult launchResult = AppHelpers.awaitTaskResult(launchReviewFlow, 10000L);
                // The never-again flag is set only after a successful launch, so a failed launch
                // allows a later retry.
                if (launchResult instanceof SuccessResult) {
                    manager.settings.doNotPromptForReviewAgain.setValue(Boolean.TRUE);
                } else {
                    manager.reportIssue("Review Launch task awaiting failed", ((ErrorResult) launchResult).throwable);
                }
            }
        }
        return pj.n_2.a;
    }
}
