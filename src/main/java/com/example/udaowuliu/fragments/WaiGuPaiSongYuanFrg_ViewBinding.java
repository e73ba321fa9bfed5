/*
 * Binds the RecyclerView that WaiGuPaiSongYuanFrg lists into, and clears that reference on unbind.
 */
package com.example.udaowuliu.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;

public class WaiGuPaiSongYuanFrg_ViewBinding implements Unbinder {
  private WaiGuPaiSongYuanFrg target;

  public WaiGuPaiSongYuanFrg_ViewBinding(WaiGuPaiSongYuanFrg target, View source) {
    this.target = target;

    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WaiGuPaiSongYuanFrg target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recl = null;
  }
}
