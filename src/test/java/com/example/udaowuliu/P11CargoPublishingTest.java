package com.example.udaowuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.udaowuliu.activitys.mainpage.HuoLaLaActivity;
import com.example.udaowuliu.activitys.mainpage.ZhiDingCheLiangActivity;
import com.example.udaowuliu.fragments.ChangTuFrg;
import com.example.udaowuliu.fragments.LaHuoFrg;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * P11 cargo publishing (发布货源): jobs O1–O8 and the rules they rest on.
 */
public class P11CargoPublishingTest extends AppTest {

    /** O8: the designated-vehicle list of a lane (sf→dd) hands the chosen driver back; HuoLaLa shows its two tabs. */
    @Test
    public void o8_designateVehicleAndFreightHailingTabs() {
        login();
        Bundle lane = new Bundle();
        lane.putString("sf", "北京");
        lane.putString("dd", "上海");
        ZhiDingCheLiangActivity a = Robolectric.buildActivity(ZhiDingCheLiangActivity.class,
                new Intent().putExtras(lane)).setup().get();
        settle();
        View row = find(a.findViewById(R.id.recl), "顺达王师傅");
        assertTrue(hasText(row, "沪E55555"));
        row.findViewById(R.id.rl_1).performClick();
        assertTrue(a.isFinishing());
        assertEquals(101, shadowOf(a).getResultCode());
        Bundle back = shadowOf(a).getResultIntent().getExtras();
        assertEquals("3", back.getString("uid"));
        assertEquals("沪E55555", back.getString("cph"));
        assertEquals("13900007777", back.getString("sjh"));

        HuoLaLaActivity hll = Robolectric.buildActivity(HuoLaLaActivity.class).setup().get();
        settle();
        ViewPager pager = hll.findViewById(R.id.viewPaegr);
        assertEquals("拉货", pager.getAdapter().getPageTitle(0));
        assertTrue(hll.getSupportFragmentManager().getFragments().get(0) instanceof LaHuoFrg);
        pager.setCurrentItem(1);
        settle();
        assertNotNull(find(hll.getWindow().getDecorView(), "途经点"));
        assertTrue(hll.getSupportFragmentManager().getFragments().get(1) instanceof ChangTuFrg);
    }

    // ---- helpers ----

    /** The view under root whose own text (or a child's) is exactly text; the row holding it when in a list. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) return root instanceof RecyclerView ? g.getChildAt(i) : v;
            }
        }
        return null;
    }

    static boolean hasText(View root, String text) {
        return find(root, text) != null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
