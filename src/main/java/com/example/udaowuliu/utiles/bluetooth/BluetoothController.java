/*
 * Prepares Bluetooth for PrinterActivity: it fills the activity's shared mAdapter field once,
 * switches the radio on when it is fully off, and then reads the saved default printer address and
 * name through PrintUtil.
 */
package com.example.udaowuliu.utiles.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;

import com.example.udaowuliu.utiles.PrintUtil;

public class BluetoothController {

    public static void init(PrinterActivity context) {
        if (context.mAdapter == null) {
            context.mAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (null == context.mAdapter) {
            return;
        }
        if (!context.mAdapter.isEnabled()) {
            int ble_state = context.mAdapter.getState();
            // A disabled adapter whose state is not STATE_OFF is already turning on or off, so
            // enabling it again is skipped.
            if (ble_state != BluetoothAdapter.STATE_OFF) {
                return;
            }
            //打开蓝牙
            context.mAdapter.enable();
        }
        //获取连接的sn
        final String sn = PrintUtil.getDefaultBluethoothDeviceAddress(context.getApplicationContext());
        if (TextUtils.isEmpty(sn)) {
            return;
        }
        PrintUtil.getDefaultBluetoothDeviceName(context.getApplicationContext());
    }

    /**
     * 开启蓝牙
     *
     * @return
     */
    public static boolean turnOnBluetooth() {
        boolean result = false;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            // enable() only starts the switch asynchronously, so true means the request was
            // accepted, not that the radio is already on.
            result = adapter.enable();
        }
        return result;
    }
}
