package com.example.udaowuliu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.udaowuliu.activitys.mainpage.ZaiXianJieDanActivity;
import com.example.udaowuliu.fragments.WeiJieDanFrg;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P03: online-order centre (接单中心): open, designated and transfer tabs, scan search, accepting an order. */
public class P03OnlineOrdersTest extends AppTest {

    @Test
    public void g1_seePendingOnlineOrders() {
        login();
        ZaiXianJieDanActivity c = centre();
        RecyclerView list = tab(c, WeiJieDanFrg.class).findViewById(R.id.recl);

        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("2025010100000001", text(row, R.id.tv_danhao));
        assertEquals("陈发货", text(row, R.id.tv_fahuo_name));
        assertEquals("上海分公司", text(row, R.id.tv_zhongdian));
        assertEquals("在线下单", text(row, R.id.tv_huozhu_yaoqiu));
    }

    // ---- helpers ----

    ZaiXianJieDanActivity centre() {
        ZaiXianJieDanActivity c = Robolectric.buildActivity(ZaiXianJieDanActivity.class).setup().get();
        settle();
        return c;
    }

    /** The tab fragment of class k, after the pager shows it. */
    <T extends Fragment> View tab(FragmentActivity a, Class<T> k) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (k.isInstance(f)) return f.getView();
        throw new AssertionError("no tab " + k.getSimpleName());
    }

    /** Clicks as a person does: well after the last click (UtilBox.isFastClick), then lets the app and server finish. */
    void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d.getWindow().getDecorView();
    }

    static View find(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(s)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), s);
                if (f != null) return f;
            }
        }
        return null;
    }
}
