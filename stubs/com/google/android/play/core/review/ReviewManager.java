// Stand-in for com.google.android.play.core.review.ReviewManager (com.google.android.play:review).
// Why a stand-in: in-app review is a service of the Google Play Store, absent here.
package com.google.android.play.core.review;

import android.app.Activity;
import com.google.android.gms.tasks.Task;

public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
