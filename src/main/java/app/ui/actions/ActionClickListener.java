/*
 * A single click listener class serves four kinds of row and preference, and the id chooses the
 * branch. The receiver and argument are stored untyped and cast in each branch, so their types
 * must match the id. Ids 0 and 2 open a URL in a VIEW intent. Id 1 and every id above 2 first
 * record a button-click analytics event and then post an ActionLambda to the view model's
 * eventChannel.
 */
package app.ui.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welsarix.duomobile.settings.LinkedSwitchPreference;
import com.welsarix.duomobile.ui.security_checkup.MitaLinListFragment;
import com.welsarix.duomobile.ui.settings.LinkPreference;
import com.welsarix.duomobile.ui.troubleshoot.TroubleshootEntry;
import com.welsarix.duomobile.ui.troubleshoot.TroubleshootListFragment;

import app.push.ui.ActionLambda;

import app.mitalin.MitaLinItem;
import app.mitalin.MitaLinRowViewHolder;
import app.mitalin.MitaLinViewModel;

import app.troubleshoot.ItemViewHolder;
import app.troubleshoot.TroubleshootListViewModel;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 have their own cases; any other value takes the troubleshoot branch.
     */
    public final int id;
    public final Object receiver;
    public final Object argument;

    public ActionClickListener(Object obj, int i, Object obj2) {
        this.id = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Used as the empty extraProperties of the analytics calls in the two tracking branches.
        java.util.Map emptyMap = kotlin.collections.MapsKt.emptyMap();
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (this.id) {
            case 0:
                LinkedSwitchPreference linkedSwitchPreference = (LinkedSwitchPreference) obj2;
                TextView textView = (TextView) obj;
                Intrinsics.checkNotNullParameter(linkedSwitchPreference, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW");
                // Uri.parse does not validate the string; if no activity handles the intent,
                // startActivity throws ActivityNotFoundException.
                intent.setData(Uri.parse(linkedSwitchPreference.linkUrl));
                // Started from the text view's context, so the view must still be attached to a
                // context.
                textView.getContext().startActivity(intent);
                return;
            case 1:
                MitaLinRowViewHolder mitaLinRowViewHolder = (MitaLinRowViewHolder) obj2;
                MitaLinItem mitaLinItem = (MitaLinItem) obj;
                int i = MitaLinRowViewHolder.ROW_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(mitaLinRowViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(mitaLinItem, "$item");
                // The holder's listener is cast to the fragment, so any other listener type throws
                // ClassCastException.
                MitaLinListFragment mitaLinListFragment = (MitaLinListFragment) mitaLinRowViewHolder.listener;
                // Throws a NullPointerException if the holder has no listener.
                mitaLinListFragment.getClass();
                MitaLinViewModel mitaLinViewModel = (MitaLinViewModel) mitaLinListFragment.viewModelDelegate.getValue();
                // The analytics name comes from the item's entry type, and tracking happens before
                // the event is posted.
                mitaLinViewModel.trackButtonClick(mitaLinViewModel, mitaLinItem.getEntryType().getListItemButtonClickAnalyticsName(), emptyMap);
                // The event captures the clicked item, which is how the view model learns which
                // row was chosen.
                ActionLambda actionLambda = new ActionLambda(23, mitaLinItem);
                mitaLinViewModel.eventChannel.update(actionLambda);
                return;
            case 2:
                LinkPreference linkPreference = (LinkPreference) obj2;
                Button button = (Button) obj;
                Intrinsics.checkNotNullParameter(linkPreference, "this$0");
                Function0 function0 = linkPreference.linkHandler;
                // The handler is optional and runs before the intent; the URL opens whether or not
                // a handler is set.
                if (function0 != null) {
                    function0.invoke();
                }
                Intent intent2 = new Intent("android.intent.action.VIEW");
                // The URL is stored as a string resource id and resolved against the button's
                // context at click time.
                String string = button.getContext().getString(linkPreference.linkUrlResId);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(linkResId)");
                intent2.setData(Uri.parse(string));
                button.getContext().startActivity(intent2);
                return;
            default:
                ItemViewHolder itemViewHolder = (ItemViewHolder) obj2;
                Pair pair = (Pair) obj;
                int i2 = ItemViewHolder.itemViewType;
                Intrinsics.checkNotNullParameter(itemViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(pair, "$pair");
                TroubleshootListFragment troubleshootListFragment = (TroubleshootListFragment) itemViewHolder.listener;
                troubleshootListFragment.getClass();
                // Taken from the fragment that listens to the holder; a different listener type
                // fails at the cast above.
                TroubleshootListViewModel presenter = troubleshootListFragment.getPresenter();
                // Only the first element of the pair supplies the analytics name, while the whole
                // pair is carried in the posted event.
                presenter.trackButtonClick(presenter, ((TroubleshootEntry) pair.getFirst()).getListItemButtonClickAnalyticsName(), emptyMap);
                ActionLambda actionLambda2 = new ActionLambda(26, pair);
                presenter.eventChannel.update(actionLambda2);
                return;
        }
    }
}
