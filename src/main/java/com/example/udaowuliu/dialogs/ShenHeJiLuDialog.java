/*
 * Builds a top-anchored NDialog from shenhe_jilu_dialog with two clickable TextViews, a text field
 * and two toggle rows. setDialogDetails wires tv_kaishi_shijian, tv_jieshu_shijian, tv_queding and
 * tv_quxiao to the OnItem listener as codes 1 to 4, and the last two also dismiss the dialog. The
 * toggles are kept locally: each tap on ll_tongguo or ll_butongguo flips its int between 0 and 1
 * and swaps its icon. The caller reads the results through getTongguo and getButongguo.
 */
package com.example.udaowuliu.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.udaowuliu.R;
import com.example.udaowuliu.interfaces.OnItem;
import com.necer.ndialog.NDialog;

public class ShenHeJiLuDialog extends NDialog {

  public ShenHeJiLuDialog(Context context) {
    super(context);
  }

  String kaishi_shijian;
  String jieshu_shijian;
  String danhao;

  OnItem onItem;
  TextView tv_quxiao;
  TextView tv_queding;
  TextView tv_kaishi_shijian;
  TextView tv_jieshu_shijian;
  EditText et_danhao;

  ImageView iv_tongguo;
  ImageView iv_butongguo;
  LinearLayout ll_tongguo;
  LinearLayout ll_butongguo;

  /**
   * The setters for tongguo and butongguo change only the int; the icons keep showing the last
   * tapped state.
   */
  public int getTongguo() {
    return tongguo;
  }

  public void setTongguo(int tongguo) {
    this.tongguo = tongguo;
  }

  public int getButongguo() {
    return butongguo;
  }

  public void setButongguo(int butongguo) {
    this.butongguo = butongguo;
  }

  /**
   * Both flags start at 0 by Java default and are independent, so both can be 1 at once.
   */
  int tongguo;
  int butongguo;

  @Override protected void setDialogDetails(Context context, AlertDialog alertDialog) {
    View view = LayoutInflater.from(context).inflate(R.layout.shenhe_jilu_dialog, null);
    alertDialog.setContentView(view);
    setCanceledOnTouchOutside(false);   //点击外部是否可以消失，false不消失
    setDimAmount(0.6f);   //是否变暗
    setIsFromBottom(false);   //是否从底部
    setDialogGravity(Gravity.TOP);//弹出的Dialog位置
    // Without these two flags the window can take focus and show the soft keyboard for et_danhao.
    alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

    tv_quxiao = view.findViewById(R.id.tv_quxiao);
    tv_queding = view.findViewById(R.id.tv_queding);
    tv_kaishi_shijian = view.findViewById(R.id.tv_kaishi_shijian);
    tv_jieshu_shijian = view.findViewById(R.id.tv_jieshu_shijian);
    et_danhao = view.findViewById(R.id.et_danhao);
    ll_tongguo = view.findViewById(R.id.ll_tongguo);
    ll_butongguo = view.findViewById(R.id.ll_butongguo);
    iv_tongguo = view.findViewById(R.id.iv_tongguo);
    iv_butongguo = view.findViewById(R.id.iv_butongguo);

    // Each listener calls onItem directly, so setOnItem must be called before any of these views
    // is tapped.
    tv_kaishi_shijian.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onItem.onitemclick(0, 1);
      }
    });
    tv_jieshu_shijian.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onItem.onitemclick(0, 2);
      }
    });
    tv_queding.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onItem.onitemclick(0, 3);
        alertDialog.dismiss();
      }
    });
    tv_quxiao.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onItem.onitemclick(0, 4);
        alertDialog.dismiss();
      }
    });
    ll_tongguo.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The value flips between 0 and 1. From 0 the first tap sets 1 and shows select_no; a
        // second tap returns it to 0 and shows select.
        if (tongguo == 0) {
          tongguo = 1;
          iv_tongguo.setImageResource(R.mipmap.select_no);
        } else {
          tongguo = 0;
          iv_tongguo.setImageResource(R.mipmap.select);
        }
      }
    });
    ll_butongguo.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (butongguo == 0) {
          butongguo = 1;
          iv_butongguo.setImageResource(R.mipmap.select_no);
        } else {
          butongguo = 0;
          iv_butongguo.setImageResource(R.mipmap.select);
        }
      }
    });
  }

  public void setOnItem(OnItem onItem) {
    this.onItem = onItem;
  }

  public String getKaishi_shijian() {
    return kaishi_shijian;
  }

  /**
   * Needs setDialogDetails to have run, since tv_kaishi_shijian is assigned there. The getter
   * returns the stored string, not the view text.
   */
  public void setKaishi_shijian(String kaishi_shijian) {
    this.kaishi_shijian = kaishi_shijian;
    tv_kaishi_shijian.setText(kaishi_shijian);
  }

  public String getJieshu_shijian() {
    return jieshu_shijian;
  }

  public void setJieshu_shijian(String jieshu_shijian) {
    this.jieshu_shijian = jieshu_shijian;
    tv_jieshu_shijian.setText(jieshu_shijian);
  }

  /**
   * Reads the live et_danhao text into danhao. A value passed to setDanhao is never shown and is
   * replaced by the next call.
   */
  public String getDanhao() {
    return danhao=et_danhao.getText().toString();
  }

  public void setDanhao(String danhao) {
    this.danhao = danhao;
  }
}
