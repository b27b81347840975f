/*
 * Wraps the runnable in an adapter and posts it to the calling thread's Choreographer, which needs
 * a looper on that thread.
 */
package app.asset;

import android.view.Choreographer;

import app.mapping.FrameCallbackAdapter;

/**
 * Runs a callback on the next frame.
 */
public abstract class FrameScheduler {

  public static void postFrame(Runnable callback) {
      FrameCallbackAdapter frameCallback = new FrameCallbackAdapter(callback, 1);
      Choreographer.getInstance().postFrameCallback(frameCallback);
  }
}
