/*
 * Action that runs one of two callbacks on a ReviewSelectedImageView, chosen by the id given at
 * construction, and returns the unit value.
 */
package unnamed;

public final class DispatchAction2 implements Action {
    public final int classId;
    public final ReviewSelectedImageView view;

    public DispatchAction2(ReviewSelectedImageView reviewSelectedImageView, int i) {
        this.classId = i;
        this.view = reviewSelectedImageView;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        c69 unit = c69.a;
        ReviewSelectedImageView reviewSelectedImageView = this.view;
        switch (i) {
            case 0:
                reviewSelectedImageView.onBack.invoke();
                return unit;
            // Every id other than 0 runs onCancel, not just 1.
            default:
                reviewSelectedImageView.onCancel.invoke();
                return unit;
        }
    }
}
