/*
 * Binds Test1Activity's RecyclerView field by looking up R.id.recl in the activity's view tree and
 * assigning it. unbind sets the field back to null, and a second call throws because the target is
 * already cleared.
 */
package com.example.udaowuliu.activitys.test;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;

public class Test1Activity_ViewBinding implements Unbinder {
  private Test1Activity target;

  public Test1Activity_ViewBinding(Test1Activity target) {
    // With no view given, the lookup runs on the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Test1Activity_ViewBinding(Test1Activity target, View source) {
    this.target = target;

    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Test1Activity target = this.target;
    // The target is cleared after the first unbind, so later calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recl = null;
  }
}
