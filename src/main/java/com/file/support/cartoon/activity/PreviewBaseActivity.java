/*
 * Shows one chapter's images in a vertical list built from a JSON "chapters" extra, and asks the
 * zb presenter for the next chapter, which reports back through the xb callbacks. loadIntent
 * parses the extra into ChapterInfo, builds the RecyclerView adapter and footer once, replaces the
 * data on each new intent and finishes the activity when no images result. nextChapter opens
 * MoreChapterBaseActivity when there is no next title, and otherwise calls unlockChapter, which
 * sends presenter.p directly or after a DecChapterTips confirmation. showBookChapters serialises
 * the returned chapter and starts PreviewBaseActivity with it; onCreate and onNewIntent both feed
 * that intent to loadIntent. showErrorView branches on the error code into a delayed ad unlock, a
 * dialog or a toast.
 */
package com.file.support.cartoon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import rx.functions.Action1;
import androidx.kc;
import androidx.kd;
import androidx.mc;
import androidx.nc;
import androidx.nd;
import androidx.od;
import androidx.sd;
import androidx.tb;
import androidx.td;
import androidx.xb;
import androidx.xc;
import androidx.yc;
import androidx.zb;
import androidx.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.file.support.R;
import com.file.support.base.BaseActivity;
import com.file.support.cartoon.adapter.CartoonImageAdapter;
import com.file.support.cartoon.bean.Chapter;
import com.file.support.cartoon.bean.ChapterImage;
import com.file.support.cartoon.bean.ChapterInfo;
import com.file.support.cartoon.dialog.DecChapterTips;
import com.file.support.cartoon.dialog.SuperInvalidDialog;
import com.file.support.cartoon.view.ChapterFooterView;
import com.file.support.mob.bean.PostConfig;
import com.file.support.model.AppLinerLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class PreviewBaseActivity extends BaseActivity<zb> implements xb, tb.b {
    public AppLinerLayoutManager layoutManager;
    public CartoonImageAdapter imageAdapter;
    public String bookId;
    public String nextChapterId;
    public String nextChapterTitle;

    public String bookCover;
    public String bookTitle;
    public String bookDesc;

    public ChapterFooterView footerView;

    public static String UN_ALL_CHAPTER = td.D().I().getUnlocker_all();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created and given this activity before the layout is set and loadIntent
        // runs, because the footer and later requests depend on it.
        presenter = new zb();
        presenter.l(this);
        setContentView(R.layout.activity_preview);
        loadIntent(getIntent());
    }

    @Override
    public void inInitData() {
    }

    @Override
    public void onInitView() {

    }

    @Override
    public void onPause() {
        super.onPause();
        releaseResources();
    }

    @Override
    public void onResume() {
        super.onResume();
        applyTheme(td.D().w());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the existing adapter. id, cover, title and desc are overwritten only when
        // present, so an intent from showBookChapters, which carries only id, chapters, next_id
        // and next_title, keeps the earlier cover, title and description. next_id and next_title
        // are always replaced, and a null next_title switches the footer to UN_ALL_CHAPTER.
        loadIntent(intent);
    }

    private void loadIntent(Intent intent) {
        String chapters = intent.getStringExtra("chapters");
        List<ChapterImage> list = null;
        if (TextUtils.isEmpty(chapters)) {
            finish();
            return;
        }
        nextChapterId = intent.getStringExtra("next_id");
        nextChapterTitle = intent.getStringExtra("next_title");

        if (!TextUtils.isEmpty(intent.getStringExtra("id"))) {
            bookId = intent.getStringExtra("id");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("cover"))) {
            bookCover = intent.getStringExtra("cover");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
            bookTitle = intent.getStringExtra("title");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("desc"))) {
            bookDesc = intent.getStringExtra("desc");
        }

        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ChapterInfo>(){}.getType();
            ChapterInfo info = gson.fromJson(chapters, type);
            // A JSON literal null gives a null info, leaving list null so the finally block
            // finishes the activity.
            if (info != null) {
                list = info.getList();
            }

            // Views, layout manager and footer are built only on the first load; later intents
            // only swap the data.
            if (imageAdapter == null) {
                RecyclerView recyclerView = findViewById(R.id.recycler_view);
                layoutManager = new AppLinerLayoutManager(this, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                imageAdapter = new CartoonImageAdapter(null);
                imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only views tagged with a ChapterImage that has a non-empty jump URL
                        // respond to taps.
                        if (view.getTag() != null && view.getTag() instanceof ChapterImage) {
                            ChapterImage image = (ChapterImage)view.getTag();
                            if (!TextUtils.isEmpty(image.getJump_url())) {
                                mc.l(image.getJump_url());
                            }
                        }
                    }
                });

                footerView = new ChapterFooterView(this);
                footerView.setNavigator(this);
                imageAdapter.addFooterView(footerView);

                recyclerView.setAdapter(imageAdapter);
            }

            // Replaces the previous chapter's images and scrolls back to the first one, so a new
            // chapter always starts at the top.
            imageAdapter.setNewData(list);
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }

            kc.b().d("e");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {

            // footerView is still null if the failure happened before it was created.
            if (footerView != null) {
                footerView.setTitle(getFooterTitle());
            }

            if (list != null && list.size() > 0) {
                xc.d().h();
            } else {
                finish();
            }
        }
    }

    private String getFooterTitle() {
        String title;
        // An empty next title means there is no further chapter, so the footer shows
        // UN_ALL_CHAPTER, and nextChapter then opens MoreChapterBaseActivity.
        if (TextUtils.isEmpty(nextChapterTitle)) {
            title = UN_ALL_CHAPTER;
        } else {
            title = nextChapterTitle;
        }
        return title;
    }



    @Override
    public void showError(int code, String message) {
        closeLoadingDialog();
        ToastUtils.showBottomToast(message);
    }

    @Override
    public void showLoading(String content) {
        // The dialog text always comes from td.D().I().getRequst_load(), not from content.
        showLoadingDialog(td.D().I().getRequst_load());
    }

    @Override
    public void showBookChapters(ChapterInfo models) {
        closeLoadingDialog();

        Gson gson = new Gson();
        // Serialised in the same ChapterInfo shape that loadIntent parses, so the new intent goes
        // through the same path as the first one.
        String data = gson.toJson(models);
        Intent intent = new Intent(PreviewBaseActivity.this, PreviewBaseActivity.class);
        intent.putExtra("chapters", data);
        intent.putExtra("id", bookId);
        intent.putExtra("next_title", models.getNext_chapter_title());
        intent.putExtra("next_id", models.getNext_chapter_id());
        startActivity(intent);
    }

    @Override
    public void showErrorView(int code, String message, final String bookId, final String chapterId) {
        closeLoadingDialog();

        if (isFinishing()) return;

        // Code 4000 starts the ad route, 0 calls showDialog(false), 4100 offers a retry through
        // SuperInvalidDialog, and any other code shows the server message.
        if (4000 == code) {
            if (kd.i().q()) {
                kd.i().G();
            } else {
                yc.d().n(nc.p, nc.w, null).subscribe(new Action1<PostConfig>() {
                    @Override
                    public void call(PostConfig config) {
                        if (config != null && !TextUtils.isEmpty(config.getAd_code())) {
                            unlockAfterDelay(bookId, chapterId, "1".equals(config.getIs_click()));
                        }
                    }
                });
            }
        } else if (code == 0) {
            showDialog(false);
        } else if (4100 == code) {
            SuperInvalidDialog dialog = new SuperInvalidDialog(getActivityContext());
            dialog.setMessage(td.D().I().getVip_invalid());
            dialog.setOnRetryListener(new SuperInvalidDialog.OnRetryListener() {
                @Override
                public void onRetry() {
                    requestAdUnlock();
                }
            });
            dialog.show();
        } else {
            ToastUtils.showBottomToast(message);
        }
    }

    private void unlockChapter() {
        final Chapter chapter = sd.h().a(nextChapterId);
        // A chapter marked free "1" is requested at once, skipping the tips check.
        if (chapter != null && "1".equals(chapter.getFree())) {
            if (presenter != null && !presenter.isBusy()) {
                presenter.p(bookId, nextChapterId);
            }
            return;
        }

        boolean showTips = od.q().B();
        // The confirmation tips appear only when getIs_youxun() is "2" and od.q().B() is true
        // together.
        if (!"2".equals(td.D().s().getIs_youxun()) || !showTips) {
            // Each path sends the request only while presenter.isBusy() is false.
            if (presenter != null && !presenter.isBusy()) {
                presenter.p(bookId, nextChapterId);
            }
            return;
        }

        DecChapterTips tips = new DecChapterTips(getActivityContext());
        tips.setOnTipConfirmListener(new DecChapterTips.OnTipConfirmListener() {
            @Override
            public void onConfirm() {
                if (presenter != null && !presenter.isBusy()) {
                    presenter.p(bookId, nextChapterId);
                }
            }
        });
        tips.show();
    }

    private void requestAdUnlock() {
        if (kd.i().q()) {
            kd.i().G();
        } else {
            yc.d().n(nc.p, nc.v, null).subscribe(new Action1<PostConfig>() {
                @Override
                public void call(PostConfig config) {
                    if (config != null && !TextUtils.isEmpty(config.getAd_code())) {
                        // Sends null book and chapter ids with nc.v. The result is only shown as a
                        // toast, and no chapter request follows.
                        od.q().E(null, null, nc.v, config.getIs_click(), new nd() {

                            @Override
                            public void a(int code, String message) {
                                Toast.makeText(getActivityContext(), "code:" + code + ",msg:" + message, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void b(Object data) {
                                Toast.makeText(getActivityContext(), "成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });
        }
    }

    private void unlockAfterDelay(final String bookId, final String chapterId, final boolean isClick) {
        ToastUtils.showBottomToast("请稍等...");
        // Waits 1200 ms before querying. On success the same book and chapter ids are passed to
        // presenter.p. A 4100 failure offers requestAdUnlock as a retry, and any other failure
        // shows the message.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog("查询中,请稍后...");
                od.q().E(bookId, chapterId, nc.w, isClick ? "1" : "0", new nd() {

                    @Override
                    public void a(int code, String message) {
                        closeLoadingDialog();
                        if (4100 == code) {
                            SuperInvalidDialog dialog = new SuperInvalidDialog(getActivityContext());
                            dialog.setMessage(td.D().I().getVip_invalid());
                            dialog.setOnRetryListener(new SuperInvalidDialog.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    requestAdUnlock();
                                }
                            });
                            dialog.show();
                            return;
                        }
                        ToastUtils.showBottomToast(message);
                    }

                    @Override
                    public void b(Object data) {
                        closeLoadingDialog();
                        // The callback can arrive after the activity has started finishing, so the
                        // follow-up request is skipped in that case.
                        if (!isFinishing() && presenter != null) {
                            presenter.p(bookId, chapterId);
                        }
                    }
                });
            }
        }, 1200);
    }

    @Override
    public void lastChapter() {
        // Relies on the back stack; each chapter opened by showBookChapters was started from the
        // previous one.
        onBackPressed();
    }

    @Override
    public void nextChapter() {
        // With no next title, the book's details open in MoreChapterBaseActivity in a new task,
        // using the cover, title and description this activity kept.
        if (TextUtils.isEmpty(nextChapterTitle)) {
            Intent intent = new Intent(getActivityContext(), MoreChapterBaseActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("id", bookId);
            intent.putExtra("cover", bookCover);
            intent.putExtra("title", bookTitle);
            intent.putExtra("desp", bookDesc);

            startActivity(intent);
            return;
        }
        unlockChapter();
    }
}
