package unnamed;

import android.content.Context;

import java.util.Map;

public class ApiClient {
    public static ApiClient getInstance(Context context) { return new ApiClient(); }
    public void send(String url, ApiCallback callback, Map<String, Object> params, Object... args) { }
}
