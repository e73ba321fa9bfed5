/*
 * Lists YinHangKaListBean.DataDTO.YhkDTO entries in the yinhangka_bottom_adapter layout, one
 * tappable label per entry, and reports taps to the OnItem set through setOnItem. There is no
 * addData: the list passed to the constructor is the only source, so changes must be made to that
 * same list object and followed by a notify call.
 */
package com.example.udaowuliu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.YinHangKaListBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class YinHangKaBottomAdapter extends RecyclerView.Adapter<YinHangKaBottomAdapter.ViewHolder> {
    OnItem onItem;
    Context context;
     List<YinHangKaListBean.DataDTO.YhkDTO> yhkDTOList=new ArrayList<>();
    public YinHangKaBottomAdapter(Context context, List<YinHangKaListBean.DataDTO.YhkDTO> yhkDTOList){
        this.context = context;
        this.yhkDTOList=yhkDTOList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yinhangka_bottom_adapter,parent,false));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The label is getKhh followed by the last four characters of the card number in
        // parentheses. With "123456789" (length 9), substring(5) gives "6789". The card number
        // must be non-null and at least four characters long, or substring throws.
        holder.tv_name.setText(yhkDTOList.get(position).getKhh()+"("+yhkDTOList.get(position).getCardnumber().substring(yhkDTOList.get(position).getCardnumber().length()-4)+")");

        holder.rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // Every tap reports code 1 with the position captured at bind time. onItem must be set
            // beforehand.
            onItem.onitemclick(position,1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return yhkDTOList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_1;
        TextView tv_name;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_1=itemView.findViewById(R.id.rl_1);
            tv_name=itemView.findViewById(R.id.tv_name);
        }
    }

    public void setOnItem(OnItem item){
        this.onItem=item;
    }
}
