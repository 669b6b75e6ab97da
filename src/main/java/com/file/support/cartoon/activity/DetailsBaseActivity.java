/*
 * Flow runs presenter to screen: onCreate attaches the presenter, then setContentView runs
 * onInitView (reads extras, wires clicks and lists) and inInitData (asks for the details). Answers
 * come back through the View2 callbacks. requst opens the loading dialog, and every other callback
 * closes it first. showDetails stores details, which the read button and the catalogue both need.
 * Any chapter request from the read button, the strip or the catalogue ends in showChapters, which
 * starts the reader, or in the four-argument showErrorView.
 */
package com.file.support.cartoon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.CartoonDetailContract;
import androidx.CartoonDetailPresenter;
import androidx.ToastUtils;
import androidx.sd;
import androidx.td;
import androidx.ud;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.file.support.R;
import com.file.support.base.BaseActivity;
import com.file.support.cartoon.adapter.CartoonChaptersAdapter;
import com.file.support.cartoon.adapter.CartoonChaptersDialogAdapter;
import com.file.support.cartoon.adapter.CartoonChatsAdapter;
import com.file.support.cartoon.bean.CartoonDetails;
import com.file.support.cartoon.bean.Chapter;
import com.file.support.cartoon.bean.ChapterInfo;
import com.file.support.model.AppLinerLayoutManager;
import com.file.support.widgets.ToolBar;
import com.google.gson.Gson;

/**
 * Book details for the "id" extra ("cover" shows until the details arrive): cover, title, intro,
 * follow and like, the chapter list and a catalogue dialog, and the comments. A chapter opens in
 * PreviewBaseActivity.
 */
