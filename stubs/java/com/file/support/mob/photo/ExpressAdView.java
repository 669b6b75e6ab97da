package com.file.support.mob.photo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the express-ad view (ads are not rebuilt): loadAd shows a plain grey box labelled
 * with the ad code, as wide as setAdWidth says (dp) and 60dp high.
 */
public class ExpressAdView extends FrameLayout {
    private float adWidth;
    private String adType;
    private String adSource;
    private String adPost;

    public ExpressAdView(Context context) {
        super(context);
    }

    public ExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The width in dp. */
    public void setAdWidth(float adWidth) {
        this.adWidth = adWidth;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    /** The ad code. */
    public void setAdPost(String adPost) {
        this.adPost = adPost;
    }

    public void loadAd() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        TextView label = new TextView(getContext());
        label.setText("广告 " + adPost);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.parseColor("#666666"));
        label.setBackgroundColor(Color.parseColor("#DDDDDD"));
        addView(label, new LayoutParams((int) (adWidth * density), (int) (60 * density), Gravity.CENTER_HORIZONTAL));
    }
}
