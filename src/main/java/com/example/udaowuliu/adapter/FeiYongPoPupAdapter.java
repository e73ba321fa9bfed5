/*
 * Shows a cost breakdown for each route. Each row takes its label from routeLabel and its route id
 * from routeWayIds at the same index, then parses the jiSuanData JSON text again on every bind to
 * find that route's entry under data.yd. That entry's fields, other than "total", become
 * FeiYongPopupBean name/value pairs that feed a nested horizontal list through
 * FeiYongPoPupAdapter1. Both lists are read by position, so routeLabel needs at least as many
 * entries as routeWayIds.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.FeiYongPopupBean;
import com.example.udaowuliu.views.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeiYongPoPupAdapter extends RecyclerView.Adapter<FeiYongPoPupAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor replaces these empty lists with the caller's own list references.
     */
    List<String> routeWayIds = new ArrayList<>();
    List<String> routeLabel = new ArrayList<>();
    /**
     * Kept as raw text rather than a parsed object, so each onBindViewHolder call parses it again.
     */
    String jiSuanData;

    public FeiYongPoPupAdapter(Context context, List<String> routeWayIds, List<String> routeLabel, String jiSuanData) {
        this.context = context;
        this.routeWayIds = routeWayIds;
        this.routeLabel = routeLabel;
        this.jiSuanData = jiSuanData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FeiYongPoPupAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.feiyong_popup_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.tv_name.setText(routeLabel.get(i));
        List<FeiYongPopupBean> feiYongPopupBeanList = new ArrayList<>();
        try {
            JSONObject re = new JSONObject(jiSuanData);
            // Only a response whose "code" is 1 yields pairs; any other code still installs the
            // nested adapter, but with an empty list.
            if (re.getInt("code") == 1) {
                JSONObject yd = re.getJSONObject("data").getJSONObject("yd");
                Iterator iterator2 = yd.keys();

                while (iterator2.hasNext()) {
                    String s = (String) iterator2.next();
                    // Keys are matched to this row's route id by exact string equality, so a route
                    // with no matching key gets an empty inner list.
                    if (s.equals(routeWayIds.get(i))) {
                        JSONObject yds = re.getJSONObject("data").getJSONObject("yd").getJSONObject(s);
                        Iterator iterator3 = yds.keys();
                        while (iterator3.hasNext()) {
                            String s1 = (String) iterator3.next();
                            // The "total" key is skipped, so only the other fields of the route
                            // entry become pairs.
                            if (!s1.equals("total")) {
                                FeiYongPopupBean feiYongPopupBean = new FeiYongPopupBean();
                                feiYongPopupBean.setName(s1);
                                // getDouble accepts numbers and numeric strings, and appending ""
                                // gives Java's double text, so 12 shows as "12.0" and 3.5 stays
                                // "3.5".
                                feiYongPopupBean.setTotal(re.getJSONObject("data").getJSONObject("yd").getJSONObject(s).getDouble(s1) + "");
                                feiYongPopupBeanList.add(feiYongPopupBean);
                            }
                        }
                    }
                }

            }
            // A new nested adapter and layout manager are created on every bind, replacing
            // whatever a recycled view held before.
            FeiYongPoPupAdapter1 feiYongPoPupAdapter1 = new FeiYongPoPupAdapter1(context, feiYongPopupBeanList);
            viewHolder.recl.setLayoutManager(new MyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
            viewHolder.recl.setAdapter(feiYongPoPupAdapter1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows routeWayIds alone.
        return routeWayIds.size();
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
        TextView tv_name;
        RecyclerView recl;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            recl = itemView.findViewById(R.id.recl);
        }
    }
}
