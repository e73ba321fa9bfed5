/*
 * Connects ZiYouPaiSongYuanFrg's recl field to the R.id.recl view and clears it again on unbind;
 * each binding object serves one bind and unbind cycle.
 */
package com.example.udaowuliu.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;

public class ZiYouPaiSongYuanFrg_ViewBinding implements Unbinder {
  private ZiYouPaiSongYuanFrg target;

  @UiThread
  public ZiYouPaiSongYuanFrg_ViewBinding(ZiYouPaiSongYuanFrg target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZiYouPaiSongYuanFrg target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recl = null;
  }
}
