/*
 * Helpers that check whether Bluetooth is on, restart a device scan or stop one. A null adapter
 * makes each call return false or do nothing.
 */
package com.example.udaowuliu.utiles.bluetooth;

import android.bluetooth.BluetoothAdapter;

public class BtUtil {

    public static boolean isOpen(BluetoothAdapter adapter) {
        return adapter != null && adapter.isEnabled();
    }

    /**
     * 重新开始搜索附近的设备，结果由 BluetoothActivity 收到的广播送出
     */
    public static void searchDevices(BluetoothAdapter adapter) {
        if (adapter == null) {
            return;
        }
        // A scan that is already running is cancelled first, so startDiscovery always begins a
        // fresh scan.
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        adapter.startDiscovery();
    }

    public static void cancelDiscovery(BluetoothAdapter adapter) {
        if (adapter != null && adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
    }
}
