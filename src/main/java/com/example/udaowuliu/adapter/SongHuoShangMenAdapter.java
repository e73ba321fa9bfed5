/*
 * Shows a list of waybill rows and writes fee edits from the user straight back into the row
 * objects. Each row has a selection icon, read-only order details and four editable fee boxes. The
 * adapter holds the caller's list itself, so the caller can later read the updated fees from the
 * same item objects. On each bind, every fee box drops the watcher attached on its previous bind,
 * loads the item's stored value, then gets a fresh watcher for the new position. Taps are not
 * handled here; each is passed to the OnItem callback with the position and a code for the tapped
 * view.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.SongHuoShangMenBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class SongHuoShangMenAdapter extends RecyclerView.Adapter<SongHuoShangMenAdapter.ViewHolder> {
    List<SongHuoShangMenBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    Context context;
    OnItem onItem;
    /**
     * When 0, the unloading fee box (et_xiehuo) is editable on every row, and any other value
     * disables it. It is only read during binding, so a change shows only after addData or a
     * rebind.
     */
    int fenTanType;

    public SongHuoShangMenAdapter(Context context, List<SongHuoShangMenBean.DataDTO.DataDT1> dataDT1s, int fenTanType) {
        this.context = context;
        this.dataDT1s = dataDT1s;
        this.fenTanType = fenTanType;
    }

    /**
     * Replaces the list reference rather than appending, and resets fenTanType;
     * notifyDataSetChanged then rebinds every visible row. The list must not be null, because
     * getItemCount calls size() on it.
     */
    public void addData(List<SongHuoShangMenBean.DataDTO.DataDT1> dataDT1s, int fenTanType) {
        this.dataDT1s = dataDT1s;
        this.fenTanType = fenTanType;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SongHuoShangMenAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SongHuoShangMenAdapter.ViewHolder viewHolder = new SongHuoShangMenAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.songhuo_shangmen_adapter, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SongHuoShangMenAdapter.ViewHolder holder, int position) {
        // The icon shows select_no only when getB() is exactly 0; any other value shows the
        // selected icon.
        if (dataDT1s.get(position).getB() == 0) {
            holder.iv_1.setImageResource(R.mipmap.select_no);
        } else {
            holder.iv_1.setImageResource(R.mipmap.select);
        }
        // Both branches set the enabled state because holders are recycled, so a reused row must
        // not keep the state of the row it showed before.
        if (fenTanType == 0) {
            holder.et_xiehuo.setEnabled(true);
        } else {
            holder.et_xiehuo.setEnabled(false);
        }
        holder.tv_danhao.setText("" + dataDT1s.get(position).getWay_number());
        holder.tv_shifa.setText("" + dataDT1s.get(position).getWay_receiving());
        holder.tv_zhongdian.setText("" + dataDT1s.get(position).getWay_unload());
        holder.tv_huopin.setText("" + dataDT1s.get(position).getWay_name());
        holder.tv_shuliang.setText("" + dataDT1s.get(position).getWay_num());
        holder.tv_yunfei.setText(UtilBox.removeZero("" + dataDT1s.get(position).getFooting()));
        holder.tv_huokuan.setText(UtilBox.removeZero("" + dataDT1s.get(position).getWay_cod()));
        // Multiplying by 1000L scales the stored time in long arithmetic before formatting; for
        // example 1600000000 becomes 1600000000000, which does not fit in an int.
        long time = dataDT1s.get(position).getCreatetime() * 1000L;
        holder.tv_xiadan_shijian.setText(UtilBox.getDataStr(time, "yyyy-MM-dd HH:mm"));
        holder.tv_xingming.setText(dataDT1s.get(position).getWay_shr() + ":" + dataDT1s.get(position).getWay_consignee_tel());
        // The three listeners send codes 1, 2 and 3 for the order-number area, the selection icon
        // and the whole row. setOnItem must be called before any tap, since onItem is used without
        // a check.
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
            }
        });
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 2);
            }
        });
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 3);
            }
        });
        // The old watcher must come off before the setText below. Otherwise loading this item's
        // fee would fire it and write the value into whichever item this holder showed before.
        if (holder.et_shanglou.getTag() instanceof TextWatcher) {
            holder.et_shanglou.removeTextChangedListener((TextWatcher) holder.et_shanglou.getTag());
        }
        // The new watcher is attached only after this call, so loading the stored text does not
        // write back into the model.
        holder.et_shanglou.setText(dataDT1s.get(position).getUpstairs_fee());
        TextWatcher tw1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A lone "." is not stored, so the item keeps its previous fee until a digit
                // follows; empty text is stored as an empty string.
                if (!s.toString().equals(".")) {
                    //首位输入"."将被转换成"0."
                    if (s.toString().startsWith(".")) {
                        // Changing s here calls afterTextChanged again on this same watcher. The
                        // second pass sees a leading "0", so it skips this branch and the
                        // recursion stops after one extra call. Example: ".5" becomes "0.5" in the
                        // box and "0.5" is stored.
                        s.insert(0, "0");
                    }
                    if (!s.toString().endsWith(".")) {
                        dataDT1s.get(position).setUpstairs_fee(s.toString());
                    } else {
                        // A trailing dot is dropped only from the stored value, not from the box.
                        // For example "12." stays on screen but "12" is stored, so a half-typed
                        // decimal never reaches the model.
                        dataDT1s.get(position).setUpstairs_fee(s.toString().substring(0, s.length() - 1));
                    }
                }
            }
        };
        holder.et_shanglou.addTextChangedListener(tw1);
        // The tag keeps this watcher so the next bind of the same holder can find and remove it.
        holder.et_shanglou.setTag(tw1);

        if (holder.et_xiehuo.getTag() instanceof TextWatcher) {
            holder.et_xiehuo.removeTextChangedListener((TextWatcher) holder.et_xiehuo.getTag());
        }
        // Same remove, load, attach sequence as the upstairs fee, writing into unloading_fee. The
        // watcher is attached even when fenTanType has disabled the box.
        holder.et_xiehuo.setText(dataDT1s.get(position).getUnloading_fee());
        TextWatcher tw2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!s.toString().equals(".")) {
                    //首位输入"."将被转换成"0."
                    if (s.toString().startsWith(".")) {
                        s.insert(0, "0");
                    }
                    if (!s.toString().endsWith(".")) {
                        dataDT1s.get(position).setUnloading_fee(s.toString());
                    } else {
                        dataDT1s.get(position).setUnloading_fee(s.toString().substring(0, s.length() - 1));
                    }
                }
            }
        };
        holder.et_xiehuo.addTextChangedListener(tw2);
        holder.et_xiehuo.setTag(tw2);
        if (holder.et_cangchu.getTag() instanceof TextWatcher) {
            holder.et_cangchu.removeTextChangedListener((TextWatcher) holder.et_cangchu.getTag());
        }
        // Same sequence for the storage charge.
        holder.et_cangchu.setText(dataDT1s.get(position).getStorage_charge());
        TextWatcher tw3 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!s.toString().equals(".")) {
                    //首位输入"."将被转换成"0."
                    if (s.toString().startsWith(".")) {
                        s.insert(0, "0");
                    }
                    if (!s.toString().endsWith(".")) {
                        dataDT1s.get(position).setStorage_charge(s.toString());
                    } else {
                        dataDT1s.get(position).setStorage_charge(s.toString().substring(0, s.length() - 1));
                    }
                }
            }
        };
        holder.et_cangchu.addTextChangedListener(tw3);
        holder.et_cangchu.setTag(tw3);
        if (holder.et_paisong.getTag() instanceof TextWatcher) {
            holder.et_paisong.removeTextChangedListener((TextWatcher) holder.et_paisong.getTag());
        }
        // Same sequence for the delivery fee, the last of the four boxes.
        holder.et_paisong.setText(dataDT1s.get(position).getDelivery_fee());
        TextWatcher tw4 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!s.toString().equals(".")) {
                    //首位输入"."将被转换成"0."
                    if (s.toString().startsWith(".")) {
                        s.insert(0, "0");
                    }
                    if (!s.toString().endsWith(".")) {
                        dataDT1s.get(position).setDelivery_fee(s.toString());
                    } else {
                        dataDT1s.get(position).setDelivery_fee(s.toString().substring(0, s.length() - 1));
                    }
                }
            }
        };
        holder.et_paisong.addTextChangedListener(tw4);
        holder.et_paisong.setTag(tw4);
    }

    @Override
    public int getItemCount() {
        return dataDT1s.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Holds the row's views, found once in the constructor so every rebind of this holder reuses
     * them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_danhao;
        ImageView iv_1;
        TextView tv_danhao;
        TextView tv_shifa;
        TextView tv_zhongdian;
        TextView tv_huopin;
        TextView tv_shuliang;
        TextView tv_yunfei;
        TextView tv_huokuan;
        TextView tv_xiadan_shijian;
        TextView tv_xingming;
        EditText et_shanglou;
        EditText et_xiehuo;
        EditText et_cangchu;
        EditText et_paisong;
        LinearLayout ll_main;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            ll_main = itemView.findViewById(R.id.ll_main);
            iv_1 = itemView.findViewById(R.id.iv_1);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_shifa = itemView.findViewById(R.id.tv_shifa);
            tv_zhongdian = itemView.findViewById(R.id.tv_zhongdian);
            tv_huopin = itemView.findViewById(R.id.tv_huopin);
            tv_shuliang = itemView.findViewById(R.id.tv_shuliang);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
            tv_xingming = itemView.findViewById(R.id.tv_xingming);
            tv_xiadan_shijian = itemView.findViewById(R.id.tv_xiadan_shijian);
            et_shanglou = itemView.findViewById(R.id.et_shanglou);
            et_xiehuo = itemView.findViewById(R.id.et_xiehuo);
            et_cangchu = itemView.findViewById(R.id.et_cangchu);
            et_paisong = itemView.findViewById(R.id.et_paisong);
        }
    }
}
