/*
 * Callback interface that receives either a result with its ResultRequest, or an update carrying
 * old and recent PathKey values, a revision and a raw list.
 */
package app.hash;

import app.request.ResultRequest;

import java.util.ArrayList;

public interface ResultListener {
  void onResult(Object result, ResultRequest request);
  void onUpdate(PathKey old, int revision, ArrayList updated, PathKey recent);
}
