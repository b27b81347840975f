/*
 * Feeds captured selfies to a recycler list as review items with per-pose captions. rebuildItems
 * turns the selfies field into SelfieReviewItem objects and submits them to the DelegateManager,
 * whose differ holds the list that item count, view type and binding all index by position. The
 * constructor registers the delegate, so it is in place before any adapter callback runs.
 */
package com.jalrador.sdk2.inquiry.selfie;

import android.view.ViewGroup;

import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterBase;
import unnamed.Assertions;
import unnamed.BindingViewHolder;
import unnamed.CheckupItemCache;
import unnamed.ComposeContentLambda;
import unnamed.DelegateEntry;
import unnamed.DelegateManager;
import unnamed.EmptyListHolder;
import unnamed.KClassRef;
import unnamed.ReflectFactory;
import unnamed.ReflectTypes;
import unnamed.SelfieCaptionStyles;
import unnamed.SelfieReviewItem;
import unnamed.SelfieReviewItemBinder;
import unnamed.SelfieVideoItem;
import unnamed.ViewBinding2;
import unnamed.ViewHolderBase;

public final class SelfieListAdapter extends AdapterBase {
    /**
     * Holds the delegate registry and the differ whose list f is the adapter's data; assigned once
     * in the constructor.
     */
    public final DelegateManager delegates;
    /**
     * Input to rebuildItems; it starts as the shared empty list, and each element must be a Selfie
     * or the loop's cast fails.
     */
    public List selfies = EmptyListHolder.INSTANCE;
    /**
     * Supplies the caption text for each pose; when null, review items are built with a null
     * title.
     */
    public SelfieCaptionStyles captionStyles;
    public TextBasedComponentStyle textStyle;

    @Override
    public final int getItemCount() {
        // Counts list f on the manager's differ rather than the selfies field, so the two can
        // differ until items are submitted.
        return ((androidx.recyclerview.widget.a) delegates.differ).f.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type comes from the delegate matched to the item at this position, and
        // onCreateViewHolder passes it back to the same manager.
        return delegates.delegateFor(position).viewType;
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.createViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        DelegateManager manager = this.delegates;
        DelegateEntry entry = manager.delegateFor(position);
        // Holders must be BindingViewHolder, since the binder works on the view binding they
        // carry.
        ViewBinding2 binding = ((BindingViewHolder) holder).binding;
        ComposeContentLambda binder = entry.binder;
        List items = ((androidx.recyclerview.widget.a) manager.differ).f;
        // Reads the same list f that getItemCount counts, so position indexes the submitted items.
        binder.invoke(items.get(position), binding, holder);
    }

    // Maps each captured image to a review item with its caption; videos are skipped.
    public final void rebuildItems() {
        ArrayList items = new ArrayList<>();
        for (Selfie selfie : (List<Selfie>) selfies) {
            SelfieReviewItem item = null;
            if (selfie instanceof Selfie.SelfieImage) {
                Selfie.SelfieImage image = (Selfie.SelfieImage) selfie;
                String title = null;
                // Ordinal 0 takes the front caption, 1 the left and 2 the right; for an unknown
                // alignment the method returns before submitItems, so nothing is submitted.
                switch (image.alignment.ordinal()) {
                    case 0: {
                        SelfieCaptionStyles captionStyles = this.captionStyles;
                        if (captionStyles != null) {
                            title = captionStyles.txtCaptionFrontText;
                        }
                        break;
                    }
                    case 1: {
                        SelfieCaptionStyles captionStyles = this.captionStyles;
                        if (captionStyles != null) {
                            title = captionStyles.txtCaptionLeftText;
                        }
                        break;
                    }
                    case 2: {
                        SelfieCaptionStyles captionStyles = this.captionStyles;
                        if (captionStyles != null) {
                            title = captionStyles.txtCaptionRightText;
                        }
                        break;
                    }
                    default:
                        Assertions.noWhenBranchMatched();
                        return;
                }

                item = new SelfieReviewItem(title, image);
            } else if (!(selfie instanceof Selfie.SelfieVideo)) {
                Assertions.noWhenBranchMatched();
                return;
            }

            if (item != null) {
                items.add(item);
            }
        }
        // Only the built list is submitted; the selfies field is left as it is.
        DelegateManager.submitItems(delegates, items, this);
    }

    public SelfieListAdapter() {
        // One addDelegate call registers the review and video item classes with the shared
        // SelfieReviewItemBinder and a content lambda bound to this adapter.
        DelegateManager manager = new DelegateManager(new CheckupItemCache(5));
        ReflectFactory factory = ReflectTypes.factory;
        KClassRef reviewItemClass = factory.classOf(SelfieReviewItem.class);
        SelfieReviewItemBinder binder = SelfieReviewItemBinder.INSTANCE;
        ComposeContentLambda bindContent = new ComposeContentLambda(this, 13);
        manager.addDelegate(reviewItemClass, factory.classOf(SelfieVideoItem.class), binder, bindContent);
        this.delegates = manager;
    }
}
