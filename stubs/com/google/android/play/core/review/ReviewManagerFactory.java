// Stand-in for com.google.android.play.core.review.ReviewManagerFactory (com.google.android.play:review).
// No Play Store service can be bound here, so a review flow is refused as the library refuses it
// without the official Play Store: ReviewException with code -1 (PLAY_STORE_NOT_FOUND).
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Tasks.forException(new ReviewException(-1));
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return Tasks.forException(new ReviewException(-1));
            }
        };
    }
}
