/*
 * Finds the fragment's list and refresh views by id in the inflated layout and stores them in its
 * fields. unbind clears those fields and is allowed once per binding.
 */
package com.example.udaowuliu.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JiGouShouHuoFrg_ViewBinding implements Unbinder {
  private JiGouShouHuoFrg target;

  @UiThread
  public JiGouShouHuoFrg_ViewBinding(JiGouShouHuoFrg target, View source) {
    this.target = target;

    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiGouShouHuoFrg target = this.target;
    // Calling unbind a second time throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recl = null;
    target.smartrefresh = null;
  }
}
