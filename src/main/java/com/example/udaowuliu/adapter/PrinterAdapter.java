/*
 * Lists Bluetooth devices, one row per device, showing its name, its address and a button whose
 * text reflects whether the device is bonded and whether it matches the default printer address
 * saved through PrintUtil. The owning screen supplies the device list and a BluetoothAdapter
 * through the constructor or addData, and sets an OnItem with setOnItemClick. A tap on the button
 * reports action code 2 and a tap on the row reports action code 1, each with the row index.
 */
package com.example.udaowuliu.adapter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.PrintUtil;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class PrinterAdapter extends RecyclerView.Adapter<PrinterAdapter.ViewHolder> {
    Context context;
    /**
     * Holds the caller's device list directly, and the constructor and addData replace it.
     */
    List<BluetoothDevice> mDevices = new ArrayList<>();
    OnItem onItemClick;
    BluetoothAdapter bluetoothAdapter;

    /**
     * Replaces both the device list and the adapter reference, then redraws all rows.
     */
    public void addData(List<BluetoothDevice> mDevices, BluetoothAdapter bluetoothAdapter) {
        this.mDevices = mDevices;
        this.bluetoothAdapter = bluetoothAdapter;
        notifyDataSetChanged();
    }

    public PrinterAdapter(Context context, List<BluetoothDevice> mDevices, BluetoothAdapter bluetoothAdapter) {
        this.context = context;
        this.mDevices = mDevices;
        this.bluetoothAdapter = bluetoothAdapter;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.printer_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, final int position) {
        // A device may report no name or no address, so placeholder text is shown for null in
        // place of concatenating "null".
        if (mDevices.get(position).getName()==null){
            holder.tv_name.setText("未知设备");
        }else {
            holder.tv_name.setText(mDevices.get(position).getName()+"");
        }
        if (mDevices.get(position).getAddress()==null){
            holder.tv_num.setText("未知地址");
        }else {
            holder.tv_num.setText(mDevices.get(position).getAddress()+"");
        }

        // Bonded devices are split by address: a device whose address equals the saved default
        // address shows "已连接", and any other bonded device shows "已配对". Unbonded devices show
        // "未配对".
        if (mDevices.get(position).getBondState() == mDevices.get(position).BOND_BONDED) {
            // The saved address is the receiver of equals, so a null device address here simply
            // fails to match.
            if (PrintUtil.getDefaultBluethoothDeviceAddress(context).equals(mDevices.get(position).getAddress())) {
                holder.btn.setText("已连接");
            } else {
                holder.btn.setText("已配对");
            }
        } else {
            holder.btn.setText("未配对");
        }

        // The button and the row report different codes, 2 and 1, so the listener can tell a
        // connect action from a row tap. Both call onItemClick without a check, which means
        // setOnItemClick must run first.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onitemclick(position, 2);
            }
        });
        holder.rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDevices.size();
    }

    /**
     * Both overrides keep the defaults, giving one view type and no stable ids.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    public void setOnItemClick(OnItem onItem) {
        this.onItemClick = onItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_num, btn;
        RelativeLayout rl_1;

        /**
         * Finds the three text views and the row container once per inflated row.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            btn = (TextView) itemView.findViewById(R.id.btn);
            rl_1 = (RelativeLayout) itemView.findViewById(R.id.rl_1);
        }
    }

}
