/*
 * LinearLayoutManager subclass that adds no behaviour; each constructor forwards to the parent's
 * matching constructor.
 */
package com.example.udaowuliu.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
