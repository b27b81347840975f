package app.review;

import ah.g_2;

import androidx.lifecycle.ViewModel;

import rm.a0_2;
import rm.n0_2;

/** Manager for handling any in-app review prompts. Mostly a delegate class. */
public final class ReviewViewModel extends ViewModel {
  public final InAppReviewManager manager;
  public final a0_2 dispatcher;


  public ReviewViewModel(InAppReviewManager reviewManager) {
    super();
    // The dispatcher is always n0_2.c; callers cannot supply another one.
    xm.c_2 dispatcher = n0_2.c;
    g_2.G(reviewManager, "reviewManager");
    g_2.G(dispatcher, "dispatcher");
    this.manager = reviewManager;
    this.dispatcher = dispatcher;
  }
}
