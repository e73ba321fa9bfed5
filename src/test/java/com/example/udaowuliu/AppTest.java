package com.example.udaowuliu;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one backend stand-in (stubs/server) on 127.0.0.1 for the test JVM, the app
 * pointed at it through the udao.host property, a fresh backend and empty preferences for every test,
 * and helpers to log in, call the server and wait for the app's requests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static final Backend backend;

    static {
        backend = Backend.start(0);
        // before MyUrl loads: its host comes from this property
        System.setProperty("udao.host", "http://127.0.0.1:" + backend.port() + "/");
    }

    /** Loads this class (and so starts the backend) before Robolectric creates the application. */
    @BeforeClass
    public static void startBackend() {
    }

    @Before
    public void resetBackend() {
        backend.reset();
        prefs().edit().clear().commit();
    }

    /** The app's preferences ("udaowuliu", everything stored as strings). */
    protected SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("udaowuliu", Context.MODE_PRIVATE);
    }

    /** Logs in as admin / 123456 and stores the session as LoginActivity does; returns data.userinfo. */
    protected JsonObject login() {
        return login("admin", "123456");
    }

    protected JsonObject login(String account, String password) {
        JsonObject reply = post("user/login", null, "account", account, "password", password);
        if (reply.get("code").getAsInt() != 1) fail("login " + account + ": " + reply.get("msg").getAsString());
        JsonObject info = reply.getAsJsonObject("data").getAsJsonObject("userinfo");
        SharedPreferences.Editor e = prefs().edit();
        for (Map.Entry<String, JsonElement> en : info.entrySet()) e.putString(en.getKey(), en.getValue().getAsString());
        e.putString("xieYi", "1");
        e.commit();
        return info;
    }

    /** Posts path (e.g. "waybill/edit") with key/value pairs as the logged-in user; returns the reply. */
    protected JsonObject api(String path, String... keyValuePairs) {
        return post(path, prefs().getString("token", ""), keyValuePairs);
    }

    /** The last SMS code the server "sent" to mobile (read from its SMS log; the preferences stay as they are). */
    protected String smsCode(String mobile) {
        JsonObject admin = post("user/login", null, "account", "admin", "password", "123456");
        String token = admin.getAsJsonObject("data").getAsJsonObject("userinfo").get("token").getAsString();
        JsonObject log = post("log/sms_log", token, "phone", mobile);
        for (JsonElement row : log.getAsJsonObject("data").getAsJsonArray("data")) {
            Matcher m = Pattern.compile("验证码为(\\d+)")
                    .matcher(row.getAsJsonObject().get("content").getAsString());
            if (m.find()) return m.group(1);
        }
        throw new AssertionError("no SMS code sent to " + mobile);
    }

    private JsonObject post(String path, String token, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < kv.length; i += 2) {
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(kv[i], "UTF-8")).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port()
                    + "/public/index.php/api/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) c.setRequestProperty("token", token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            }
            return JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError("backend " + path + ": " + e, e);
        }
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s");
            sleep();
        }
    }

    /** Idles the main looper until the server has been idle for ~200 ms and the looper is empty. */
    protected void settle() {
        long start = System.currentTimeMillis(), end = start + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() - start >= 200 && backend.idleMillis() >= 200
                    && shadowOf(Looper.getMainLooper()).isIdle()) return;
            if (System.currentTimeMillis() > end) fail("app and server not idle within 10 s");
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
