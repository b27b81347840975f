package mitalin;

import android.content.Context;

import java.util.List;

/**
 * Contract for explanation sections rendered by the explanation card.
 */
public interface MitaLinExplanationItem extends MitaLinItem {
    /**
     * Null entries render as vertical spacers.
     */
    List<CharSequence> getBodyLines(Context context);

    int getIconRes();

    /**
     * A null return hides the card's title.
     */
    Integer getTitle();

    /**
     * The text of each string resource, in order; a null id stays null (a spacer).
     */
    static List<CharSequence> texts(Context context, List<Integer> ids) {
        List<CharSequence> lines = new java.util.ArrayList<>(ids.size());
        for (Integer id : ids) {
            lines.add(id != null ? context.getText(id) : null);
        }
        return lines;
    }
}
