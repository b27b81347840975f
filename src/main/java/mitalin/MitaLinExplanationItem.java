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
}
