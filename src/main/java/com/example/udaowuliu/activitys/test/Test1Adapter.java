/*
 * Binds waybill rows to a RecyclerView and shows, in each row, a countdown that updates every
 * second toward a deadline taken from a parallel list of epoch-millisecond values. addData swaps
 * in both lists and starts one background thread. Once a second, that thread posts a pass to the
 * main thread, and the pass updates every bound holder through updateTime. onBindViewHolder stores
 * each holder's deadline and adds the holder to that shared set, so the timer refreshes only
 * holders bound since the last addData. An attach-state listener on the RecyclerView stops the
 * thread when the list leaves the window and restarts it through addData when it returns.
 */
package com.example.udaowuliu.activitys.test;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.YunDanListBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class Test1Adapter extends RecyclerView.Adapter<Test1Adapter.ViewHolder> {

    //数据源
     List<YunDanListBean.DataDTO.DataDT1> dataDTOS = new ArrayList<>();
    Context context;
    OnItem onItem;
    /**
     * Deadlines in epoch milliseconds, read by position alongside dataDTOS, so it needs at least
     * as many entries as dataDTOS has items.
     */
    List<Long> mItemList = new ArrayList<>();
    /**
     * Holders bound since the last addData. The timer walks this set, and a recycled holder
     * appears in it only once, with its deadline overwritten when it is rebound.
     */
    private Set<ViewHolder> mHolders = new HashSet<>();
    private ScheduledExecutorService mExecutorService;
    /**
     * The executor thread only posts here, so every TextView update and every read of mHolders
     * happens on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());


   /**
    * Only stores the lists. No timer runs until addData is called, and the attach listener
    * restarts the timer only after it exists and has been shut down.
    */
   public  Test1Adapter(Context context, List<YunDanListBean.DataDTO.DataDT1> dataDTOS, List<Long> mItemList){
       this.context = context;
       this.dataDTOS = dataDTOS;
       this.mItemList = mItemList ;
   }

    //添加数据源
   public void addData(List<YunDanListBean.DataDTO.DataDT1> dataDTOS, List<Long> mItemList){
       this.dataDTOS = dataDTOS;
       this.mItemList = mItemList ;
       // A fresh set drops holders bound against the old lists; notifyDataSetChanged below rebinds
       // the visible rows and refills it.
       mHolders = new HashSet<>();
       if (mExecutorService != null) {
           // Stops the previous timer so that at most one countdown thread exists per adapter.
           mExecutorService.shutdownNow();
       }
       // A single-thread scheduled executor with a named thread, ticking from 0 ms every 1000 ms.
       mExecutorService = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {

           public Thread newThread(Runnable r) {
               Thread thread = new Thread(r);

               thread.setName("countdown");
               return thread;
           }

       });

       //每秒刷新一次所有已绑定条目的倒计时
       mExecutorService.scheduleAtFixedRate(new Runnable() {

           public void run() {
               mHandler.post(new Runnable() {
                   public void run() {
                       for (ViewHolder viewHolder: mHolders) {
                           updateTime(viewHolder, viewHolder.getTime());
                       }
                   }
               });
           }

       }, 0, 1000, TimeUnit.MILLISECONDS);
       // Forces a full rebind so each visible holder picks up its deadline from the new mItemList.
       notifyDataSetChanged();
    }


    //创建ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.test1_adapter, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

            holder.tv_danhao.setText("" + dataDTOS.get(position).getWay_number());
            holder.tv_huokuan.setText(UtilBox.removeZero("" + dataDTOS.get(position).getWay_cod()));
            holder.tv_name.setText("" + dataDTOS.get(position).getWay_shr());
            holder.tv_jianshu.setText(dataDTOS.get(position).getWay_num() + "件");
            holder.tv_daoda.setText("" + dataDTOS.get(position).getWay_unload());
            holder.tv_huoming.setText("" + dataDTOS.get(position).getWay_name());
            holder.tv_yunfei.setText(UtilBox.removeZero("" + dataDTOS.get(position).getFooting()));

            // The deadline is stored before the holder joins mHolders, so the next tick reads this
            // position's value and not the one from the holder's previous position.
            holder.setTime(mItemList.get(position));
            mHolders.add(holder);
            // Fills the countdown at once instead of waiting up to a second for the next tick.
            updateTime(holder, mItemList.get(position));
            //设置iteView的点击事件
            holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured at bind time; type 1 reports a tap on the number area
                    // and type 2 a tap on the whole row.
                    onItem.onitemclick(position,1);
                }
            });
            holder.ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItem.onitemclick(position,2);
                }
            });
    }

    //总的条目
    @Override
    public int getItemCount() {
        return dataDTOS.size();
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    //列表离开窗口（页面关闭）时停掉倒计时线程，回到窗口时重新开始
    private final View.OnAttachStateChangeListener mAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // Restarts only a timer that addData created and a detach then shut down. Calling
            // addData with the same lists rebuilds the executor and rebinds.
            if (mExecutorService != null && mExecutorService.isShutdown()) {
                addData(dataDTOS, mItemList);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (mExecutorService != null) {
                mExecutorService.shutdownNow();
            }
        }
    };

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(mAttachListener);
        // The attach callback does not fire for a window the view is already in, so the state is
        // checked here and the restart is run directly.
        if (recyclerView.isAttachedToWindow()) {
            mAttachListener.onViewAttachedToWindow(recyclerView);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(mAttachListener);
        // Stops the timer even if the view is still in a window, since the adapter no longer
        // belongs to it.
        mAttachListener.onViewDetachedFromWindow(recyclerView);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private void updateTime(ViewHolder viewHolder, long time) {

        // Converts the deadline into whole seconds left. Integer division truncates, so 5,500 ms
        // left shows 5, while 900 ms left gives 0 and takes the Time up branch, just like any past
        // deadline.
        time = (time - System.currentTimeMillis()) / 1000;

        if (time <= 0) {
            String content = "Time up";
            viewHolder.tv_1.setText(content);
            return;
        }

        String content = "剩下" + time + "秒";

        viewHolder.tv_1.setText(content);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_danhao;
        TextView tv_danhao,tv_huokuan,tv_name,tv_jianshu,tv_daoda,tv_huoming,tv_yunfei,tv_1;
        LinearLayout ll_main;
        /**
         * Deadline in epoch milliseconds for the position this holder last bound, read by the
         * timer on each tick.
         */
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }


        public ViewHolder(View itemView) {
            super(itemView);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_huoming = itemView.findViewById(R.id.tv_huoming);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_1 = itemView.findViewById(R.id.tv_1);
        }
    }
}
