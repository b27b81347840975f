/*
 * Exposes a list of items together with a JsonLogicBoolean hidden value.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean;

import java.util.ArrayList;

public interface HiddenListHolder {
   ArrayList getItems();

   JsonLogicBoolean getHidden();
}
