package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Reads a server answer into its type. An empty answer reads as an empty object of the type.
 */
public class ResponseParser {

    private static final ResponseParser INSTANCE = new ResponseParser();

    private final Gson gson = new Gson();

    public static ResponseParser getInstance() {
        return INSTANCE;
    }

    public <T> T parse(String data, Class<T> type) {
        return gson.fromJson(TextUtils.isEmpty(data) ? "{}" : data, type);
    }
}
