/*
 * Shows a book's cover, title and description from the launching intent and drives one unlock
 * button through the string state in unlockState. While the state is "0", startDownload routes to
 * showUnlockDialog. That dialog either requests a PostConfig and, one second later, calls
 * unlockChapters and queryUnlockStatus, or it opens DecAllChapterDialog. Both routes can reach
 * onUnlockSuccess, which sets the state to "1". After that, startDownload opens h5Url in
 * WebActivity when it is set, and otherwise hands apkPath to an ACTION_VIEW intent. The download
 * fields come from td.D().s().getDown_info() in onCreate.
 */
package com.file.support.cartoon.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.ed;
import rx.functions.Action1;
import androidx.kd;
import androidx.mc;
import androidx.nc;
import androidx.nd;
import androidx.od;
import androidx.sd;
import androidx.td;
import androidx.ud;
import androidx.wd;
import androidx.yc;
import androidx.ToastUtils;

import com.file.support.App;
import com.file.support.R;
import com.file.support.base.BaseActivity;
import com.file.support.cartoon.bean.DeblockingStatus;
import com.file.support.cartoon.dialog.DecAllChapterDialog;
import com.file.support.game.WebActivity;
import com.file.support.index.entity.DownloadConfig;
import com.file.support.mob.bean.PostConfig;
import com.file.support.widgets.ToolBar;
import com.umeng.analytics.MobclickAgent;

public class MoreChapterBaseActivity extends BaseActivity {
    public String bookId;
    public String bookCover;
    public String bookTitle;
    public String packageName;
    public String apkName;
    public String apkPath;
    public String h5Url;
    public TextView statusView;
    /**
     * Starts as "0" and is only ever set to "1", by onUnlockSuccess. startDownload and
     * updateStatusText test only for "0", so any other value counts as unlocked there.
     */
    public String unlockState = "0";

