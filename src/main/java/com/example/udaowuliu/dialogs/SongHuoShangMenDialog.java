/*
 * Builds a top-anchored NDialog from songhuo_shangmen_top_dialog. It gathers values in
 * tv_kaishi_shijian, tv_jieshu_shijian, tv_shifazhan, the editable tv_zhongdianzhan and the
 * EditTexts et_danhao, et_name and et_phone. setDialogDetails wires six views to the OnItem
 * listener with codes 1 to 6, and it closes the dialog only for 3 (tv_queding) and 4 (tv_quxiao).
 * Getters for the typed fields read the live view text, while the others return what their setters
 * stored and pushed into the TextViews.
 */
package com.example.udaowuliu.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.udaowuliu.R;
import com.example.udaowuliu.interfaces.OnItem;
import com.necer.ndialog.NDialog;

public class SongHuoShangMenDialog extends NDialog {

  public SongHuoShangMenDialog(Context context) {
    super(context);
  }

  String kaishi_shijian;
  String jieshu_shijian;
  String shifa;
  String zhongdian;
  String dahao;

  OnItem onItem;
  TextView tv_shifazhan;
  /**
   * This is an EditText, so getZhongdian returns whatever was typed there or written by
   * setZhongdian.
   */
  EditText tv_zhongdianzhan;
  TextView tv_quxiao;
  TextView tv_queding;
  TextView tv_kaishi_shijian;
  TextView tv_jieshu_shijian;
  EditText et_danhao;
  EditText et_name;
  EditText et_phone;
  String name;
  String phone;

  /**
   * getName and getPhone copy the current EditText text into their fields. setName and setPhone
   * store only the field, which the next get overwrites.
   */
  public String getName() {
    return name=et_name.getText().toString();
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getPhone() {
    return phone=et_phone.getText().toString();
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  @Override protected void setDialogDetails(Context context, AlertDialog alertDialog) {
    View view = LayoutInflater.from(context).inflate(R.layout.songhuo_shangmen_top_dialog, null);
    alertDialog.setContentView(view);
    setCanceledOnTouchOutside(false);   //点击外部是否可以消失，false不消失
    setDimAmount(0.6f);   //是否变暗
    setIsFromBottom(false);   //是否从底部
    setDialogGravity(Gravity.TOP);//弹出的Dialog位置
    // Clearing both flags lets the window take focus, so the soft keyboard can open for the
    // EditTexts in this layout.
    alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    tv_shifazhan = view.findViewById(R.id.tv_shifazhan);
    tv_zhongdianzhan = view.findViewById(R.id.tv_zhongdianzhan);
    tv_quxiao = view.findViewById(R.id.tv_quxiao);
    tv_queding = view.findViewById(R.id.tv_queding);
    tv_kaishi_shijian = view.findViewById(R.id.tv_kaishi_shijian);
    tv_jieshu_shijian = view.findViewById(R.id.tv_jieshu_shijian);
    et_danhao = view.findViewById(R.id.et_danhao);
    et_name=view.findViewById(R.id.et_name);
    et_phone=view.findViewById(R.id.et_phone);
    // Each listener calls onItem directly, so setOnItem must come before the first tap.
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
    tv_shifazhan.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onItem.onitemclick(0, 5);
      }
    });
    // tv_zhongdianzhan is editable, yet it also sends code 6 when clicked.
    tv_zhongdianzhan.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onItem.onitemclick(0, 6);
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
   * Setters that call setText require setDialogDetails to have run, because that is where the view
   * fields are assigned.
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

  public String getShifa() {
    return shifa;
  }

  public void setShifa(String shifa) {
    this.shifa = shifa;
    tv_shifazhan.setText(shifa);
  }

  public String getZhongdian() {
    return zhongdian=tv_zhongdianzhan.getText().toString();
  }

  public void setZhongdian(String zhongdian) {
    this.zhongdian = zhongdian;
    tv_zhongdianzhan.setText(zhongdian);
  }

  /**
   * Reads et_danhao's text on each call. setDahao does not update et_danhao.
   */
  public String getDahao() {
    return dahao=et_danhao.getText().toString();
  }

  public void setDahao(String dahao) {
    this.dahao = dahao;
  }
}
