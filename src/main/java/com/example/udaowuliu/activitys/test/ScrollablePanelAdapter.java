/*
 * Feeds a two-way scrolling grid. Row 0 holds titles from biaoTiList, column 0 holds each record's
 * way number with a selection icon from dataDTOS, and the other cells hold fields of the first
 * record in the matching neiRongList entry. Row and column counts are the list sizes plus one for
 * the header row and the first column. The three setters only swap references, so callers must
 * fill all three consistently before the grid draws. Tapping a way number or a content cell opens
 * OrderDetailsActivity with that record's way_number.
 */
package com.example.udaowuliu.activitys.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.OrderDetailsActivity;
import com.example.udaowuliu.bean.YunDanListBean;
import com.kelin.scrollablepanel.library.PanelAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScrollablePanelAdapter extends PanelAdapter {
    Context context;
    List<YunDanListBean.DataDTO.DataDT1> dataDTOS = new ArrayList<>();
    List<String> biaoTiList = new ArrayList<>();
    List<List<YunDanListBean.DataDTO.DataDT1>> neiRongList = new ArrayList<>();

    public ScrollablePanelAdapter(Context context) {
        this.context = context;
    }

    //有多少行
    @Override
    public int getRowCount() {
        // One extra row for the title row: 3 records give 4 rows.
        return dataDTOS.size()+1;
    }

    @Override
    public int getColumnCount() {
        // One extra column for the way-number column: 9 titles give 10 columns, which lines up
        // with content cases 1 to 9.
        return biaoTiList.size()+1;
    }
    //    行0 列0 为左上角
    //    列0 为运单号
    //    行0 为标题
    //    其余为内容
    private static final int DANHAO_TYPE = 0; //运单号
    private static final int BIAOTI_TYPE = 1; //标题
    private static final int NEIRONG_TYPE = 2;//内容
    private static final int TITLE_TYPE = 3;//左上角

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int row, int column) {
        // The literal cases match the constants: 0 is DANHAO_TYPE, 1 is BIAOTI_TYPE and 3 is
        // TITLE_TYPE. NEIRONG_TYPE (2) goes to default.
        switch (getItemViewType(row, column)) {
            case 0: {
                DanHaoViewHolder danHaoViewHolder = (DanHaoViewHolder) holder;
//                设置值
                setDanHaoView(row,danHaoViewHolder);

                break;
            }
            case 1: {
                BiaoTiViewHolder biaoTiViewHolder = (BiaoTiViewHolder) holder;
//                设置值
                setBiaoTiView(column,biaoTiViewHolder);
                break;
            }case 3: {

                // The top-left cell is not bound, so its holder shows whatever its layout holds.
                break;
            }
            default: {
                NeiRongViewHolder neiRongViewHolder = (NeiRongViewHolder) holder;
//                设置值
                setNeiRongView(row,column,neiRongViewHolder);
                break;
            }
        }
    }
    private void setDanHaoView(int position, DanHaoViewHolder danHaoViewHolder) {
        // Grid row 1 is record 0. Column 0 reaches here only for rows above 0, because
        // getItemViewType sends (0,0) to TITLE_TYPE.
        YunDanListBean.DataDTO.DataDT1 dt1 = dataDTOS.get(position-1);
        if (dt1 != null && position>0) {
            danHaoViewHolder.tv_danhao.setText(dt1.getWay_number());

            // B equal to 1 means selected, and the icon is redrawn from it on every bind.
            if (dt1.getB() == 1) {
                danHaoViewHolder.iv_1.setImageResource(R.mipmap.select2);
            } else {
                danHaoViewHolder.iv_1.setImageResource(R.mipmap.select_no2);
            }

            // The toggle writes B on the bean itself, not on the holder, so the choice survives
            // recycling and is read back on the next bind.
            danHaoViewHolder.iv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dt1.getB() == 1) {
                        dt1.setB(0);
                        danHaoViewHolder.iv_1.setImageResource(R.mipmap.select_no2);
                    } else {
                        dt1.setB(1);
                        danHaoViewHolder.iv_1.setImageResource(R.mipmap.select2);
                    }
                }
            });
            danHaoViewHolder.tv_danhao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context,  OrderDetailsActivity .class);
                    Bundle bundle = new Bundle();
                    // The "" + concatenation turns the way number into a String for the extra.
                    bundle.putString("way_number", "" + dt1.getWay_number());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }
    private void setBiaoTiView(int position, BiaoTiViewHolder biaoTiViewHolder) {
        // Column 1 shows title index 0, so titles map to columns shifted by one.
        String biaoti = biaoTiList.get(position-1);
        if (biaoti != null && position>0) {
            biaoTiViewHolder.tv_biaoti.setText(biaoti);
        }
    }
    private void setNeiRongView(int row, int column, NeiRongViewHolder neiRongViewHolder) {
        // Content row r reads neiRongList entry r-1 and uses only that entry's first element; the
        // column then chooses which field to show.
        List<YunDanListBean.DataDTO.DataDT1> dataDT =  neiRongList.get(row-1);
        YunDanListBean.DataDTO.DataDT1 dataDT1 = dataDT.get(0);
        if (dataDT1 != null) {

            // Columns 1 to 9 each show one field as text. Any other column sets no text.
            switch (column){
                case 1:
                    neiRongViewHolder.tv_neirong.setText(""+dataDT1.getWay_delivery());
                    break;
                case 2:
                    neiRongViewHolder.tv_neirong.setText(""+dataDT1.getWay_unload());
                    break;
                case 3:
                    neiRongViewHolder.tv_neirong.setText(""+dataDT1.getWay_name());
                    break;
                case 4:
                    neiRongViewHolder.tv_neirong.setText(""+dataDT1.getWay_shr());
                    break;
                case 5:
                    neiRongViewHolder.tv_neirong.setText(""+dataDT1.getWay_num());
                    break;
                case 6:
                    neiRongViewHolder.tv_neirong.setText(""+dataDT1.getWay_weight());
                    break;
                case 7:
                    neiRongViewHolder.tv_neirong.setText(""+dataDT1.getWay_volume());
                    break;
                case 8:
                    neiRongViewHolder.tv_neirong.setText(""+dataDT1.getWay_freight());
                    break;
                case 9:
                    neiRongViewHolder.tv_neirong.setText(""+dataDT1.getWay_cod());
                    break;
            }
            neiRongViewHolder.tv_neirong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OrderDetailsActivity .class);
                    Bundle bundle = new Bundle();
                    // Tapping a content cell opens the same details screen as tapping the way
                    // number in that row.
                    bundle.putString("way_number", "" + dataDT1.getWay_number());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int row, int column) {
        // The corner test must come first; otherwise (0,0) would match column 0 and be typed as a
        // way-number cell.
        if (column == 0 && row == 0) {
            return TITLE_TYPE;
        } else if (column == 0) {
            return DANHAO_TYPE;
        } else if (row == 0) {
            return BIAOTI_TYPE;
        } else {
            return NEIRONG_TYPE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Any unknown view type falls back to a content cell.
        switch (viewType) {
            case DANHAO_TYPE:
                return new DanHaoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.test_danhao_adapter, parent, false));
            case BIAOTI_TYPE:
                return new BiaoTiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.test_biaoti_adapter, parent, false));
            case NEIRONG_TYPE:
                return new NeiRongViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.test_neirong_adapter, parent, false));
            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.test_title_adapter, parent, false));
            default:
                return new NeiRongViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.test_neirong_adapter, parent, false));
        }
    }



    /**
     * The setters store the caller's list as given, and nothing here tells the grid to redraw.
     */
    public void setBiaoTiList(List<String> biaoTiList){
        this.biaoTiList = biaoTiList;
    }
    public void setDanHao(List<YunDanListBean.DataDTO.DataDT1>dataDTOS){
        this.dataDTOS = dataDTOS;
    }
    public void setNeiRongList(List<List<YunDanListBean.DataDTO.DataDT1>> neiRongList){
        this.neiRongList = neiRongList;
    }

    /**
     * Holds the single text view of a title-row cell.
     */
    private static class BiaoTiViewHolder extends RecyclerView.ViewHolder {
        TextView tv_biaoti;

        public BiaoTiViewHolder(View itemView) {
            super(itemView);
            tv_biaoti = itemView.findViewById(R.id.tv_biaoti);
        }
    }
    /**
     * Holds the single text view of a content cell.
     */
    private static class NeiRongViewHolder extends RecyclerView.ViewHolder {
        TextView tv_neirong;

        public NeiRongViewHolder(View itemView) {
            super(itemView);
            tv_neirong = itemView.findViewById(R.id.tv_neirong);
        }
    }

    /**
     * Holds the way-number text and the selection icon for a column-0 cell.
     */
    private static class DanHaoViewHolder extends RecyclerView.ViewHolder {
        TextView tv_danhao;
        ImageView   iv_1  ;
        public DanHaoViewHolder(View itemView) {
            super(itemView);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            iv_1 = itemView.findViewById(R.id.iv_1);
        }
    }




    /**
     * Inflated only for the top-left cell, and its text view is never written here.
     */
    private static class TitleViewHolder extends RecyclerView.ViewHolder {

        public  TextView tv_title;
        public TitleViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
