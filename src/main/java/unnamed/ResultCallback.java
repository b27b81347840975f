/*
 * Callback that receives either a result or an API error, plus a release call.
 */
package unnamed;

public interface ResultCallback {
    void deliverResult(Result result);

    void deliverError(ApiError error);

    void release();
}