public class DetailsBaseActivity extends BaseActivity<CartoonDetailPresenter> implements CartoonDetailContract.View2 {
    /**
     * From the "id" extra; sent with every presenter call and forwarded to the reader.
     */
    public String bookId;
    /**
     * Starts as the "cover" extra and is replaced in showDetails only when the details carry a
     * non-empty cover.
     */
    public String bookCover;
    public String bookTitle;
    public String bookDesc;
    /**
     * Null until showDetails; until then the catalogue does nothing and the read button sends an
     * empty id.
     */
    public CartoonDetails details;
    public ToolBar toolBar;
    public ImageView coverView;
    public TextView followView;
    public TextView likeView;
    public CartoonChaptersAdapter chaptersAdapter;
    public CartoonChatsAdapter chatsAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenter made and attached before setContentView, because inInitData calls
        // presenter.loadDetails inside that call.
        presenter = new CartoonDetailPresenter();
        presenter.l(this);
        setContentView(R.layout.activity_details);
    }

    @Override
    public void onInitView() {
        bookId = getIntent().getStringExtra("id");
        bookCover = getIntent().getStringExtra("cover");
        toolBar = findViewById(R.id.title_view);
        toolBar.setListener(new ToolBar.OnToolBarClickListener() {
            @Override
            public void onBackClick(View v) {
                super.onBackClick(v);
                onBackPressed();
            }
        });
        coverView = findViewById(R.id.book_iv_cover);
        // Shows the cover from the extras at once, before the details arrive.
        ud.a().r(coverView, bookCover);

        followView = findViewById(R.id.book_follow);
        followView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Answered by followSuccess or by the three-argument showErrorView.
                presenter.followBook(bookId);
            }
        });
        likeView = findViewById(R.id.book_like);
        likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.likeBook(bookId);
            }
        });
        findViewById(R.id.book_read).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the first chapter; an empty id asks the server for the first one.
                String chapterId = "";
                // Checked in order: details, then list, then size, so get(0) never runs on a null
                // or empty list; for example, no chapters keeps chapterId "".
                if (details != null && details.getChapters() != null && details.getChapters().size() > 0) {
                    chapterId = details.getChapters().get(0).getId();
                }
                presenter.loadChapters(bookId, chapterId, 0);
            }
        });
        findViewById(R.id.book_catalogue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCatalogue();
            }
        });

        RecyclerView chaptersView = findViewById(R.id.chapter_recycler_view);
        chaptersView.setLayoutManager(new AppLinerLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Starts empty; showDetails fills it through setNewData.
        chaptersAdapter = new CartoonChaptersAdapter(null);
        chaptersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chapter comes from the clicked view's tag, not from position; a row whose
                // tag is not a Chapter does nothing.
                if (view.getTag() != null && view.getTag() instanceof Chapter) {
                    presenter.loadChapters(bookId, ((Chapter) view.getTag()).getId(), 0);
                }
            }
        });
        chaptersView.setAdapter(chaptersAdapter);

        RecyclerView chatsView = findViewById(R.id.chat_recycler_view);
        chatsView.setLayoutManager(new AppLinerLayoutManager(this, RecyclerView.VERTICAL, false));
        // The comments scroll with the page, not on their own.
        chatsView.setNestedScrollingEnabled(false);
        // Starts empty, like the chapter strip, and is filled by showDetails.
        chatsAdapter = new CartoonChatsAdapter(null);
        chatsView.setAdapter(chatsAdapter);
    }

    @Override
    public void inInitData() {
        presenter.loadDetails(bookId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the loading dialog on leaving; a later answer's closeLoadingDialog then finds it
        // closed and does nothing.
        releaseResources();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on each resume, so a colour changed elsewhere shows on return.
        applyTheme(td.D().w());
    }

    /**
     * Lists every chapter in a dialog; a click loads that chapter and closes the dialog.
     */
    private void showCatalogue() {
        // Before the details arrive a tap on the catalogue does nothing.
        if (details == null) {
            return;
        }
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new AppLinerLayoutManager(this, RecyclerView.VERTICAL, false));
        // Final so the item click below can dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle("目录").setView(recyclerView).create();
        // Uses the same chapter list as the strip, so both lists match.
        CartoonChaptersDialogAdapter dialogAdapter = new CartoonChaptersDialogAdapter(details.getChapters());
        dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getTag() != null && view.getTag() instanceof Chapter) {
                    // The catalogue closes before the request, so the loading dialog shows over
                    // the page.
                    dialog.dismiss();
                    presenter.loadChapters(bookId, ((Chapter) view.getTag()).getId(), 0);
                }
            }
        });
        recyclerView.setAdapter(dialogAdapter);
        dialog.show();
    }

    @Override
    public void requst(String tag) {
        // The tag is ignored; every request shows the same dialog text.
        showLoadingDialog(td.D().I().getRequst_load());
    }

    @Override
    public void showDetails(CartoonDetails data) {
        closeLoadingDialog();
        // Stored before the views are filled, so the read button and catalogue can use the list
        // from now on.
        details = data;
        bookTitle = data.getTitle();
        bookDesc = data.getIntro();
        // The cover from the extras stays when the details carry none.
        if (!TextUtils.isEmpty(data.getCover())) {
            bookCover = data.getCover();
            ud.a().r(coverView, bookCover);
        }
        // The title is set on both the toolbar and the page heading.
        toolBar.setTitle(bookTitle);
        ((TextView) findViewById(R.id.book_tv_title)).setText(bookTitle);
        ((TextView) findViewById(R.id.book_tv_intro)).setText(bookDesc);
        // Replaces the strip's rows with this book's chapters.
        chaptersAdapter.setNewData(data.getChapters());
        chatsAdapter.setNewData(data.getChats());
        // The reader looks chapters up by id through sd.
        sd.h().setChapters(data.getChapters());
    }

    @Override
    public void showChapters(ChapterInfo info, String chapterId, int orderType) {
        closeLoadingDialog();
        Intent intent = new Intent(getActivityContext(), PreviewBaseActivity.class);
        // ChapterInfo goes as a Gson JSON string, since an extra cannot carry the object; the book
        // fields follow so the reader has them too.
        intent.putExtra("chapters", new Gson().toJson(info));
        intent.putExtra("id", bookId);
        intent.putExtra("cover", bookCover);
        intent.putExtra("title", bookTitle);
        intent.putExtra("desc", bookDesc);
        // Next chapter id and title are copied out separately.
        intent.putExtra("next_id", info.getNext_chapter_id());
        intent.putExtra("next_title", info.getNext_chapter_title());
        startActivity(intent);
    }

    @Override
    public void followSuccess() {
        closeLoadingDialog();
        ToastUtils.showBottomToast("关注成功");
        // The new text and colour stay for the life of the screen; a second tap still calls
        // followBook.
        followView.setText("已关注");
        followView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
    }

    @Override
    public void likeSuccess() {
        closeLoadingDialog();
        ToastUtils.showBottomToast("点赞成功");
        // Like follow, the new state is not undone on this screen.
        likeView.setText("已点赞");
        likeView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
    }

    @Override
    public void showError(int code, String message) {
        closeLoadingDialog();
        // Shows the server message as given.
        ToastUtils.showBottomToast(message);
    }

    /**
     * A failed follow ("3") or like ("4").
     */
    @Override
    public void showErrorView(int code, String message, String tag) {
        // The tag is ignored; the toast is the same as in showError.
        closeLoadingDialog();
        ToastUtils.showBottomToast(message);
    }

    /**
     * A chapter that could not be opened: code 0 (VIP only) shows the VIP dialog, anything else
     * the message.
     */
    @Override
    public void showErrorView(int code, String message, String bookId, String chapterId) {
        closeLoadingDialog();
        if (code == 0) {
            // false: the back key cannot close the VIP dialog; only its buttons do.
            showDialog(false);
        } else {
            // Any non-zero code, for example -1, toasts the message as given.
            ToastUtils.showBottomToast(message);
        }
    }
}
