// Stand-in for com.google.android.play.core.review.ReviewException (com.google.android.play:review): a
// failed review request; its Status holds the ReviewErrorCode (-1 PLAY_STORE_NOT_FOUND, -100 INTERNAL_ERROR...).
// Why a stand-in: in-app review is a service of the Google Play Store, absent here.
package com.google.android.play.core.review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import java.util.Locale;

public class ReviewException extends ApiException {
    public ReviewException(int errorCode) {
        super(new Status(errorCode, String.format(Locale.getDefault(), "Review Error(%d): %s", errorCode,
                errorCode == -1 ? "The Play Store app is either not installed or not the official version." : "")));
    }
}
