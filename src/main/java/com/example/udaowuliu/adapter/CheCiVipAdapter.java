/*
 * Supplies a ViewPager with pages from two parallel lists, one of titles and one of Fragments,
 * which grow together in the order pages are added. getItem, getCount and getPageTitle all read
 * the same index, so page i always pairs the i-th title with the i-th Fragment.
 */
package com.example.udaowuliu.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的页：按加入的顺序，每页一个标题和一个 Fragment
 */
public class CheCiVipAdapter extends FragmentPagerAdapter {
    /**
     * Stays the same length as fragmentList, because addTitleAndFrg is the only method that
     * appends and it adds to both.
     */
    List<String> titleList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();

    public CheCiVipAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addTitleAndFrg(String title, Fragment fragment) {
        titleList.add(title);
        fragmentList.add(fragment);
        // Tells the pager to recount pages after each addition, so adding a third page makes
        // getCount return 3.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
