/*
 * A callback that receives a String and a Bundle through onResult.
 */
package unnamed;

import android.os.Bundle;

public interface ResultListener {
  public abstract void onResult(String str, Bundle bundle);
}
