/*
 * Marker interface that adds no members to ErrorListener.
 */
package api;

import callbacks.ErrorListener;

public interface ConnectionCallbacks extends ErrorListener {
}
