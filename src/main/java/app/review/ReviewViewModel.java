package app.review;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Manager for handling any in-app review prompts. Mostly a delegate class. */
public final class ReviewViewModel extends ViewModel {
  public final InAppReviewManager manager;
  public final CoroutineDispatcher dispatcher;


  public ReviewViewModel(InAppReviewManager reviewManager) {
    super();
    // The dispatcher is always Dispatchers.IO; callers cannot supply another one.
    CoroutineDispatcher dispatcher = Dispatchers.getIO();
    Intrinsics.checkNotNullParameter(reviewManager, "reviewManager");
    Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
    this.manager = reviewManager;
    this.dispatcher = dispatcher;
  }
}
