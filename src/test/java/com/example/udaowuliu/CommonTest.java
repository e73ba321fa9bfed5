/*
 * Robolectric tests of shared parts of the app: the printer settings screen with its Bluetooth
 * printer picker, the OkGoUtils request and upload wrappers, UtilBox helpers and the WheelView
 * date wheel. Each test builds real screens with Robolectric and drives them with clicks,
 * broadcasts or touch events. It then checks views, toasts, saved preferences or server replies,
 * using helpers such as login, settle, text and waitUntil inherited from AppTest. A screen started
 * for a result is built from the intent taken with getNextStartedActivity, and its result is
 * passed back by hand with receiveResult. The private factories at the end build fake Bluetooth
 * devices and listeners that record each reply in a map under a name.
 */
package com.example.udaowuliu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.activitys.set.PrinterManagementActivity;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.interfaces.onUploadFileListener;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.utiles.bluetooth.PrinterActivity;
import com.example.udaowuliu.wheelview.NumericWheelAdapter;
import com.example.udaowuliu.wheelview.OnWheelScrollListener;
import com.example.udaowuliu.wheelview.WheelView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class CommonTest extends AppTest {

    @Test
    public void e1_pairAndChoosePrinterThenSaveOptions() {
        // Grants the Bluetooth and location permissions up front so the printer screens are not
        // stopped by a permission check when they scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The shadow adapter is switched on so that PrinterActivity can start discovery when it is
        // set up.
        shadowOf(adapter).setEnabled(true);
        PrinterManagementActivity settings = Robolectric.buildActivity(PrinterManagementActivity.class).setup().get();
        // Tapping the label-printer row opens PrinterActivity; the extras type 2 and printerType 1
        // are what that screen is handed.
        clickAndSettle(settings, R.id.ll_biaoqian);
        Intent toPrinter = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrinterActivity.class.getName(), toPrinter.getComponent().getClassName());
        assertEquals(2, toPrinter.getExtras().getInt("type"));
        assertEquals(1, toPrinter.getExtras().getInt("printerType"));

        // the printer screen scans; the radio reports a printer (twice) and a phone
        PrinterActivity printers = Robolectric.buildActivity(PrinterActivity.class, toPrinter).setup().get();
        // Building the picker from the captured intent starts a scan at once, before any device is
        // reported.
        assertTrue(adapter.isDiscovering());
        BluetoothDevice hm = device("00:11:22:33:44:55", "HM-A300", BluetoothClass.Device.Major.IMAGING);
        // hm is broadcast twice and a phone-class device once; the list is expected to hold a
        // single row, so the repeat is not added again and the phone is not listed.
        for (BluetoothDevice d : new BluetoothDevice[]{hm, device("66:77:88:99:AA:BB", "phone", BluetoothClass.Device.Major.PHONE), hm}) {
            printers.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, d));
        }
        // settle() runs before the views are read so the broadcasts have reached the list.
        settle();
        RecyclerView list = printers.findViewById(R.id.recl);
        assertEquals(1, list.getAdapter().getItemCount());
        // tv_num counts the printers found, and the one row shows 未配对 because nothing is bonded
        // yet.
        assertEquals("1", text(printers, R.id.tv_num));
        assertEquals("未配对", ((TextView) list.getChildAt(0).findViewById(R.id.btn)).getText().toString());
        // Tapping an unpaired row only warns with a toast; it does not choose the printer.
        list.getChildAt(0).findViewById(R.id.rl_1).performClick();
        assertEquals("请配对蓝牙打印机", ShadowToast.getTextOfLatestToast());

        // pair it: the system answers with the bond change, and it becomes the default printer
        list.getChildAt(0).findViewById(R.id.btn).performClick();
        // The shadow adapter does no real pairing, so the test plays the system's part: it marks
        // hm bonded, adds it to the bonded set and sends the bond-state broadcast the screen
        // listens for.
        shadowOf(hm).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(hm));
        printers.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, hm));
        settle();
        assertEquals("HM-A300已连接", text(printers, R.id.tv_title));
        assertEquals("已连接", ((TextView) list.getChildAt(0).findViewById(R.id.btn)).getText().toString());
        // Tapping the now connected row sets it as the result and finishes the picker.
        list.getChildAt(0).findViewById(R.id.rl_1).performClick();
        assertTrue(printers.isFinishing());
        // The result is passed to the settings screen by hand, and the screen then shows the
        // printer's name in tv_biaoqian.
        shadowOf(settings).receiveResult(toPrinter, shadowOf(printers).getResultCode(), shadowOf(printers).getResultIntent());
        assertEquals("HM-A300", text(settings, R.id.tv_biaoqian));

        // print options: custom label count, freight hidden, 75 mm paper; then save
        clickAndSettle(settings, R.id.rb_zidingyi);
        // Choosing rb_zidingyi reveals ll_zidingyi, which holds the et_chaoguo and et_dayin inputs
        // filled in next.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_zidingyi).getVisibility());
        ((TextView) settings.findViewById(R.id.et_chaoguo)).setText("10");
        ((TextView) settings.findViewById(R.id.et_dayin)).setText("2");
        clickAndSettle(settings, R.id.rb_buxianshi);
        clickAndSettle(settings, R.id.rb2);
        // iv_baocun writes the choices to preferences and finishes; the asserts read back
        // printerType, the printer's address and labelNumType exactly as stored.
        clickAndSettle(settings, R.id.iv_baocun);
        assertTrue(settings.isFinishing());
        assertEquals("2", SharedPreferenceUtil.getStringData(MyUrl.printerType));
        assertEquals("00:11:22:33:44:55", SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress));
        assertEquals("3", SharedPreferenceUtil.getStringData(MyUrl.labelNumType));

        // the screen opened again shows what was saved
        PrinterManagementActivity again = Robolectric.buildActivity(PrinterManagementActivity.class).setup().get();
        // A freshly built screen reads the same preferences, so it shows the saved printer as
        // connected and restores each radio choice and text field.
        assertEquals("打印机(已连接)", text(again, R.id.tv_biaoqian_name));
        assertEquals("HM-A300", text(again, R.id.tv_biaoqian));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_zidingyi)).isChecked());
        assertEquals("10", text(again, R.id.et_chaoguo));
        assertEquals("2", text(again, R.id.et_dayin));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_buxianshi)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.rb2)).isChecked());
    }

    /**
     * Every request of the app: the login token goes along, a refused envelope (code 0) still reaches
     * onSuccess, anything but HTTP 200 reaches onError, uploads arrive as files; always on the main thread.
     */
    @Test
    public void okGoUtils_tokenEnvelopeErrorsAndUploads() throws Exception {
        // login() runs first so a token exists for the wrappers to send; userinfo then answers for
        // the admin account.
        login();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> replies = new HashMap<>();
        // The three requests run together; each listener records under its own key, and waitUntil
        // waits until all three have answered.
        OkGoUtils.normalRequest(MyUrl.userinfo, activity, new HttpParams(), listener("userinfo", replies));
        HttpParams wrong = new HttpParams();
        wrong.put("account", "admin");
        wrong.put("password", "654321");
        // A wrong password is not an HTTP error: the body with code 0 arrives through onSuccess.
        OkGoUtils.normalRequest1(MyUrl.Login, activity, wrong, listener("login", replies));
        // A path under the file base that does not exist answers HTTP 404, which reaches onError
        // and is recorded as "error 404".
        OkGoUtils.normalRequest(MyUrl.fileBaseUrl + "uploads/none.jpg", activity, new HttpParams(), listener("none", replies));
        waitUntil(() -> replies.size() == 3);
        JsonObject userinfo = JsonParser.parseString(replies.get("userinfo")).getAsJsonObject();
        assertEquals(1, userinfo.get("code").getAsInt());
        assertEquals("admin", userinfo.getAsJsonObject("data").get("username").getAsString());
        assertEquals(0, JsonParser.parseString(replies.get("login")).getAsJsonObject().get("code").getAsInt());
        assertEquals("error 404", replies.get("none"));

        // Two small temp files with known bytes, so what the server stores can be compared byte
        // for byte.
        File a = File.createTempFile("huidan", ".jpg");
        File b = File.createTempFile("huidan", ".png");
        Files.write(a.toPath(), new byte[]{1, 2, 3});
        Files.write(b.toPath(), new byte[]{4, 5});
        Map<String, String> uploaded = new HashMap<>();
        OkGoUtils.upLoadFile(MyUrl.upFiles, activity, new HttpParams(), "image", a, upload("one", uploaded));
        // The multi-file upload sends both files under "image[]"; the reply's data is their paths
        // joined by commas, a first and then b, which the split and index 1 rely on.
        OkGoUtils.upLoadFiles(MyUrl.upFiles1, activity, new HttpParams(), "image[]", Arrays.asList(a, b), upload("two", uploaded));
        waitUntil(() -> uploaded.size() == 2);
        String[] several = uploaded.get("two").split(",");
        assertEquals(2, several.length);
        // Each stored file is fetched again under fileBaseUrl with a plain OkHttp client, and its
        // bytes are compared with what was written.
        OkHttpClient http = new OkHttpClient();
        assertArrayEquals(new byte[]{1, 2, 3}, http.newCall(new Request.Builder().url(MyUrl.fileBaseUrl + uploaded.get("one")).build()).execute().body().bytes());
        assertArrayEquals(new byte[]{4, 5}, http.newCall(new Request.Builder().url(MyUrl.fileBaseUrl + several[1]).build()).execute().body().bytes());
    }

    /**
     * UtilBox rules many screens and the printers rest on.
     */
    @Test
    public void utilBox_amountsDatesListsAndDoubleTaps() {
        // removeZero drops trailing zeros and a dangling point: "12.50" becomes "12.5" and "3.00"
        // becomes "3".
        assertEquals("12.5", UtilBox.removeZero("12.50"));
        assertEquals("3", UtilBox.removeZero("3.00"));
        // "" + 1.0E7 is the text "1.0E7"; removeZero still returns the plain digits "10000000",
        // and it turns the text "null" into an empty string.
        assertEquals("10000000", UtilBox.removeZero("" + 1.0E7));
        assertEquals("", UtilBox.removeZero("null"));
        // removeZero2 rounds to two places with a half going up ("12.345" to "12.35"), shows zero
        // as "0", and turns "null" into "0" rather than an empty string.
        assertEquals("12.35", UtilBox.removeZero2("12.345"));
        assertEquals("0", UtilBox.removeZero2("0.00"));
        assertEquals("0", UtilBox.removeZero2("null"));

        // a day from the date wheels is that day's midnight, and prints back as such
        long day = UtilBox.getTime("2024-2-9");
        // getTime accepts an unpadded month and day and returns local midnight. Adding one day
        // less one second (86,399,000 ms) lands at 23:59:59 on the same day, which prints as
        // 23:59.
        assertEquals("2024-02-09 00:00", UtilBox.getDataStr(day, "yyyy-MM-dd HH:mm"));
        assertEquals("2024-02-09 23:59", UtilBox.getDataStr(day + 24 * 60 * 60 * 1000 - 1000, "yyyy-MM-dd HH:mm"));

        // stringToList and ListToString round-trip a comma list; an empty string gives an empty
        // list, not one empty item.
        assertEquals("3,5,8", UtilBox.ListToString(UtilBox.stringToList("3,5,8")));
        assertTrue(UtilBox.stringToList("").isEmpty());
        // hidePhone keeps the first three and last four digits; chineseName keeps the first
        // character and puts an asterisk for each of the other two.
        assertEquals("138****1234", UtilBox.hidePhone("13800001234"));
        assertEquals("张**", UtilBox.chineseName("张三丰"));

        // The first tap is not fast and one straight after it is; once the clock moves on a second
        // it is not fast again, so the window is no longer than one second.
        assertFalse(UtilBox.isFastClick());
        assertTrue(UtilBox.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertFalse(UtilBox.isFastClick());
    }

    /**
     * The date wheel of pop_term_select: a drag of two rows moves the month on by two and reports the
     * scroll once it has settled.
     */
    @Test
    public void wheelView_dragMovesTheItemAndReportsTheEnd() {
        // The wheel comes from the real pop_term_select layout, so it is measured as it is in the
        // app.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.pop_term_select);
        WheelView month = activity.findViewById(R.id.wl_start_month);
        // Months 1 to 12 are shown as two digits, so index 0 is 01 and index 11 is 12.
        NumericWheelAdapter adapter = new NumericWheelAdapter(activity, 1, 12, "%02d");
        month.setViewAdapter(adapter);
        adapter.setTextColor(R.color.black);
        adapter.setTextSize(20);
        // Cyclic mode lets a scroll past index 11 wrap round to index 0.
        month.setCyclic(true);
        List<String> events = new ArrayList<>();
        // Change events ("old>new") and scroll events go into one list, so the order between them
        // is checked as well.
        month.addChangingListener((wheel, oldValue, newValue) -> events.add(oldValue + ">" + newValue));
        month.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                events.add("start");
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                events.add("end " + wheel.getCurrentItem());
            }
        });
        // Jumping to index 11 fires only the change "0>11", with no scroll events.
        month.setCurrentItem(11);
        // settle() also lets the wheel be laid out, because the touch positions below come from
        // its width and height.
        settle();

        float x = month.getWidth() / 2f;
        float y = month.getHeight() / 2f;
        // A row is taken as a fifth of the wheel's height, that is five visible rows.
        float row = month.getHeight() / 5f;
        long t = android.os.SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 50 ms apart and each a fifth of a row upward, drag the content up by two rows
        // in all.
        for (int i = 1; i <= 10; i++) {
            month.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y - i * row / 5, 0));
        }
        // The release comes at the point the last move reached, long after it, so it adds no
        // further distance.
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y - 2 * row, 0));
        // Idling the main looper for a second lets the wheel come to rest, which is when
        // onScrollingFinished reports.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, month.getCurrentItem());
        // The drag passes 11 to 0 through the cyclic wrap, then 0 to 1, and ends on index 1 (month
        // 02).
        assertEquals(Arrays.asList("0>11", "start", "11>0", "0>1", "end 1"), events);
    }

    /**
     * BluetoothClass is made through its Parcel CREATOR from a single int, so the parcel is
     * rewound to position 0 before it is read and recycled afterwards.
     */
    private static BluetoothDevice device(String address, String name, int majorClass) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(majorClass);
        parcel.setDataPosition(0);
        shadowOf(device).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        return device;
    }

    /**
     * Each callback asserts that it runs on the main looper, then stores the body on success or
     * "error " plus the HTTP code on error under name.
     */
    private static onNormalRequestListener listener(String name, Map<String, String> replies) {
        return new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                replies.put(name, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                replies.put(name, "error " + response.code());
            }

            @Override
            public void onUploadProgress(Progress progress) {
            }
        };
    }

    /**
     * On success stores the "data" string of the JSON reply, the stored file's path, and on error
     * "error " plus the code; unlike listener(), it does not check the thread.
     */
    private static onUploadFileListener upload(String name, Map<String, String> paths) {
        return new onUploadFileListener() {
            @Override
            public void onSuccess(Response<String> response) {
                paths.put(name, JsonParser.parseString(response.body()).getAsJsonObject().get("data").getAsString());
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(Response<String> response) {
                paths.put(name, "error " + response.code());
            }

            @Override
            public void onUploadProgress(Progress progress) {
            }
        };
    }
}
