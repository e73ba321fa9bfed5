/*
 * Binds the recl and smartrefresh views of YuanGongFangHuoFrg by id and nulls them on unbind. A
 * missing view or one of the wrong type makes the constructor throw.
 */
package com.example.udaowuliu.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YuanGongFangHuoFrg_ViewBinding implements Unbinder {
  private YuanGongFangHuoFrg target;

  public YuanGongFangHuoFrg_ViewBinding(YuanGongFangHuoFrg target, View source) {
    this.target = target;

    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YuanGongFangHuoFrg target = this.target;
    // unbind may run once, because the first call nulls target and a later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recl = null;
    target.smartrefresh = null;
  }
}
