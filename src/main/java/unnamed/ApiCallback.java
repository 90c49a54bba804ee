package unnamed;

/**
 * Receives the answer to a request on the main thread. args are the ones the request was sent
 * with.
 */
public interface ApiCallback {
    void onSuccess(String url, String data, Object... args);

    void onFailure(String url, int errorCode, String message, Object... args);
}
