/*
 * Declares a job that reports readiness, yields an AsyncResult when applied, and can be cancelled.
 */
package unnamed;

public interface AsyncJob {
  public abstract boolean isReady();

  public abstract AsyncResult apply();

  public abstract void cancel();
}
