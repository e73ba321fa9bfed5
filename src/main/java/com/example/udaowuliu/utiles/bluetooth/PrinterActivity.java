/*
 * Screen for choosing a Bluetooth printer: it scans for nearby devices, lists only imaging-class
 * ones, pairs with one on request and saves the chosen device as the default printer through
 * PrintUtil. onStart hands the activity to BluetoothController.init, which may switch the radio
 * on; the state-change callback then starts a scan, and the discovery callbacks update the title,
 * summary, count and list. mDevices is the one list shared with PrinterAdapter, so each change to
 * it is followed by addData or notifyDataSetChanged. Tapping a paired row returns its name and
 * address to the caller with result code 102.
 */
package com.example.udaowuliu.utiles.bluetooth;

import android.Manifest;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.PrinterAdapter;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.PrintUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import cpcl.PrinterHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PrinterActivity extends BluetoothActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Adapter this screen uses for scans and state checks; mAdapter below is a separate reference
     * that only BluetoothController.init fills.
     */
    private BluetoothAdapter bluetoothAdapter;
    ProgressDialog progressDialog;
    PrinterAdapter printerAdapter;
    int type = 1;
    int printerType = 1;
    int statusBarHeight;
    BluetoothAdapter mAdapter;
    /**
     * Found devices in discovery order, unique by address; PrinterAdapter is given this same list,
     * so positions in click callbacks index into it.
     */
    List<BluetoothDevice> mDevices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        //设置状态栏的高度
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.colorPrimary1).init();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            printerType = bundle.getInt("printerType");

            try {
                PrinterHelper.portClose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        printerAdapter = new PrinterAdapter(PrinterActivity.this, mDevices, bluetoothAdapter);
        //设置布局管理器
        recl.setLayoutManager(new LinearLayoutManager(this));
        recl.setAdapter(printerAdapter);
        printerAdapter.setOnItemClick(new OnItem() {
            @Override
            public void onitemclick(int position, int types) {
                // Click type 1 chooses a printer to return, type 2 pairs it or saves it as default
                // through lj.
                switch (types) {
                    case 1:

                        // Only a bonded device can be returned; the empty-string prefix turns a
                        // null name into the text "null" rather than a null extra.
                        if (mDevices.get(position).getBondState() == BluetoothDevice.BOND_BONDED) {
                            //已经配对
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("name", "" + mDevices.get(position).getName());
                            bundle.putString("address", "" + mDevices.get(position).getAddress());
                            intent.putExtras(bundle);
                            // Result code 102 with the name and address extras is what the caller
                            // receives when a printer is chosen.
                            setResult(102, intent);
                            finish();
                        } else {
                            ToastUtils.showShortToast(PrinterActivity.this, "请配对蓝牙打印机");
                        }
                        break;
                    case 2:
                        lj(position);
                        break;
                }
            }
        });
        // init sets the title from the saved printer state, but the next line overwrites that
        // title, so only init's summary text stays.
        init();
        tvTitle.setText("蓝牙连接");
        // Starts a scan at once when permissions are held and the radio is on; otherwise the scan
        // waits for the permission result or the state-change callback.
        searchDeviceOrOpenBluetooth();
    }


    @OnClick({R.id.iv_back, R.id.tv_summary})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_summary:
                // The list is emptied and pushed to the adapter before rescanning, so rows from
                // the previous scan are dropped and devices are found afresh.
                mDevices.clear();
                printerAdapter.addData(mDevices, bluetoothAdapter);
                searchDeviceOrOpenBluetooth();
                break;
        }
    }

    /**
     * Sets the header texts for three cases: radio off, radio on with no bonded printer according
     * to PrintUtil, or a bonded printer whose saved name is shown.
     */
    private void init() {
        if (!BtUtil.isOpen(bluetoothAdapter)) {
            tvTitle.setText("未连接蓝牙打印机");
            tvSummary.setText("系统蓝牙已关闭,点击开启");
        } else {
            boolean isBond = PrintUtil.isBondPrinter(this, bluetoothAdapter);
            if (!isBond) {
                tvTitle.setText("未连接蓝牙打印机");
                tvSummary.setText("点击后搜索蓝牙打印机");
            } else {
                tvTitle.setText(getPrinterName() + "已连接");
                String blueAddress = PrintUtil.getDefaultBluethoothDeviceAddress(this);
                if (TextUtils.isEmpty(blueAddress)) {

                }
                tvSummary.setText("正在搜索蓝牙设备...");
            }
        }
    }

    @Override
    public void btStatusChanged(Intent intent) {
        // 10 and 12 are BluetoothAdapter.STATE_OFF and STATE_ON: a radio that turns fully off is
        // switched back on, and once it is on a scan is started.
        if (bluetoothAdapter.getState() == 10) {
            bluetoothAdapter.enable();
        }
        if (bluetoothAdapter.getState() == 12) {
            Log.d("ssssss", "33333333");
            searchDeviceOrOpenBluetooth();
        }
    }

    /**
     * Falls back to a fixed placeholder text when no default printer name has been saved.
     */
    private String getPrinterName() {
        String printname = PrintUtil.getDefaultBluetoothDeviceName(PrinterActivity.this);
        if (TextUtils.isEmpty(printname)) {
            printname = "未知设备";
        }
        return printname;
    }

    public void searchDeviceOrOpenBluetooth() {
        // All four permissions must be held; location is asked for along with the Bluetooth ones
        // because Android returns no scan results without location access.
        boolean permission = XXPermissions.isHasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.BLUETOOTH_ADMIN
                , Manifest.permission.BLUETOOTH
                , Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permission) {
            if (BtUtil.isOpen(bluetoothAdapter)) {
                BtUtil.searchDevices(bluetoothAdapter);
            }
        } else {
            XXPermissions.with(this)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.BLUETOOTH_ADMIN
                            , Manifest.permission.BLUETOOTH
                            , Manifest.permission.ACCESS_COARSE_LOCATION)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                if (BtUtil.isOpen(bluetoothAdapter)) {
                                    BtUtil.searchDevices(bluetoothAdapter);
                                }
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // Only when quick is true is the user sent to the app's permission
                            // settings; otherwise nothing happens and no scan starts.
                            if (quick) {
                                XXPermissions.gotoPermissionSettings(PrinterActivity.this);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Discovery is stopped whenever the screen leaves view, since a running scan keeps the
        // radio busy.
        BtUtil.cancelDiscovery(bluetoothAdapter);
    }

    @Override
    public void btStartDiscovery(Intent intent) {
        tvTitle.setText("正在搜索蓝牙设备…");
        tvSummary.setText("正在搜索蓝牙设备...");
    }

    @Override
    public void btFinishDiscovery(Intent intent) {
        tvTitle.setText("搜索完成");
        tvSummary.setText("搜索完成，点击重新搜索");
    }

    @Override
    public void btFoundDevice(Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        BluetoothClass bluetoothClass = null;
        // Devices that have no name are ignored, as are any whose major class is not IMAGING, the
        // Bluetooth class that printers report.
        if (bluetoothAdapter == null || device == null || device.getName() == null) {
        } else {
            bluetoothClass = device.getBluetoothClass();
            if (bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING) {
                List<String> strings = new ArrayList<>();
                // Duplicates are found by address, so a device reported several times in one scan
                // appears once; the count and list are refreshed even when nothing was added.
                for (int i = 0; i < mDevices.size(); i++) {
                    strings.add(mDevices.get(i).getAddress());
                }
                if (strings.contains(device.getAddress())) {
                } else {
                    mDevices.add(device);
                }
                tvNum.setText("" + mDevices.size());
                printerAdapter.addData(mDevices, bluetoothAdapter);
                String name = "";
                if (device.getName() == null) {
                    name = "未知设备";
                } else {
                    name = device.getName();
                }
                Log.d("未知设备", name);
                Log.d("1", "!");
            }
        }
    }

    @Override
    public void btBondStatusChange(Intent intent) {
        // The superclass handler runs first; any progress dialog is then hidden, whatever the new
        // bond state is.
        super.btBondStatusChange(intent);
        if (progressDialog != null) progressDialog.hide();
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        switch (device.getBondState()) {
            case BluetoothDevice.BOND_BONDING://正在配对
                Log.d("BlueToothTestActivity", "正在配对......");
                break;
            case BluetoothDevice.BOND_BONDED://配对结束
                Log.d("BlueToothTestActivity", "完成配对");
                // A finished pairing makes this device the saved default straight away.
                connectBlt1(device);
                break;
            case BluetoothDevice.BOND_NONE://取消配对/未配对
                // BOND_NONE only logs, then falls through to the empty default.
                Log.d("BlueToothTestActivity", "取消配对");
            default:
                break;
        }
    }

    /**
     * Handles row clicks of type 2: it pairs an unbonded device, or saves an already bonded one as
     * default through connectBlt1.
     */
    public void lj(int position) {
        if (printerAdapter == null) {
            return;
        }
        BluetoothDevice bluetoothDevice = mDevices.get(position);
        if (bluetoothDevice == null) {
            return;
        }
        try {
            // Discovery is cancelled first because an active scan slows down pairing and
            // connections.
            BtUtil.cancelDiscovery(bluetoothAdapter);
            if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                //"已经配对"
                connectBlt1(bluetoothDevice);
            } else {
                //没有配对
                Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
                createBondMethod.invoke(bluetoothDevice);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure clears the saved default address and name, so no printer stays selected
            // after a failed attempt.
            PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), "");
            PrintUtil.setDefaultBluetoothDeviceName(getApplicationContext(), "");
            ToastUtils.showShortToast(this, "蓝牙绑定失败,请重试");
        }
    }

    /**
     * No connection is opened here: the device's address and name are stored as the default
     * printer, and the header and rows are redrawn from that saved state.
     */
    private void connectBlt1(BluetoothDevice bluetoothDevice) {
        if (progressDialog != null) {
            progressDialog.hide();
        }
        PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), bluetoothDevice.getAddress());
        PrintUtil.setDefaultBluetoothDeviceName(getApplicationContext(), bluetoothDevice.getName());
        init();
        printerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rows are redrawn on each return to the screen, and any exception from the redraw is
        // ignored.
        try {
            if (printerAdapter != null) {
                printerAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so a radio turned off while the screen was hidden is switched back
        // on, and the state change that follows starts a scan.
        BluetoothController.init(this);
    }
}