    /**
     * Static fields are filled once, when the class is initialised, so later changes to the values
     * behind td.D().I() do not reach these labels.
     */
    public static String downloadIntText = td.D().I().getDwn_int();
    public static String downloadNowText = td.D().I().getDwn_now();
    public static String downloadOpenText = td.D().I().getDwn_open();
    public static String downloadInstallText = td.D().I().getDwn_install();
    public static String downloadingText = td.D().I().getDwn_ing();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_chapter);

        DownloadConfig config = td.D().s().getDown_info();
        // With no config, all four download fields stay null. After unlock, startDownload then
        // does nothing, because both h5Url and apkPath are empty.
        if (config != null) {
            packageName = config.getPackage_name();
            apkPath = config.getApk_path();
            h5Url = config.getH5_url();
            apkName = config.getApk_name();
        }
    }

    @Override
    public void inInitData() {

    }

    @Override
    public void onInitView() {
        bookId = getIntent().getStringExtra("id");
        // A missing or empty id finishes the activity before any view is set up, so statusView is
        // never assigned on this path.
        if (TextUtils.isEmpty(bookId)) {
            ToastUtils.showBottomToast("ID为空");
            finish();
            return;
        }
        bookCover = getIntent().getStringExtra("cover");
        String desp = getIntent().getStringExtra("desp");
        bookTitle = getIntent().getStringExtra("title");

        int coverWidth = wd.b().a(154.0F);
        // Keeps a 154:210 cover ratio. For example, if the converted width is 462 px, the height
        // is 462 * 210 / 154 = 630. Multiplying before dividing avoids losing precision in integer
        // division.
        int coverHeight = coverWidth * 210 / 154;
        ImageView imageView = findViewById(R.id.book_iv_cover);
        // setOutlineProvider exists only from API 21, so older devices skip the outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setOutlineProvider(new ed(wd.b().a(4.0F)));
        }
        imageView.getLayoutParams().height = coverHeight;
        ((TextView) (findViewById(R.id.book_tv_title))).setText(bookTitle);
        ((TextView) (findViewById(R.id.book_tv_desp))).setText(desp);

        ud.a().r(imageView, bookCover);
        ((ToolBar) (findViewById(R.id.title_view))).setListener(new ToolBar.OnToolBarClickListener() {
            @Override
            public void onBackClick(View v) {
                super.onBackClick(v);
                onBackPressed();
            }
        });

        findViewById(R.id.book_unlock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation dialog appears only when sd.h().l() is true and the state is
                // already "1". Every other tap goes straight to startDownload, which itself shows
                // the unlock flow while the state is "0".
                if (sd.h().l()) {
                    if ("1".equals(unlockState)) {
                        showConfirmDialog();
                    } else {
                        startDownload();
                    }
                } else {
                    startDownload();
                }
            }
        });
        statusView = findViewById(R.id.tv_status);
        statusView.setText(downloadIntText);
        // May replace the label just set, depending on unlockState and the download fields.
        updateStatusText();
    }

    /**
     * Example outcomes: state "0", or h5Url set, shows downloadIntText. Unlocked with neither
     * h5Url nor apkPath shows downloadNowText in black. Unlocked with only apkPath leaves the
     * current text unchanged.
     */
    public void updateStatusText() {
        if ("0".equals(unlockState)) {
            statusView.setText(downloadIntText);
            return;
        }
        if (!TextUtils.isEmpty(h5Url)) {
            statusView.setText(downloadIntText);
        } else if (TextUtils.isEmpty(apkPath)) {
            statusView.setText(downloadNowText);
            statusView.setTextColor(Color.parseColor("#000000"));
        }
    }

    private void showConfirmDialog() {
        new AlertDialog.Builder(this)
                .setTitle(td.D().I().getDwn_tips())
                .setMessage(String.format(td.D().I().getDwn_submit(), apkName))
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startDownload();
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void startDownload() {
        // Order matters: the unlock check runs first, then h5Url wins over apkPath, so an apkPath
        // is used only when h5Url is empty.
        if ("0".equals(unlockState)) {
            showUnlockDialog();
            return;
        }

        if (!TextUtils.isEmpty(h5Url)) {
            if (!TextUtils.isEmpty(h5Url)) {
                mc.p(WebActivity.class.getCanonicalName(), "url", h5Url, "title", bookTitle);
            }
            return;
        }

        if (!TextUtils.isEmpty(apkPath)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            Uri uri = Uri.parse(apkPath);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    private void unlockChapters(boolean isClick) {
        // The loading dialog is not closed here. Both callbacks below chain into
        // queryUnlockStatus, whose callbacks close it.
        showLoadingDialog("请稍等...");

        od.q().G(bookId, new nd() {
            @Override
            public void a(int code, String message) {
                queryUnlockStatus();
            }

            @Override
            public void b(Object data) {
                queryUnlockStatus();
            }
        });
    }

    private void queryUnlockStatus() {
        od.q().H(bookId, new nd() {
            @Override
            public void a(int code, String message) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                closeLoadingDialog();
            }

            @Override
            public void b(Object data) {
                // The dialog is closed before the isFinishing check, so it is dismissed even when
                // the activity is ending.
                closeLoadingDialog();

                if (isFinishing()) return;

                if (data != null && data instanceof DeblockingStatus) {
                    // Only a numCode of "1" counts as unlocked. Any other result closes the dialog
                    // without a message and leaves the state at "0".
                    if ("1".equals(((DeblockingStatus) data).getNumCode())) {
                        ToastUtils.showBottomToast("成功");
                        onUnlockSuccess();
                    }
                }
            }
        });
    }

    /**
     * 已登录时请求广告解锁，否则弹出解锁全部章节的对话框
     */
    private void showUnlockDialog() {
        if (sd.h().l()) {
            Toast.makeText(getApplicationContext(), "请稍等...", Toast.LENGTH_SHORT).show();
            if (kd.i().q()) {
                kd.i().G();
            } else {
                yc.d().n(nc.p, nc.x, null).subscribe(new Action1<PostConfig>() {
                    @Override
                    public void call(final PostConfig config) {
                        // Without a non-empty ad code nothing further happens, and the only
                        // feedback is the earlier toast.
                        if (config != null && !TextUtils.isEmpty(config.getAd_code())) {
                            // Runs the unlock request on the main thread after 1000 ms. The
                            // isFinishing check stops it from starting once the activity is
                            // closing.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isFinishing()) {
                                        unlockChapters("1".equals(config.getIs_click()));
                                    }
                                }

                            }, 1000);
                        }
                    }
                });
            }
        } else {
            DecAllChapterDialog dialog = new DecAllChapterDialog(getActivityContext());
            dialog.setBookInfo(bookId, bookTitle, bookCover);
            dialog.setOnUnlockListener(new DecAllChapterDialog.OnUnlockListener() {
                @Override
                public void onUnlock() {
                    onUnlockSuccess();
                }
            });
            dialog.show();
        }
    }

    /**
     * Both branches log the "more" event and set the state to "1". Only when sd.h().l() is false
     * does the download start automatically. Otherwise the user taps again and goes through
     * showConfirmDialog.
     */
    private void onUnlockSuccess() {
        if (sd.h().l()) {
            MobclickAgent.onEvent(App.getInstance().getApplicationContext(), "more");
            unlockState = "1";
            updateStatusText();
        } else {
            MobclickAgent.onEvent(App.getInstance().getApplicationContext(), "more");

            unlockState = "1";
            updateStatusText();

            startDownload();
        }
    }
}
