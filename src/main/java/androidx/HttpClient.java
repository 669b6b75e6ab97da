package androidx;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Func2;

/**
 * Posts form-encoded parameters with HttpURLConnection and parses the answer with Gson.
 */
public class HttpClient {

    private static final HttpClient INSTANCE = new HttpClient();
    private final Gson gson = new Gson();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /**
     * A cold Observable (raw, so callers can subscribe with a typed subscriber) that posts params to
     * url with the timeouts in seconds, emits the body parsed into type, and is retried up to
     * retries times after an IOException.
     */
    public Observable request(final String url, final Type type, final Map<String, String> params, final int connectTimeout, final int readTimeout, final int retries) {
        return Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                return post(url, type, params, connectTimeout, readTimeout);
            }
        }).retry(new Func2<Integer, Throwable, Boolean>() {
            @Override
            public Boolean call(Integer attempt, Throwable e) {
                return attempt <= retries && e instanceof IOException;
            }
        });
    }

    private Object post(String url, Type type, Map<String, String> params, int connectTimeout, int readTimeout) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // A null value is sent as an empty one.
            String value = entry.getValue() == null ? "" : entry.getValue();
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(connectTimeout * 1000);
            connection.setReadTimeout(readTimeout * 1000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
            try {
                return gson.fromJson(reader, type);
            } finally {
                reader.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
