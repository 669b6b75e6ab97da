package com.file.support.mob;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the reward-video screen (ads are not rebuilt): a plain screen saying that no reward
 * video is available.
 */
public class RewardActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        text.setText("暂无可播放的激励视频\n(此版本不提供广告)");
        setContentView(text);
    }
}
