/*
 * Marker interface that adds no members to EventQueue.
 */
package api;

import callbacks.EventQueue;

public interface ConnectionFailedListener extends EventQueue {
}
