/*
 * Robolectric tests that run the waybill screens with the app's own classes: each test calls
 * login, makes waybills through kaiDan (a waybill/edit call via the inherited api helper), opens
 * an activity and checks view text, toasts and the next started intent. Filter and date sheets are
 * reached by tapping and then reading ShadowDialog.getLatestDialog, so each read must come right
 * after the tap that opens that sheet. Album answers the media store's authority so the e-bill
 * image can be written to a real file, and info reads a waybill back from the server to check the
 * uploaded image.
 */
package com.example.udaowuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.activitys.checkwaybill.CheckWayBlillDatailActivity;
import com.example.udaowuliu.activitys.checkwaybill.CheckWaybillListActivity;
import com.example.udaowuliu.activitys.mainpage.DianZiDanActivity;
import com.example.udaowuliu.activitys.mainpage.OrderDetailsActivity;
import com.example.udaowuliu.activitys.mainpage.OrderDetailsFuYActivity;
import com.example.udaowuliu.activitys.test.Test1Activity;
import com.example.udaowuliu.wheelview.WheelView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import cc.shinichi.library.view.ImagePreviewActivity;

/** waybill search, detail, tracking, e-bill (jobs H1–H6). */
public class WaybillQueryTest extends AppTest {

    // ---- H1 search ----

    @Test
    public void h1_searchWaybillByNumberAndOpenIt() {
        login();
        // daoZhan "3" makes kaiDan send way_network_id 1 and way_route_id 1, and any other value
        // such as "5" sends 4 and 3, so the two waybills go to different end stations.
        kaiDan("王五", "3");
        String no = kaiDan("赵六", "5");
        CheckWaybillListActivity a = start(CheckWaybillListActivity.class);
        RecyclerView recl = a.findViewById(R.id.recl);
        // The list is expected to hold exactly the two waybills made above, which the later counts
        // of 1 and 0 are measured against.
        assertEquals(2, recl.getAdapter().getItemCount());

        Dialog filter = openFilter(a);
        ((EditText) filter.findViewById(R.id.et_danhao)).setText(no);
        // The count is read only after settle(), since the search runs when tv_queding is clicked.
        filter.findViewById(R.id.tv_queding).performClick();
        settle();
        assertEquals(1, recl.getAdapter().getItemCount());
        View row = row(recl, 0);
        assertEquals(no, text(row, R.id.tv_danhao));
        assertEquals("赵六", text(row, R.id.tv_name));
        // tv_daoda is expected to show the station's name for way_unload_id "5", not the id
        // itself.
        assertEquals("广州分公司", text(row, R.id.tv_daoda));

        row.findViewById(R.id.ll_main).performClick();
        // getNextStartedActivity pops the intent the row click started, so a second call would not
        // see it again.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(no, next.getStringExtra("way_number"));
    }

