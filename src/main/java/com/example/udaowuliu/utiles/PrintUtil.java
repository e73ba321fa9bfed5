/*
 * Stores the default Bluetooth printer's address and name in a private preferences file of its
 * own, and checks whether that saved address is among the adapter's bonded devices.
 */
package com.example.udaowuliu.utiles;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Set;

/**
 * 默认蓝牙打印机（地址和名字）存取
 */
public class PrintUtil {
    private static final String FILENAME = "bluetooth_printer";
    private static final String DEFAULT_BLUETOOTH_DEVICE_ADDRESS = "default_bluetooth_device_address";
    private static final String DEFAULT_BLUETOOTH_DEVICE_NAME = "default_bluetooth_device_name";

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
    }

    public static void setDefaultBluetoothDeviceAddress(Context context, String address) {
        // apply writes to disk asynchronously, but a read right after it already sees the new
        // value in memory.
        getSp(context).edit().putString(DEFAULT_BLUETOOTH_DEVICE_ADDRESS, address).apply();
    }

    public static void setDefaultBluetoothDeviceName(Context context, String name) {
        getSp(context).edit().putString(DEFAULT_BLUETOOTH_DEVICE_NAME, name).apply();
    }

    public static String getDefaultBluethoothDeviceAddress(Context context) {
        // Both getters return "" when nothing has been saved.
        return getSp(context).getString(DEFAULT_BLUETOOTH_DEVICE_ADDRESS, "");
    }

    public static String getDefaultBluetoothDeviceName(Context context) {
        return getSp(context).getString(DEFAULT_BLUETOOTH_DEVICE_NAME, "");
    }

    /**
     * 默认打印机是否在已配对的设备里
     */
    public static boolean isBondPrinter(Activity activity, BluetoothAdapter bluetoothAdapter) {
        // Returns false at the first missing piece: no adapter, no saved address, or no bonded
        // device set.
        if (bluetoothAdapter == null) {
            return false;
        }
        String address = getDefaultBluethoothDeviceAddress(activity);
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
        if (devices == null) {
            return false;
        }
        for (BluetoothDevice device : devices) {
            // Addresses are compared as exact strings, so the saved value must match the case and
            // format of BluetoothDevice.getAddress().
            if (address.equals(device.getAddress())) {
                return true;
            }
        }
        return false;
    }
}
