/*
 * Base activity that receives six Bluetooth broadcasts while it is visible, from onStart to
 * onStop, and passes each one by its action to a matching BtInterface hook. The hooks do nothing
 * here, so a subclass overrides only the events it cares about. onStart and onStop must stay
 * paired: every registerReceiver needs one unregisterReceiver for the same receiver instance.
 */
package com.example.udaowuliu.utiles.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 蓝牙页面的基类：页面可见时（onStart 到 onStop）收蓝牙广播，分给 BtInterface 的各个方法，子类按需覆盖
 */
public class BluetoothActivity extends AppCompatActivity implements BtInterface {

    /**
     * One receiver instance is created per activity and reused on every start/stop cycle, so
     * register and unregister always refer to the same object.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // An intent without an action is dropped, because a switch on a null String throws
            // NullPointerException.
            if (action == null) {
                return;
            }
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    btStatusChanged(intent);
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                    btStartDiscovery(intent);
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    btFinishDiscovery(intent);
                    break;
                case BluetoothDevice.ACTION_FOUND:
                    btFoundDevice(intent);
                    break;
                case BluetoothDevice.ACTION_PAIRING_REQUEST:
                    btPairingRequest(intent);
                    break;
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    btBondStatusChange(intent);
                    break;
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // A subclass that overrides onStart must call super, or no hook will ever be called.
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // If the receiver was never registered, because super.onStart was skipped, this call
        // throws IllegalArgumentException.
        unregisterReceiver(mReceiver);
    }

    /**
     * Each hook receives the raw broadcast Intent, so an override reads the extras it needs
     * itself, such as the device from ACTION_FOUND.
     */
    @Override
    public void btStatusChanged(Intent intent) {
    }

    @Override
    public void btStartDiscovery(Intent intent) {
    }

    @Override
    public void btFinishDiscovery(Intent intent) {
    }

    @Override
    public void btFoundDevice(Intent intent) {
    }

    @Override
    public void btPairingRequest(Intent intent) {
    }

    @Override
    public void btBondStatusChange(Intent intent) {
    }
}
