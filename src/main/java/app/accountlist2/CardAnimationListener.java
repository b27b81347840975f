package app.accountlist2;

import android.animation.ValueAnimator;

/**
 * Feeds an animator of the card highlight into the card's live data: kind 0 drives the scale of
 * the passcode button (Float), any other kind the card background colour (Integer).
 */
public final class CardAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final AccountCardViewModel viewModel;
    public final int kind;

    public CardAnimationListener(AccountCardViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 0) {
            viewModel.mutableScale.setValue(animation.getAnimatedValue());
        } else {
            viewModel.mutableBackgroundColor.setValue(animation.getAnimatedValue());
        }
    }
}
