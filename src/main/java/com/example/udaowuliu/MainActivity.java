/*
 * Hosts the two bottom tabs as fragments stacked in one container and switches them by show and
 * hide, so each keeps its state. On start it asks for location permission. It then saves the
 * device's latitude and longitude to shared preferences, followed by province, city, district and
 * address line from a background geocoder lookup. It also receives the scan result that MainFrg
 * starts through this activity and opens the waybill detail screen for the scanned number.
 */
package com.example.udaowuliu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.activitys.mainpage.OrderDetailsActivity;
import com.example.udaowuliu.fragments.MainFrg;
import com.example.udaowuliu.fragments.MineFrg;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.CameraScan;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

//首页（首页 + 我的）
public class MainActivity extends AppCompatActivity {

    /**
     * Both fragments live in R.id.fl_main at the same time; only one is visible and the other is
     * hidden.
     */
    Fragment mainFrg, mineFrg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        // After recreation the fragment manager has already restored both fragments, so they are
        // looked up by the tags used when they were added. New ones are created only when none is
        // found, which keeps duplicates from stacking in the container.
        mainFrg = getSupportFragmentManager().findFragmentByTag("main");
        mineFrg = getSupportFragmentManager().findFragmentByTag("mine");
        if (mainFrg == null) {
            mainFrg = new MainFrg();
            mineFrg = new MineFrg();
            // Both are added in one transaction with the mine tab hidden, so the home tab shows
            // first.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_main, mainFrg, "main")
                    .add(R.id.fl_main, mineFrg, "mine")
                    .hide(mineFrg)
                    .commit();
        }
        // Runs on every onCreate, including recreation, so the stored position is refreshed each
        // time the activity is built.
        dingWei();
    }

    //定位：存下本机的经纬度和地址（省、市、区），货源的距离和导航用
    private void dingWei() {
        // Nothing happens unless permission is granted; a denial leaves previously stored values
        // untouched.
        XXPermissions.with(this).permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION).request(new OnPermission() {
            @SuppressLint("MissingPermission")
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
                // The first enabled provider with a cached fix wins and ends the method, so no
                // live request is made when any cached location exists.
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null) {
                        baoCunWeiZhi(location);
                        return;
                    }
                }
                // With no cached fix, one update is requested from the best enabled provider for
                // default criteria and delivered on the main looper. If no provider is enabled,
                // nothing is stored.
                String provider = manager.getBestProvider(new Criteria(), true);
                if (provider != null) {
                    manager.requestSingleUpdate(provider, new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            baoCunWeiZhi(location);
                        }

                        @Override
                        public void onStatusChanged(String provider, int status, Bundle extras) {
                        }

                        @Override
                        public void onProviderEnabled(String provider) {
                        }

                        @Override
                        public void onProviderDisabled(String provider) {
                        }
                    }, Looper.getMainLooper());
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
            }
        });
    }

    private void baoCunWeiZhi(Location location) {
        // Coordinates are saved as strings right away, before the address lookup, so they are
        // available even if geocoding fails.
        SharedPreferenceUtil.SaveData(MyUrl.LAT, "" + location.getLatitude());
        SharedPreferenceUtil.SaveData(MyUrl.LON, "" + location.getLongitude());
        //地址要联网查询，不在主线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Geocoder may go to the network and block, hence the worker thread; only the
                    // first match is used.
                    List<Address> list = new Geocoder(getApplicationContext(), Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (list != null && !list.isEmpty()) {
                        Address address = list.get(0);
                        SharedPreferenceUtil.SaveData(MyUrl.Province, address.getAdminArea());
                        SharedPreferenceUtil.SaveData(MyUrl.City, address.getLocality());
                        SharedPreferenceUtil.SaveData(MyUrl.District, address.getSubLocality());
                        SharedPreferenceUtil.SaveData(MyUrl.addresss, address.getAddressLine(0));
                    }
                } catch (IOException e) {
                    // On an I/O failure the address keys keep their earlier values.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @OnClick({R.id.rb_shouye, R.id.rb_wode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_shouye:
                // Show and hide, instead of replace, keep both fragments and their views alive
                // between switches.
                getSupportFragmentManager().beginTransaction().show(mainFrg).hide(mineFrg).commit();
                break;
            case R.id.rb_wode:
                getSupportFragmentManager().beginTransaction().show(mineFrg).hide(mainFrg).commit();
                break;
        }
    }

    //首页扫码的结果（MainFrg 以本页面发起扫码）：打开运单详情
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan started with MainFrg's request code is handled; cancelled scans
        // and other requests fall through.
        if (resultCode == RESULT_OK && data != null && requestCode == MainFrg.REQUEST_CODE_SCAN) {
            // Concatenating makes result a non-null String, so the length checks below cannot
            // throw.
            String result = "" + CameraScan.parseScanResult(data);
            // A 61-character scan keeps characters 38 to 53 (16 characters), and a 19-character
            // scan drops its last three, also leaving 16. Any other length is passed on unchanged.
            if (result.length() == 61) {
                result = result.substring(38, 54);
            } else if (result.length() == 19) {
                result = result.substring(0, result.length() - 3);
            }
            // The detail screen reads the number from the way_number extra.
            Intent intent = new Intent(this, OrderDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("way_number", result);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
