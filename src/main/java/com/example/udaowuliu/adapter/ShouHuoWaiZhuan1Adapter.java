/*
 * Builds rows for ShouHuoWaiZhuanBean records that show fixed details, a check icon and three
 * EditText fields whose edits are written straight back into the item objects. An icon tap both
 * reports code 3 to OnItem and flips the item's getB() between 0 and 1 in the adapter itself
 * before redrawing. A recycled holder can be rebound to a different item, so each EditText keeps
 * its current TextWatcher in its view tag. Binding removes the old watcher, loads the item's text,
 * then attaches a fresh watcher tied to the new position. Callers read the typed values from the
 * same list objects they passed in.
 */
package com.example.udaowuliu.adapter;

import android.annotation.SuppressLint;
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

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ShouHuoWaiZhuanBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class ShouHuoWaiZhuan1Adapter extends RecyclerView.Adapter<ShouHuoWaiZhuan1Adapter.ViewHolder> {
    List<ShouHuoWaiZhuanBean.DataDTO.DataDT1> dataDT1List1 = new ArrayList<>();
    public void addData(List<ShouHuoWaiZhuanBean.DataDTO.DataDT1> dataDT1List1) {
        this.dataDT1List1 = dataDT1List1;
        notifyDataSetChanged();

    }

    Context context;

    public ShouHuoWaiZhuan1Adapter(Context context, List<ShouHuoWaiZhuanBean.DataDTO.DataDT1> dataDT1List1) {
        this.context = context;
        this.dataDT1List1 = dataDT1List1;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.shouhuo_waizhuan1_adapter, parent, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder( ViewHolder holder,  int position) {
        // A getB() of 0 shows select_no; any other value shows select.
        if (dataDT1List1.get(position).getB()==0){
            holder.iv_1.setImageResource(R.mipmap.select_no);
        }else {
            holder.iv_1.setImageResource(R.mipmap.select);
        }
        // Only a freight type of "1" makes et_waizhuan_shouru editable; any other value makes
        // et_waizhuan_zhichu editable instead. Exactly one of the two amount fields is open on
        // each row.
        if (dataDT1List1.get(position).getWay_freight_type().equals("1")) {
            holder.et_waizhuan_shouru.setEnabled(true);
            holder.et_waizhuan_zhichu.setEnabled(false);
        } else {
            holder.et_waizhuan_shouru.setEnabled(false);
            holder.et_waizhuan_zhichu.setEnabled(true);
        }

        holder.tv_danhao.setText(dataDT1List1.get(position).getWay_number()+"");
        holder.tv_shifa.setText(dataDT1List1.get(position).getWay_receiving()+"");
        holder.tv_zhongdian.setText(dataDT1List1.get(position).getWay_unload()+"");
        holder.tv_huopin.setText(dataDT1List1.get(position).getWay_name()+"");
        holder.tv_shuliang.setText(dataDT1List1.get(position).getWay_num()+"");
        // Both amounts go through UtilBox.removeZero after string conversion. The quantity is
        // shown without a suffix here.
        holder.tv_yunfei.setText(UtilBox.removeZero(dataDT1List1.get(position).getFooting()+""));
        holder.tv_huokuan.setText(UtilBox.removeZero(dataDT1List1.get(position).getWay_cod()+""));
        // The long literal makes the product long. A value like 1,700,000,000 becomes
        // 1,700,000,000,000 instead of wrapping around as int arithmetic would.
        long ts=dataDT1List1.get(position).getCreatetime()*1000L;
        holder.tv_xiadan_shijian.setText(UtilBox.getDataStr(ts, "yyyy-MM-dd HH:mm"));
        // Joins two fields with a colon: "A" and "123" display as "A:123".
        holder.tv_xingming.setText(dataDT1List1.get(position).getWay_shr()+":"+dataDT1List1.get(position).getWay_consignee_tel());



        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
            }
        });

        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first, so it sees getB() as it was before the flip. After it,
                // 0 becomes 1 and any other value becomes 0, and every row is redrawn.
                onItem.onitemclick(position,3);
                if (dataDT1List1.get(position).getB() == 0) {
                    dataDT1List1.get(position).setB(1);
                } else {
                    dataDT1List1.get(position).setB(0);
                }
                notifyDataSetChanged();
            }
        });
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 2);

            }
        });

        // The watcher left from this holder's previous bind must be removed. Otherwise the setText
        // below would fire it and write this item's text into the earlier item, and later edits
        // would keep updating the earlier position too.
        if (holder.et_waizhuan_shouru.getTag() instanceof TextWatcher) {
            holder.et_waizhuan_shouru.removeTextChangedListener((TextWatcher) holder.et_waizhuan_shouru.getTag());
        }
        // The text is set before the new watcher is attached, so loading the stored value is not
        // written back into the item.
        holder.et_waizhuan_shouru.setText(dataDT1List1.get(position).getInto_amount());
        TextWatcher watcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "." is ignored. A leading "." gets a "0" in front, and that insert
                // re-enters this method with the new text. A value ending in "." is not stored
                // yet. Typing ".5" stores "0.5", while "12." leaves the old value until the next
                // digit makes "12.3". Clearing the field stores "".
                if (!s.toString().equals(".")) {

                    if (s.toString().startsWith(".")) {
                        s.insert(0, "0");
                    }
                    if (!s.toString().endsWith(".")) {
                        dataDT1List1.get(position).setInto_amount(s.toString());

                    }
                }
            }
        };
        holder.et_waizhuan_shouru.addTextChangedListener(watcher1);
        // The tag records this watcher so that the next bind of this holder can find and remove
        // it.
        holder.et_waizhuan_shouru.setTag(watcher1);


        if (holder.et_waizhuan_zhichu.getTag() instanceof TextWatcher) {
            holder.et_waizhuan_zhichu.removeTextChangedListener((TextWatcher) holder.et_waizhuan_zhichu.getTag());
        }
        // Same remove-load-attach order as the first amount field, for the out amount.
        holder.et_waizhuan_zhichu.setText(dataDT1List1.get(position).getOut_amount());
        TextWatcher watcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Applies the same "." filtering as the first amount field, but writes through
                // setOut_amount.
                if (!s.toString().equals(".")) {

                    if (s.toString().startsWith(".")) {
                        s.insert(0, "0");
                    }
                    if (!s.toString().endsWith(".")) {
                        dataDT1List1.get(position).setOut_amount(s.toString());

                    }
                }
            }
        };
        holder.et_waizhuan_zhichu.addTextChangedListener(watcher2);
        holder.et_waizhuan_zhichu.setTag(watcher2);

        if (holder.et_tongxing_danhao.getTag() instanceof TextWatcher) {
            holder.et_tongxing_danhao.removeTextChangedListener((TextWatcher) holder.et_tongxing_danhao.getTag());
        }
        // The same tag-based watcher swap is used for the third field.
        holder.et_tongxing_danhao.setText(dataDT1List1.get(position).getPeer_number());
        TextWatcher watcher3 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Unfiltered: every change, including an emptied field, is stored exactly as
                // typed.
                dataDT1List1.get(position).setPeer_number(s.toString());
            }
        };
        holder.et_tongxing_danhao.addTextChangedListener(watcher3);
        holder.et_tongxing_danhao.setTag(watcher3);
    }

    @Override
    public int getItemCount() {
        return dataDT1List1.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
    /**
     * Finds every child view once when the holder is created; the EditText tags then carry each
     * field's watcher from one bind to the next.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_danhao;
        TextView tv_danhao  ,tv_shifa, tv_zhongdian,tv_huopin,tv_shuliang,tv_yunfei , tv_huokuan,tv_xingming,tv_xiadan_shijian;
        ImageView iv_1;
        EditText et_waizhuan_shouru,et_waizhuan_zhichu,et_tongxing_danhao;
        LinearLayout ll_main;
        public ViewHolder( View itemView) {
            super(itemView);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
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
            et_waizhuan_shouru = itemView.findViewById(R.id.et_waizhuan_shouru);
            et_waizhuan_zhichu = itemView.findViewById(R.id.et_waizhuan_zhichu);
            et_tongxing_danhao = itemView.findViewById(R.id.et_tongxing_danhao);
            ll_main = itemView.findViewById(R.id.ll_main);
        }
    }
}
