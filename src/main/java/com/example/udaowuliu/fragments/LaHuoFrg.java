/*
 * A fragment that only inflates its static layout, with no binding, listeners or data loading.
 */
package com.example.udaowuliu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.udaowuliu.R;

/**
 * 拉货（货拉拉页的第一个标签）
 */
public class LaHuoFrg extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating without a parent means layout_ attributes on the layout's root element are not
        // applied.
        return inflater.inflate(R.layout.lahuo_frg, null);
    }
}
