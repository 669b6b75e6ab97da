/*
 * Opens the type 1 recommendations and scrolls to the end twice. It checks that page 2 adds 2
 * items after the first 12, and that the empty page 3 ends the paging.
 */
package com.file.support;

import android.support.v7.widget.RecyclerView;

import com.file.support.cartoon.activity.RecommendsBaseActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RecommendsTest extends ServerTest {

    @Test
    public void pagesUntilTheEnd() throws Exception {
        RecommendsBaseActivity activity = open(RecommendsBaseActivity.class, "type", "1", "title", "为你推荐");
        waitFor(() -> activity.adapter.getData().size() == 12);
        assertEquals("1", activity.adapter.getData().get(0).getId());

        // Reaching the last row asks for the next page, which is appended.
        RecyclerView list = activity.findViewById(R.id.cat_recycler_view);
        // Reaching the last row, position 11 of 12, starts the next page.
        list.scrollToPosition(11);
        waitFor(() -> activity.adapter.getData().size() == 14);
        assertEquals(2, activity.page);
        assertEquals("14", activity.adapter.getData().get(13).getId());

        // The empty third page (-2) ends the paging and keeps the page number.
        list.scrollToPosition(13);
        // Waits for both the page number and the presenter, since the empty page leaves the
        // adapter at 14.
        waitFor(() -> activity.page == 3 && !activity.presenter.isBusy());
        assertEquals("暂无数据", activity.loadingView.messageView.getText().toString());
        assertEquals(14, activity.adapter.getData().size());
        // Scrolling away and back to the end again leaves the page at 3, so no new request is sent
        // once paging has ended.
        list.scrollToPosition(0);
        idle();
        list.scrollToPosition(13);
        idle();
        assertEquals(3, activity.page);
    }
}
