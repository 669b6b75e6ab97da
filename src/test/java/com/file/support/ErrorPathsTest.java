/*
 * Covers three failure paths: a first load that fails and reloads on tap, a server message that
 * reaches the toast unchanged, and a failed page request whose page number falls back. Where a
 * check stops the server, it starts it again on the same port, so the later steps and the shared
 * stop in ServerTest have a server assigned.
 */
package com.file.support;

import android.support.v7.widget.RecyclerView;

import androidx.ToastUtils;

import com.file.support.cartoon.activity.DetailsBaseActivity;
import com.file.support.cartoon.fragment.CartoonCategoryFragment;
import com.file.support.cartoon.fragment.NewCartoonFragment;
import com.file.support.index.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;

public class ErrorPathsTest extends ServerTest {

    @Test
    public void failedRequestShowsTheErrorAndATapReloads() throws Exception {
        // The server is stopped before the activity is built, so the very first index request
        // fails.
        server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewCartoonFragment index = (NewCartoonFragment) activity.fragments.get(0);
        // The expected text is the LoadingView error format: the message, a newline, then the
        // retry line.
        waitFor(() -> "请求失败\n点击重试".equals(index.loadingView.messageView.getText().toString()));
        server = BackendServer.start(18080);
        // The click goes through LoadingView's listener to the fragment's refresh, which now
        // reaches the restarted server and fills the 8 rows.
        index.loadingView.performClick();
        waitFor(() -> index.adapter.getData().size() == 8);
    }

    @Test
    public void serverCodeAndMessagePassThrough() throws Exception {
        // Book 999 makes the server answer with its own error. Only the message text is checked,
        // as it appears in the toast.
        open(DetailsBaseActivity.class, "id", "999", "cover", "");
        waitFor(() -> ToastUtils.toastText != null && "漫画不存在".equals(ToastUtils.toastText.getText().toString()));
    }

    @Test
    public void failedPageRollsBackToTheLastPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_category).performClick();
        CartoonCategoryFragment category = (CartoonCategoryFragment) activity.fragments.get(1);
        waitFor(() -> category.classAdapter.getData().size() == 18);
        RecyclerView grid = (RecyclerView) category.findView(R.id.recycler_view);
        grid.scrollToPosition(18);
        waitFor(() -> grid.findViewHolderForAdapterPosition(18) != null);
        server.stop();
        try {
            grid.findViewHolderForAdapterPosition(18).itemView.findViewById(R.id.tv_more).performClick();
            // pageNumber rises to 2 as soon as the request is sent, before any answer.
            assertEquals(2, category.pageNumber);
            // Waits on the presenter rather than the adapter, because a failure leaves the
            // adapter's data unchanged.
            waitFor(() -> !category.cartoonPresenter.isBusy());
            assertEquals(1, category.pageNumber);
            assertEquals(18, category.classAdapter.getData().size());
        } finally {
            // finally restarts the server even when an assertion above fails.
            server = BackendServer.start(18080);
        }
    }
}
