package com.file.support.cartoon.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the VIP purchase screen (billing is not rebuilt): a plain screen saying that the
 * user has not paid and that purchases are not available in this build. Nothing here makes the
 * user VIP.
 */
public class ChargeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        text.setText("未开通会员\n此版本不提供购买服务");
        setContentView(text);
    }
}
