package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts requests to the curriculum service. The base address is the "server_url" preference, else
 * the server_url string; answers come back on the main thread.
 */
public class ApiClient {

    private static ApiClient instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    private ApiClient(Context context) {
        this.context = context;
    }

    public static synchronized ApiClient getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new ApiClient(app);
        }
        return instance;
    }

    /**
     * Sends params (null sends {}) as JSON to the server address plus url on a background thread.
     * HTTP 200 calls onSuccess with the body, any other status onFailure with it, and a connection
     * error onFailure with code -1 and the error's message.
     */
    public void send(final String url, final ApiCallback callback, Map<String, Object> params, final Object... args) {
        final String base = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("server_url", context.getString(R.string.server_url));
        final String json = gson.toJson(params == null ? new HashMap<String, Object>() : params);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(base + url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(json.getBytes(StandardCharsets.UTF_8));
                    }
                    final int status = connection.getResponseCode();
                    final String body = read(status == 200 ? connection.getInputStream() : connection.getErrorStream());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (status == 200) {
                                callback.onSuccess(url, body, args);
                            } else {
                                callback.onFailure(url, status, body, args);
                            }
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(url, -1, e.getMessage(), args);
                        }
                    });
                }
            }
        }).start();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                byte[] buffer = new byte[4096];
                for (int n; (n = stream.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
