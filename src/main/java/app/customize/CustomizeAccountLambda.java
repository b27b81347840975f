/*
 * A single Function1 class serves two callbacks of the customization screen, and the variant given
 * at construction selects between them. Variant 0 receives the selected grid item, or null. It
 * repaints the preview card and logo and enables or disables the save button. Any other variant
 * handles a click on the save button. It gives haptic feedback and starts an asynchronous save
 * through the fragment's view model. Both paths read the fragment's binding, so they must only run
 * while the view exists.
 */
package app.customize;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.accountselect.SelectableGridItem;
import app.feedback.HapticHelper;
import app.tags.CoroutineBuildersKt;
import app.ui.binding.ReconnectAccountBinding;
import app.ui.binding.StatusCardBinding;
import app.ui.helpers.ComposeHelpers;

import com.welsarix.duomobile.ui.customize_account.CustomizeAccountFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomizeAccountLambda extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Only 0 selects the colour path; every other value falls through to the save path.
     */
    public final int variant;
    public final CustomizeAccountFragment fragment;

    public CustomizeAccountLambda(CustomizeAccountFragment customizeAccountFragment, int variant) {
        super(1);
        this.variant = variant;
        this.fragment = customizeAccountFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Stays null unless a non-null item was applied, which is how the code below knows to fall
        // back to the original colour.
        Unit applied = null;
        CustomizeAccountFragment customizeAccountFragment = this.fragment;
        // 0: selected color changed, otherwise: save button clicked
        switch (this.variant) {
            case 0:
                SelectableGridItem selectableGridItem = (SelectableGridItem) obj;
                if (selectableGridItem != null) {
                    int color = selectableGridItem.getColor();
                    StatusCardBinding statusCardBinding = customizeAccountFragment.binding;
                    Intrinsics.checkNotNull(statusCardBinding);
                    ((ReconnectAccountBinding) statusCardBinding.secondaryView).card.setBackgroundColor(color);
                    StatusCardBinding statusCardBinding2 = customizeAccountFragment.binding;
                    Intrinsics.checkNotNull(statusCardBinding2);
                    ((ImageView) ((ReconnectAccountBinding) statusCardBinding2.secondaryView).headerView).setImageBitmap(customizeAccountFragment.getPresenter().createLogo());
                    StatusCardBinding statusCardBinding3 = customizeAccountFragment.binding;
                    Intrinsics.checkNotNull(statusCardBinding3);
                    ((Button) statusCardBinding3.contentView).setEnabled(true);
                    applied = unit;
                }
                // With no selection, the card reverts to the account's original colour and saving
                // is disabled. getOriginalAccountColor throws if the account's colour has not been
                // loaded yet.
                if (applied == null) {
                    StatusCardBinding statusCardBinding4 = customizeAccountFragment.binding;
                    Intrinsics.checkNotNull(statusCardBinding4);
                    ((ReconnectAccountBinding) statusCardBinding4.secondaryView).card.setBackgroundColor(customizeAccountFragment.getPresenter().getOriginalAccountColor());
                    StatusCardBinding statusCardBinding5 = customizeAccountFragment.binding;
                    Intrinsics.checkNotNull(statusCardBinding5);
                    ((ImageView) ((ReconnectAccountBinding) statusCardBinding5.secondaryView).headerView).setImageBitmap(customizeAccountFragment.getPresenter().createLogo());
                    StatusCardBinding statusCardBinding6 = customizeAccountFragment.binding;
                    Intrinsics.checkNotNull(statusCardBinding6);
                    ((Button) statusCardBinding6.contentView).setEnabled(false);
                }
                return unit;
            default:
                // The clicked view is only null-checked; it is not used otherwise.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                CustomizeAccountViewModel viewModel = customizeAccountFragment.getPresenter();
                HapticHelper hapticHelper = viewModel.hapticFeedbackManager;
                hapticHelper.performFeedback(2);
                // The save runs as a coroutine in the view model's scope, so the click handler
                // returns at once, and the save is cancelled with the view model.
                CoroutineBuildersKt.launch(ComposeHelpers.getViewModelScope(viewModel), null, 0, new SaveCustomizationJob(viewModel, null), 3);
                return unit;
        }
    }
}
