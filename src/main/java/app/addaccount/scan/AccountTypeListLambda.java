/*
 * Packs several fragment callbacks into one Function1, with variant choosing which one runs.
 * Variant 0 draws a FilterResult into the account-type picker's binding. Variant 1 logs a
 * "qr_code" action and dispatches the shared addAccountAction. Other variants pass the fragment's
 * current search query to onAddOtherAccount. Every path reads the fragment's binding or presenter
 * when the callback fires, so the binding must be set by then, or checkNotNull throws.
 */
package app.addaccount.scan;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.ui.binding.CodeEntryBinding;
import com.welsarix.duomobile.ui.add_account.AddAccountTypePickerFragment;
import com.welsarix.duomobile.ui.add_account.AddAccountViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * invoke casts its argument by variant: a FilterResult for 0 and a View for any other value, so
 * passing the wrong type throws ClassCastException.
 */
public final class AccountTypeListLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final int variant;

    public final AddAccountTypePickerFragment fragment;

    public AccountTypeListLambda(AddAccountTypePickerFragment addAccountTypePickerFragment, int variant) {
        super(1);
        this.variant = variant;
        this.fragment = addAccountTypePickerFragment;
    }

    public final void handleClick(View view) {
        int variant = this.variant;
        AddAccountTypePickerFragment fragment = this.fragment;
        // Variant 0 never reaches this method through invoke; called directly, it would take the
        // default branch, the same as variant 2.
        switch (variant) {
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                AddAccountViewModel presenter = fragment.getPresenter();
                // The action is logged with an empty property map before the navigation event is
                // dispatched, so the log entry comes first.
                presenter.logAction(presenter, "qr_code", kotlin.collections.MapsKt.emptyMap());
                presenter.navigationEvents.dispatch(ScanNavAction.addAccountAction);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "it");
                fragment.getPresenter().onAddOtherAccount(fragment.getSearchQuery());
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                fragment.getPresenter().onAddOtherAccount(fragment.getSearchQuery());
                return;
        }
    }

    /**
     * Switches between the list group and the no-results container, then fills whichever one is
     * shown. Visibility 0 is View.VISIBLE and 8 is View.GONE. AccountTypeItems shows only the
     * group, and NoAccounts shows only the container. Any other FilterResult hides both and
     * changes neither the adapter nor the text.
     */
    private final Unit showFilterResult(FilterResult filterResult) {
        CodeEntryBinding codeEntryBinding = this.fragment.binding;
        Intrinsics.checkNotNull(codeEntryBinding);
        Group group = (Group) codeEntryBinding.fourthPanel;
        Intrinsics.checkNotNullExpressionValue(group, "binding.groupVisibleWithItems");
        boolean hasItems = filterResult instanceof AccountTypeItems;
        // Example: for an AccountTypeItems result, hasItems is true, so the group gets 0 and the
        // no-results container gets 8.
        group.setVisibility(hasItems ? 0 : 8);
        CodeEntryBinding codeEntryBinding2 = this.fragment.binding;
        Intrinsics.checkNotNull(codeEntryBinding2);
        View containerNoResults = codeEntryBinding2.bodyLayout;
        Intrinsics.checkNotNullExpressionValue(containerNoResults, "binding.containerNoResults");
        containerNoResults.setVisibility(filterResult instanceof NoAccounts ? 0 : 8);
        if (hasItems) {
            List list = ((AccountTypeItems) filterResult).items;
            AccountTypeAdapter adapter = this.fragment.accountTypeAdapter;
            Intrinsics.checkNotNullParameter(list, "items");
            // The adapter's list is replaced outright rather than merged, and d() is called only
            // after the new list is in place.
            adapter.items = list;
            adapter.d();
        } else if (filterResult instanceof NoAccounts) {
            CodeEntryBinding codeEntryBinding3 = this.fragment.binding;
            Intrinsics.checkNotNull(codeEntryBinding3);
            ((TextView) codeEntryBinding3.inputWidget).setText(((NoAccounts) filterResult).noItemsText);
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return showFilterResult((FilterResult) obj);
            case 1:
                handleClick((View) obj);
                return Unit.INSTANCE;
            case 2:
                handleClick((View) obj);
                return Unit.INSTANCE;
            default:
                handleClick((View) obj);
                return Unit.INSTANCE;
        }
    }
}
