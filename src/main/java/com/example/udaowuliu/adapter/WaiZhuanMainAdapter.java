/*
 * Shows a list of waybill rows and reports taps to the registered OnItem, with one code for each
 * tapped area. Each row has a selection icon, read-only shipment fields and two editable fields.
 * onBindViewHolder fills a recycled row from the bean at its position. It also attaches fresh
 * TextWatchers that write edits straight back into that bean, so the caller reads typed values
 * from the same list it handed in. Selection lives in each bean's B field, which the icon click
 * flips before refreshing all rows.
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

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.SongHuoShangMenBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class WaiZhuanMainAdapter extends RecyclerView.Adapter<WaiZhuanMainAdapter.ViewHolder> {
    /**
     * Holds the caller's list itself rather than a copy, so edits written by the watchers and the
     * selection toggle are visible to whoever passed it in.
     */
    List<SongHuoShangMenBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    Context context;

    public WaiZhuanMainAdapter(Context context, List<SongHuoShangMenBean.DataDTO.DataDT1> dataDT1s) {
        this.context = context;
        this.dataDT1s = dataDT1s;
    }

    /**
     * Replaces the whole list rather than appending to it, then redraws every row.
     */
    public void addData(List<SongHuoShangMenBean.DataDTO.DataDT1> dataDT1s) {
        this.dataDT1s = dataDT1s;
        notifyDataSetChanged();
    }

    /**
     * Called with code 1 for the waybill number area, 2 for the selection icon and 3 for the rest
     * of the row, each with the row's position. It has to be set through setOnItem before the
     * first tap, since every listener calls it directly.
     */
    OnItem onItem;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.waizhuan_main_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // B of 0 means unselected; any other value draws the selected icon.
        if (dataDT1s.get(position).getB() == 0) {
            holder.iv_1.setImageResource(R.mipmap.select_no);
        } else {
            holder.iv_1.setImageResource(R.mipmap.select);
        }

        holder.tv_danhao.setText("" + dataDT1s.get(position).getWay_number());
        holder.tv_shifa.setText("" + dataDT1s.get(position).getWay_receiving());
        holder.tv_zhongdian.setText("" + dataDT1s.get(position).getWay_unload());
        holder.tv_huopin.setText("" + dataDT1s.get(position).getWay_name());
        holder.tv_shuliang.setText("" + dataDT1s.get(position).getWay_num());
        String yunfei = dataDT1s.get(position).getFooting() + "";
        yunfei = UtilBox.removeZero(yunfei);
        holder.tv_yunfei.setText(yunfei);

        //货款
        String wayCod = dataDT1s.get(position).getWay_cod() + "";
        wayCod = UtilBox.removeZero(wayCod);
        holder.tv_huokuan.setText(wayCod);

        // Multiplying by 1000L turns the seconds value into milliseconds in long arithmetic, so 60
        // becomes 60000 and large counts do not wrap the way an int product could.
        long millis = 1000L * dataDT1s.get(position).getCreatetime();
        String strDateFormate = UtilBox.getDataStr(millis, "yyyy-MM-dd HH:mm");
        holder.tv_xiadan_shijian.setText(strDateFormate);
        // Receiver name and phone are shown as one string joined by a colon.
        String shr = dataDT1s.get(position).getWay_shr() + ":" + dataDT1s.get(position).getWay_consignee_tel();
        holder.tv_xingming.setText(shr);
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 1);
            }
        });
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told first, while B still holds the old value; only then is B
                // flipped and every row redrawn so the icon follows.
                onItem.onitemclick(position, 2);
                if (dataDT1s.get(position).getB() == 0) {
                    dataDT1s.get(position).setB(1);
                } else {
                    dataDT1s.get(position).setB(0);
                }
                notifyDataSetChanged();
            }
        });
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 3);
            }
        });

        //外转支出
        if (holder.et_waizhuan_zhichu.getTag() instanceof TextWatcher) {
            holder.et_waizhuan_zhichu.removeTextChangedListener((TextWatcher) holder.et_waizhuan_zhichu.getTag());
        }
        // Text is set before the new watcher is added, so filling the field does not echo back
        // into the bean.
        holder.et_waizhuan_zhichu.setText("" + dataDT1s.get(position).getOut_amount());
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "." is not stored, so the bean keeps its last value until a digit
                // follows.
                if (s.toString().equals(".")) {
                    return;
                }
                // A leading dot gets a zero in front, so typing ".5" becomes "0.5". Changing the
                // Editable here runs this method again, which stores "0.5", and the outer call
                // then stores the same text once more.
                if (s.toString().startsWith(".")) {
                    s.insert(0, "0");
                }
                // A trailing dot such as "12." is not stored, leaving the earlier value "12" in
                // the bean until the next digit arrives.
                if (s.toString().endsWith(".")) {
                    return;
                }
                dataDT1s.get(position).setOut_amount(s.toString());
            }
        };
        holder.et_waizhuan_zhichu.addTextChangedListener(textWatcher);
        // The tag keeps this watcher so the next bind of this view can find and remove it.
        holder.et_waizhuan_zhichu.setTag(textWatcher);

        //同行单号
        if (holder.et_tongxing_danhao.getTag() instanceof TextWatcher) {
            holder.et_tongxing_danhao.removeTextChangedListener((TextWatcher) holder.et_tongxing_danhao.getTag());
        }
        holder.et_tongxing_danhao.setText(dataDT1s.get(position).getPeer_number());
        TextWatcher textWatcher3 = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                dataDT1s.get(position).setPeer_number(s.toString());
            }
        };
        holder.et_tongxing_danhao.addTextChangedListener(textWatcher3);
        holder.et_tongxing_danhao.setTag(textWatcher3);
    }

    @Override
    public int getItemCount() {
        return dataDT1s.size();
    }

    /**
     * Keeps the default id and view type; all rows share one layout.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Caches the row's views once per inflated layout, so binding does not search the view tree
     * again.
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
        TextView tv_xingming;
        TextView tv_xiadan_shijian;
        EditText et_waizhuan_zhichu;
        EditText et_tongxing_danhao;
        LinearLayout ll_main;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_danhao = (LinearLayout) itemView.findViewById(R.id.ll_danhao);
            iv_1 = (ImageView) itemView.findViewById(R.id.iv_1);
            tv_danhao = (TextView) itemView.findViewById(R.id.tv_danhao);
            tv_shifa = (TextView) itemView.findViewById(R.id.tv_shifa);
            tv_zhongdian = (TextView) itemView.findViewById(R.id.tv_zhongdian);
            tv_huopin = (TextView) itemView.findViewById(R.id.tv_huopin);
            tv_shuliang = (TextView) itemView.findViewById(R.id.tv_shuliang);
            tv_yunfei = (TextView) itemView.findViewById(R.id.tv_yunfei);
            tv_huokuan = (TextView) itemView.findViewById(R.id.tv_huokuan);
            tv_xingming = (TextView) itemView.findViewById(R.id.tv_xingming);
            tv_xiadan_shijian = (TextView) itemView.findViewById(R.id.tv_xiadan_shijian);
            et_waizhuan_zhichu = (EditText) itemView.findViewById(R.id.et_waizhuan_zhichu);
            et_tongxing_danhao = (EditText) itemView.findViewById(R.id.et_tongxing_danhao);
            ll_main = (LinearLayout) itemView.findViewById(R.id.ll_main);
        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
