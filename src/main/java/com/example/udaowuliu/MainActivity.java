package com.example.udaowuliu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.activitys.mainpage.OrderDetailsActivity;
import com.example.udaowuliu.fragments.MainFrg;
import com.example.udaowuliu.fragments.MineFrg;
import com.gyf.barlibrary.ImmersionBar;
import com.king.zxing.CameraScan;

//首页（首页 + 我的）
public class MainActivity extends AppCompatActivity {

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
        mainFrg = getSupportFragmentManager().findFragmentByTag("main");
        mineFrg = getSupportFragmentManager().findFragmentByTag("mine");
        if (mainFrg == null) {
            mainFrg = new MainFrg();
            mineFrg = new MineFrg();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_main, mainFrg, "main")
                    .add(R.id.fl_main, mineFrg, "mine")
                    .hide(mineFrg)
                    .commit();
        }
    }

    @OnClick({R.id.rb_shouye, R.id.rb_wode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_shouye:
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
        if (resultCode == RESULT_OK && data != null && requestCode == MainFrg.REQUEST_CODE_SCAN) {
            String result = "" + CameraScan.parseScanResult(data);
            if (result.length() == 61) {
                result = result.substring(38, 54);
            } else if (result.length() == 19) {
                result = result.substring(0, result.length() - 3);
            }
            Intent intent = new Intent(this, OrderDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("way_number", result);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
