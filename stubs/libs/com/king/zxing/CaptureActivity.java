// Stand-in for zxing-lite's CaptureActivity (camera scanner). There is no camera here: the person
// types the code into a box and confirms; the screen then finishes with RESULT_OK and the text in
// the extra CameraScan.SCAN_RESULT. Back leaves it with RESULT_CANCELED. The title comes from the
// "key_title" extra the callers send (a plain "扫一扫" when it is empty).
package com.king.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {

    static final String KEY_TITLE = "key_title";

    EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        TextView tvTitle = new TextView(this);
        tvTitle.setId(android.R.id.title);
        String title = getIntent().getStringExtra(KEY_TITLE);
        tvTitle.setText(TextUtils.isEmpty(title) ? "扫一扫" : title);
        tvTitle.setTextSize(18);
        root.addView(tvTitle);

        etCode = new EditText(this);
        etCode.setId(android.R.id.edit);
        etCode.setHint("请输入条码内容");
        etCode.setSingleLine(true);
        root.addView(etCode);

        Button btnOk = new Button(this);
        btnOk.setId(android.R.id.button1);
        btnOk.setText("确定");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(CaptureActivity.this, "请输入条码内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent data = new Intent();
                data.putExtra(CameraScan.SCAN_RESULT, code);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(btnOk);

        setContentView(root);
    }
}
