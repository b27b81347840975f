/*
 * Supplies an Android Bundle of arguments together with an integer position.
 */
package unnamed;

import android.os.Bundle;

public interface ArgumentsProvider {
    Bundle getArguments();

    int getPosition();

}
