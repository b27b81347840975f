/*
 * An untitled explanation section with one body line from a string resource and an education icon.
 */
package mitalin;

import android.content.Context;

import com.welsarix.duomobile.R;

import java.util.List;

public final class ResourceListExplanationItem implements MitaLinExplanationItem {

    public final List<Integer> bodyLines;

    public final int iconRes = R.drawable.ic_sc_education;

    public ResourceListExplanationItem(int bodyLineResource) {
        // The list of ids is built once in the constructor; turning it into text waits until
        // getBodyLines receives a Context.
        this.bodyLines = kotlin.collections.CollectionsKt.listOf(bodyLineResource);
    }

    @Override // mitalin.MitaLinExplanationItem
    public List<CharSequence> getBodyLines(Context context) {
        return MitaLinExplanationItem.texts(context, this.bodyLines);
    }

    @Override // mitalin.MitaLinExplanationItem
    public int getIconRes() {
        return this.iconRes;
    }

    @Override // mitalin.MitaLinExplanationItem
    public Integer getTitle() {
        // A null title makes the adapter hide the title view.
        return null;
    }
}
