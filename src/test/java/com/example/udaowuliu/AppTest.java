package com.example.udaowuliu;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.utiles.MyUrl;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;
import cpcl.PrinterHelper;
import zpSDK.zpSDK.zpBluetoothPrinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one backend stand-in (stubs/server) on 127.0.0.1 for the test JVM, the app
 * pointed at it through the udao.host property, a fresh backend and empty preferences for every test,
 * no printed pages, and helpers to log in, call the server, wait for the app's requests and act on its screens.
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
        // the printer stand-ins keep their port and pages across tests
        PrinterHelper.portClose();
        PrinterHelper.printedPages.clear();
        zpBluetoothPrinter.printedPages.clear();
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

    /** The waybill with this id as waybill/waybill_lists shows it (first 50). */
    protected JsonObject waybillRow(String id) {
        for (JsonElement w : api("waybill/waybill_lists", "page", "1", "num", "50").getAsJsonObject("data").getAsJsonArray("data"))
            if (s(w.getAsJsonObject(), "id").equals(id)) return w.getAsJsonObject();
        throw new AssertionError("no waybill " + id);
    }

    /** The number of the waybill with this id. */
    protected String number(String id) {
        return s(waybillRow(id), "way_number");
    }

    /** A field of a server row as a string; "" when it is missing or null. */
    protected static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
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

    // ---- acting on screens ----

    /**
     * A person's tap: a second after the last one (UtilBox.isFastClick drops faster taps), then the main looper
     * runs, also when the click throws (ButterKnife takes the next click only after a message it posts).
     */
    protected static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        try {
            v.performClick();
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /**
     * A tap on v, or on the nearest view holding it that takes clicks, two seconds after the last one; then the
     * app and the server finish and the screen redraws.
     */
    protected void tapAndSettle(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        answer();
    }

    protected void clickAndSettle(Activity a, int id) {
        tapAndSettle(a.findViewById(id));
    }

    /** Lets a second pass, so the fast-click guard takes the next click. */
    protected static void later() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    /** The screen redraws: the main looper runs 100 ms on. */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The stand-in answers, then the screen redraws. */
    protected void answer() {
        settle();
        frame();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Starts a screen with string extras (key, value, ...) and lets it load. */
    protected <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        T a = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return a;
    }

    /** The fragment of this type the host shows (a tab of its pager). */
    protected static <T extends Fragment> T frg(FragmentActivity host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    protected static View tab(FragmentActivity host, Class<? extends Fragment> type) {
        return frg(host, type).getView();
    }

    /**
     * A settlement record list holding a written-off record of 90 and an open one of 50: write-off needs a ticked
     * record not yet written off; the filter's two boxes pick the state.
     */
    protected void writeOffRulesAndStateFilter(View frg) {
        RecyclerView recl = frg.findViewById(R.id.recl);
        assertEquals(2, recl.getAdapter().getItemCount());
        tap(frg.findViewById(R.id.tv_queren));
        assertEquals("请选择结算记录", ShadowToast.getTextOfLatestToast());
        int written = text(row(recl, 0), R.id.tv_yingjiao).equals("90") ? 0 : 1;
        tap(row(recl, written).findViewById(R.id.iv_1));
        tap(frg.findViewById(R.id.tv_queren));
        assertEquals("该条记录已核销", ShadowToast.getTextOfLatestToast());

        String[] shown = {"", "50", "90"};
        for (int box = 0; box < 3; box++) {
            tap(frg.findViewById(R.id.ll_content));
            Dialog filter = ShadowDialog.getLatestDialog();
            if (box != 2) tap(filter.findViewById(R.id.ll_yihexiao));
            if (box != 1) tap(filter.findViewById(R.id.ll_weihexiao));
            tap(filter.findViewById(R.id.tv_queding));
            settle();
            if (box == 0) {
                assertEquals("请选择核销状态", ShadowToast.getTextOfLatestToast());
                continue;
            }
            assertEquals(1, recl.getAdapter().getItemCount());
            assertEquals(shown[box], text(row(recl, 0), R.id.tv_yingjiao));
        }
    }

    /** Row i of a list, scrolled into view. */
    protected static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The first row of a list whose text contains this text. */
    protected static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains(text)) return row(list, i);
        }
        throw new AssertionError("no row with " + text);
    }

    /** The row of a list whose waybill number (tv_danhao) is wayNumber. */
    protected static View rowOfNumber(RecyclerView list, String wayNumber) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(list, i), R.id.tv_danhao).equals(wayNumber)) return row(list, i);
        }
        throw new AssertionError("no row " + wayNumber);
    }

    /** All the text shown under v, the pieces separated by |. */
    protected static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i))).append('|');
        return b.toString();
    }

    /** The content of the dialog on screen. */
    protected static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** The first view under root showing exactly this text, or null. */
    protected static View findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The first view under root showing exactly this text; fails when there is none. */
    protected static View shown(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no view shows " + text, v);
        return v;
    }

    /** The album the screen opened (EasyPhotos) hands back one picture file; then its upload finishes. */
    protected void pickPhoto(Activity a) {
        Intent album = shadowOf(a).getNextStartedActivityForResult().intent;
        try {
            File f = new File(a.getCacheDir(), "p.jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write("photo".getBytes());
            }
            ArrayList<Photo> photos = new ArrayList<>();
            photos.add(new Photo("p.jpg", Uri.fromFile(f), f.getPath()));
            shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        settle();
    }

    // ---- printers ----

    /** A Bluetooth printer saved in 打印机设置 (this name, more settings as key/value pairs) and Bluetooth on. */
    protected void printer(String name, String... settings) {
        SharedPreferences.Editor e = prefs().edit().putString(MyUrl.biaoQianAddress, "00:11:22:33:44:55")
                .putString(MyUrl.biaoQianName, name);
        for (int i = 0; i + 1 < settings.length; i += 2) e.putString(settings[i], settings[i + 1]);
        e.commit();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