    @Test
    public void h1_filterByEndStationAndDateRange() {
        login();
        kaiDan("王五", "3");
        String gz = kaiDan("赵六", "5");
        CheckWaybillListActivity a = start(CheckWaybillListActivity.class);
        RecyclerView recl = a.findViewById(R.id.recl);

        // end station: the sheet lists the stations of dqjglyxs; the pick is sent as way_unload_id
        Dialog filter = openFilter(a);
        filter.findViewById(R.id.tv_zhongdianzhan).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView stations = sheet.findViewById(R.id.recl_zhongdian);
        // The loop has no break, so if two rows carried the same name both would be clicked and
        // the last would stay picked.
        for (int i = 0; i < stations.getAdapter().getItemCount(); i++) {
            TextView name = row(stations, i).findViewById(R.id.tv_name);
            if (name.getText().toString().equals("广州分公司")) name.performClick();
        }
        // The pick is written back into the filter's tv_zhongdianzhan before the search is
        // confirmed.
        assertEquals("广州分公司", text(filter, R.id.tv_zhongdianzhan));
        filter.findViewById(R.id.tv_queding).performClick();
        settle();
        assertEquals(1, recl.getAdapter().getItemCount());
        assertEquals(gz, text(row(recl, 0), R.id.tv_danhao));

        // date range: a start after the end is refused; a later day finds nothing made today
        filter = openFilter(a);
        filter.findViewById(R.id.tv_kaishi_shijian).performClick();
        sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.tv_start_time)).setText("2099-01-02");
        ((TextView) sheet.findViewById(R.id.tv_end_time)).setText("2099-01-01");
        // The dates are written straight into the sheet's text views, and tv_ok compares them:
        // start 2099-01-02 after end 2099-01-01 is refused with a toast and the sheet stays
        // usable.
        sheet.findViewById(R.id.tv_ok).performClick();
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        ((TextView) sheet.findViewById(R.id.tv_end_time)).setText("2099-01-03");
        // With the end moved to 2099-01-03 the start is no longer later, so tv_ok accepts and
        // copies the start date into the filter.
        sheet.findViewById(R.id.tv_ok).performClick();
        assertEquals("2099-01-02", text(filter, R.id.tv_kaishi_shijian));
        filter.findViewById(R.id.tv_queding).performClick();
        settle();
        assertEquals(0, recl.getAdapter().getItemCount());
    }

    @Test
    public void h1_endStationLeftEmptyIsNoLongerSent() {
        login();
        kaiDan("王五", "3");
        kaiDan("赵六", "5");
        CheckWaybillListActivity a = start(CheckWaybillListActivity.class);
        RecyclerView recl = a.findViewById(R.id.recl);
        Dialog filter = openFilter(a);
        filter.findViewById(R.id.tv_zhongdianzhan).performClick();
        RecyclerView stations = ShadowDialog.getLatestDialog().findViewById(R.id.recl_zhongdian);
        // rowWith is used here where the previous test loops over the station rows itself.
        rowWith(stations, "广州分公司").findViewById(R.id.tv_name).performClick();
        filter.findViewById(R.id.tv_queding).performClick();
        settle();
        assertEquals(1, recl.getAdapter().getItemCount());

        // the filter opens again with no end station: the search finds both waybills again
        filter = openFilter(a);
        // The end station picked before must be cleared when the filter opens again; the count of
        // 2 after confirming shows no way_unload_id filter is left.
        assertEquals("", text(filter, R.id.tv_zhongdianzhan));
        filter.findViewById(R.id.tv_queding).performClick();
        settle();
        assertEquals(2, recl.getAdapter().getItemCount());
    }

    @Test
    public void h1_endDayWheelFollowsEndMonth() {
        login();
        CheckWaybillListActivity a = start(CheckWaybillListActivity.class);
        openFilter(a).findViewById(R.id.tv_kaishi_shijian).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        WheelView endYear = sheet.findViewById(R.id.wl_end_year);
        WheelView endMonth = sheet.findViewById(R.id.wl_end_month);
        WheelView endDay = sheet.findViewById(R.id.wl_end_day);
        // The year wheel's index counts from 2000 here: index 23 gives 2023 and index 24 gives
        // 2024.
        endYear.setCurrentItem(23);   // 2023
        endMonth.setCurrentItem(0);   // January
        ((WheelView) sheet.findViewById(R.id.wl_start_month)).setCurrentItem(1);   // start: February
        // If the end day wheel followed the start month (February) it would hold 29 days in 2024;
        // following the end month (January) it holds 31.
        endYear.setCurrentItem(24);   // end: 2024, still January
        assertEquals(31, endDay.getViewAdapter().getItemsCount());
    }

    // ---- H2 detail ----

    @Test
    public void h2_viewWaybillDetailAndPhotos() {
        login();
        // The extra shouhuo_img value is one comma-separated string, and the detail screen is
        // expected to split it into two photos.
        String no = kaiDan("王五", "3", "shouhuo_img", "uploads/a.jpg,uploads/b.jpg");
        OrderDetailsActivity a = start(OrderDetailsActivity.class, "way_number", no);
        assertEquals("网点开单", text(a, R.id.tv_laiyuan));
        assertEquals("admin", text(a, R.id.tv_kaidanren));
        assertEquals("王五", text(a, R.id.et_shouhuo_name));
        assertEquals("上海静安网点", text(a, R.id.tv_zhongdian));
        assertEquals("上海分公司", text(a, R.id.tv_jingyou));
        // kaiDan's defaults way_freight_type "1" and way_delivery_type "2" are expected to show as
        // 到付 and 自提, and footing "100" as the total.
        assertEquals("到付", text(a, R.id.tv_yunfei_fangshi));
        assertEquals("自提", text(a, R.id.tv_fuhuo_fangshi));
        assertEquals("100", text(a, R.id.tv_all_price));

        RecyclerView photos = a.findViewById(R.id.recl_shouhuo);
        assertEquals(2, photos.getAdapter().getItemCount());
        row(photos, 1).findViewById(R.id.iv_pic).performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Only the end of the second URL is checked, so any prefix the screen adds to
        // uploads/b.jpg still passes.
        assertTrue(preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_URLS).get(1).endsWith("uploads/b.jpg"));
    }

    @Test
    public void h2_unknownWaybillShowsNothingAndOpensNothing() {
        login();
        // "0000" is a number no waybill made in this test has.
        OrderDetailsActivity a = start(OrderDetailsActivity.class, "way_number", "0000");
        assertEquals("", text(a, R.id.tv_laiyuan));
        tap(a.findViewById(R.id.ll_guiji));
        tap(a.findViewById(R.id.ll_dianzidan));
        // Neither tap starts anything, so Robolectric's queue of started intents is empty and
        // gives null.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // ---- H3 tracking ----

    @Test
    public void h3_trackWaybillFromDetail() {
        login();
        String no = kaiDan("王五", "3");
        OrderDetailsActivity od = start(OrderDetailsActivity.class, "way_number", no);
        tap(od.findViewById(R.id.ll_guiji));
        Intent it = shadowOf(od).getNextStartedActivity();
        assertEquals(CheckWayBlillDatailActivity.class.getName(), it.getComponent().getClassName());
        // addresses of the origin and the destination mechanism, looked up by the detail screen
        assertEquals("北京市朝阳区建国路88号", it.getStringExtra("shifa"));
        assertEquals("上海市静安区共和新路100号", it.getStringExtra("zhongDao"));

        // The tracking screen is built from the very intent the detail screen started, so the
        // shifa and zhongDao extras reach it; settle() lets its data load before the checks.
        CheckWayBlillDatailActivity t = Robolectric.buildActivity(CheckWayBlillDatailActivity.class, it).setup().get();
        settle();
        assertEquals(no, text(t, R.id.tv_danhao));
        assertEquals("录入", text(t, R.id.tv_zhuangtai));
        assertEquals("王五:13900000001", text(t, R.id.tv_xingming));
        RecyclerView events = t.findViewById(R.id.recl);
        // A waybill just made has one tracking event.
        assertEquals(1, events.getAdapter().getItemCount());
        assertTrue(text(row(events, 0), R.id.tv_neirong).contains("已收货开单"));
        assertEquals("示范物流有限公司", text(row(events, 0), R.id.tv_jigou));

        // Tapping iv_zhedie shows ll_zhedie, while ll_qianshou stays GONE for a waybill just made.
        tap(t.findViewById(R.id.iv_zhedie));
        assertEquals(View.VISIBLE, t.findViewById(R.id.ll_zhedie).getVisibility());
        assertEquals(View.GONE, t.findViewById(R.id.ll_qianshou).getVisibility());
    }

    // ---- H4 e-bill ----

    @Test
    public void h4_electronicWaybillSavedToAlbumAndUploaded() {
        login();
        String no = kaiDan("王五", "3");
        OrderDetailsActivity od = start(OrderDetailsActivity.class, "way_number", no);
        tap(od.findViewById(R.id.ll_dianzidan));
        Intent it = shadowOf(od).getNextStartedActivity();
        DianZiDanActivity d = Robolectric.buildActivity(DianZiDanActivity.class, it).setup().get();
        settle();
        assertEquals(no, text(d, R.id.tv_yudanhao));
        // tv_daoda joins the route station and the unload station as "route(unload)".
        assertEquals("上海分公司(上海静安网点)", text(d, R.id.tv_daoda));
        assertEquals("010-88886666", text(d, R.id.tv_shifa_phone));
        assertEquals("021-55556666", text(d, R.id.tv_zhongdian_phone));
        assertEquals("示范物流（北京发货）", text(d, R.id.tv_print_title));
        assertEquals("到付：", text(d, R.id.tv_yunfei_fangshi));
        assertEquals("100", text(d, R.id.tv_zongji));

        // Storage permissions are granted before the save, so the save code reaches the media
        // store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // "media" is MediaStore's authority, so every media store insert, query, update and delete
        // from the app goes to Album.
        Robolectric.setupContentProvider(Album.class, "media");
        tap(d.findViewById(R.id.tv_baocun));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // settle() runs after the toast so the upload can finish before info reads dzydimage back;
        // the image value is the assertion message, so a failure prints it.
        settle();
        String image = info(no).get("dzydimage").getAsString();
        assertTrue(image, image.startsWith("uploads/"));
    }

    /** The phone's album (MediaStore) for the test: each inserted image is written to a file whose path it answers as _data. */
    public static class Album extends ContentProvider {
        /**
         * Maps each uri handed out by insert to the cache file that holds its bytes.
         */
        final Map<Uri, File> files = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // For a collection uri U the first insert answers U/1 and the second U/2, counting the
            // map's current size.
            Uri u = Uri.withAppendedPath(uri, String.valueOf(files.size() + 1));
            // The file is named from _display_name; if that value is missing, getAsString gives
            // null and new File throws NullPointerException.
            File f = new File(getContext().getCacheDir(), values.getAsString("_display_name"));
            files.put(u, f);
            // Robolectric's resolver then answers openOutputStream(u) with a new FileOutputStream
            // on f, so what the app writes ends up in that file; each open starts the file over.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(u, () -> {
                try {
                    return new FileOutputStream(f);
                } catch (FileNotFoundException e) {
                    // The supplier lambda cannot throw a checked exception, so
                    // FileNotFoundException is wrapped in AssertionError, which fails the test.
                    throw new AssertionError(e);
                }
            });
            return u;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            // Projection and selection are ignored: the cursor always has one _data row with the
            // file path, and a uri never inserted gives null from the map and a
            // NullPointerException.
            c.addRow(new Object[]{files.get(uri).getPath()});
            return c;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row changed but stores none of the values.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Answers 1 only when the uri was handed out and not yet deleted, else 0.
            return files.remove(uri) == null ? 0 : 1;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    // ---- H5 network-freight detail ----

    @Test
    public void h5_networkFreightDetailPublishedByShipper() {
        login();
        // Extra pairs override kaiDan's defaults, so way_freight becomes 80 while footing keeps
        // 100, the value expected in tv_all_price.
        String no = kaiDan("王五", "3", "way_freight", "80", "snshf", "20", "transfer_fee", "15");
        OrderDetailsFuYActivity a = start(OrderDetailsFuYActivity.class, "way_number", no, "jump", "1");
        assertEquals("王五", text(a, R.id.et_shouhuo_name));
        assertEquals("80", text(a, R.id.et_yunfei));
        assertEquals("100", text(a, R.id.tv_all_price));
        assertEquals("15", text(a, R.id.et_zhuandanfei));
        assertEquals("20", text(a, R.id.et_songhuofei));
    }

    @Test
    public void h5_carrierSideFreightWithoutDeliveryFee() {
        login(); // mec_programme 2: the total holds the fees
        String df = kaiDan("王五", "3", "way_freight", "80", "snshf", "20");
        OrderDetailsFuYActivity a = start(OrderDetailsFuYActivity.class, "way_number", df, "jump", "2");
        assertEquals("80", text(a, R.id.et_yunfei));
        assertEquals("100", text(a, R.id.tv_all_price));

        // Expected total 50 matches kfwfwzf 30 plus snshf 20, not footing 100, and et_yunfei is
        // expected to show kfwfwzf instead of way_freight.
        String xf = kaiDan("王五", "3", "way_freight_type", "2", "snshf", "20", "kfwfwzf", "30");
        a = start(OrderDetailsFuYActivity.class, "way_number", xf, "jump", "2");
        assertEquals("现付", text(a, R.id.tv_yunfei_fangshi));
        assertEquals("30", text(a, R.id.et_yunfei));
        assertEquals("50", text(a, R.id.tv_all_price));
    }

    // ---- H6 debug list ----

    @Test
    public void h6_debugWaybillListCopyAndOpen() {
        login();
        String no = kaiDan("王五", "3");
        Test1Activity a = start(Test1Activity.class);
        RecyclerView recl = a.findViewById(R.id.recl);
        assertEquals(1, recl.getAdapter().getItemCount());
        View row = row(recl, 0);
        assertEquals(no, text(row, R.id.tv_danhao));
        // "3件" comes from kaiDan's fixed way_num "3", not from daoZhan "3", which is the end
        // station.
        assertEquals("3件", text(row, R.id.tv_jianshu));

        row.findViewById(R.id.ll_danhao).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping ll_danhao is expected to put the waybill number as the first item of the
        // clipboard's primary clip.
        assertEquals(no, cm.getPrimaryClip().getItemAt(0).getText().toString());
        row.findViewById(R.id.ll_main).performClick();
        assertEquals(no, shadowOf(a).getNextStartedActivity().getStringExtra("way_number"));
    }

    // ---- helpers ----

    /** Makes a waybill at the user's mechanism (waybill/edit, as the receipt form does); returns its number. */
    private String kaiDan(String shouHuo, String daoZhan, String... more) {
        // Keys and values alternate, so kv[0] is a key, kv[1] its value and so on; the length must
        // stay even.
        String[] kv = {"way_unload_id", daoZhan, "way_network_id", daoZhan.equals("3") ? "1" : "4",
                "way_route_id", daoZhan.equals("3") ? "1" : "3", "way_name", "家具", "way_num", "3",
                "way_shr", shouHuo, "way_consignee_tel", "13900000001", "way_consignor", "李四",
                "way_delivery_tel", "13900000002", "way_freight_type", "1", "way_delivery_type", "2",
                "way_freight", "100", "footing", "100", "is_receipt", "2"};
        Map<String, String> m = new LinkedHashMap<>();
        // LinkedHashMap keeps the defaults' order; a key in more replaces its default in place and
        // a new key is appended at the end.
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        // more must hold key,value pairs: an odd length makes more[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < more.length; i += 2) m.put(more[i], more[i + 1]);
        // The map is flattened back into alternating keys and values, the form api takes.
        String[] all = new String[m.size() * 2];
        int i = 0;
        for (Map.Entry<String, String> e : m.entrySet()) {
            all[i++] = e.getKey();
            all[i++] = e.getValue();
        }
        JsonObject r = api("waybill/edit", all);
        // The whole reply is the failure message, so a code other than 1 prints what the server
        // said.
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
        return r.getAsJsonObject("data").get("way_number").getAsString();
    }

    private JsonObject info(String no) {
        return api("waybill/getBywaynumberinfo", "way_number", no).getAsJsonObject("data").getAsJsonObject("info");
    }

    private Dialog openFilter(Activity a) {
        tap(a.findViewById(R.id.ll_content));
        // Tapping ll_content opens the filter, so the newest dialog is the filter itself.
        return ShadowDialog.getLatestDialog();
    }
}
