package androidx;

import android.content.Intent;

import com.file.support.App;
import com.file.support.mob.RewardActivity;

/**
 * Stand-in for the reward-video ad manager (ads are not rebuilt): no reward video is ever ready,
 * and showing one opens the plain RewardActivity.
 */
public class kd {
    private static final kd instance = new kd();

    public static kd i() {
        return instance;
    }

    /** Whether a reward video is ready to show: never here. */
    public boolean q() {
        return false;
    }

    /** Shows the reward video: opens RewardActivity. */
    public void G() {
        Intent intent = new Intent(App.getInstance(), RewardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }
}
