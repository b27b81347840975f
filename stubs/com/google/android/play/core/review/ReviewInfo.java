// Stand-in for com.google.android.play.core.review.ReviewInfo (com.google.android.play:review): the token
// of one review flow. The stand-in manager never hands one out.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
