/*
 * Runs PreviewBaseActivity and checks what its footer's next button does in each case: a free
 * chapter opens at once, a locked one after a confirm dialog, a vip one starts ChargeActivity, and
 * the last chapter leads to MoreChapterBaseActivity. It also reaches the expired-vip dialog
 * directly. It checks that a reused page row without a usable size goes back to WRAP_CONTENT
 * height.
 */
package com.file.support;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.od;
import androidx.td;

import com.chad.library.adapter.base.BaseViewHolder;
import com.file.support.cartoon.activity.ChargeActivity;
import com.file.support.cartoon.activity.DetailsBaseActivity;
import com.file.support.cartoon.activity.MoreChapterBaseActivity;
import com.file.support.cartoon.activity.PreviewBaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ReaderTest extends ServerTest {

    /** The reader on one page of book 1, whose next chapter is nextId (none when null). */
    private PreviewBaseActivity reader(String nextId, String nextTitle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewBaseActivity.class);
        intent.putExtra("chapters", "{\"list\":[{\"itemType\":1,\"img_path\":\"\",\"width\":\"720\",\"height\":\"1000\"}]}");
        intent.putExtra("id", "1");
        // next_id and next_title may be null, which the last-chapter check below uses to mean
        // there is no next chapter.
        intent.putExtra("next_id", nextId);
        intent.putExtra("next_title", nextTitle);
        return Robolectric.buildActivity(PreviewBaseActivity.class, intent).setup().get();
    }

    @Test
    public void showsPagesAndTheNextFreeChapter() throws Exception {
        DetailsBaseActivity details = open(DetailsBaseActivity.class, "id", "1", "cover", "");
        waitFor(() -> details.details != null);
        details.findViewById(R.id.book_read).performClick();
        // Robolectric only records started intents and does not launch them, so the reader is
        // built from the intent the details screen sent.
        PreviewBaseActivity reader = Robolectric.buildActivity(PreviewBaseActivity.class, started(PreviewBaseActivity.class)).setup().get();
        // Three pages and one ad row.
        assertEquals(4, reader.imageAdapter.getData().size());
        // The ad row comes last, index 3 after the three pages, with item type 2.
        assertEquals(2, reader.imageAdapter.getData().get(3).getItemType());
        assertEquals("第2话", reader.footerView.nextButton.getText().toString());

        // Chapter 2 is free: no tips, straight to it.
        reader.footerView.nextButton.performClick();
        // With no dialog in between, the tap starts chapter 2, whose intent names 103 as its next
        // chapter.
        assertEquals("103", started(PreviewBaseActivity.class).getStringExtra("next_id"));
    }

    @Test
    public void lockedChapterOpensAfterTheAdUnlock() throws Exception {
        reader("103", "第3话").footerView.nextButton.performClick();
        confirm("下一章需要解锁后阅读，是否继续？");
        assertFalse(od.q().B());
        assertEquals("104", started(PreviewBaseActivity.class).getStringExtra("next_id"));
    }

    @Test
    public void vipChapterOpensTheChargeScreenAndTheLastOneMoreChapters() throws Exception {
        // Called first so that the confirm below waits only for the vip dialog.
        od.q().hideUnlockTips();
        reader("104", "第4话").footerView.nextButton.performClick();
        confirm(td.D().I().getVip_tips());
        started(ChargeActivity.class);

        PreviewBaseActivity last = reader(null, null);
        // With no next chapter, the button shows the getUnlocker_all text and opens
        // MoreChapterBaseActivity for book 1.
        assertEquals(td.D().I().getUnlocker_all(), last.footerView.nextButton.getText().toString());
        last.footerView.nextButton.performClick();
        assertEquals("1", started(MoreChapterBaseActivity.class).getStringExtra("id"));
    }

    @Test
    public void expiredVipOffersARetryThroughAnAd() throws Exception {
        // Calls showErrorView directly with code 4100, an empty message, book "1" and chapter
        // "103", to reach the expired-vip dialog without first getting that code from the server.
        reader("103", "第3话").showErrorView(4100, "", "1", "103");
        confirm(td.D().I().getVip_invalid());
        // This success toast is read through ShadowToast, not ToastUtils.toastText.
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRecycledPageWithoutSizeGetsBackTheLayoutHeight() {
        // Three pages: one sized 720 by 1000, one with no size, and one with width 0 and height
        // 1000.
        PreviewBaseActivity reader = open(PreviewBaseActivity.class, "id", "1", "chapters",
                "{\"list\":[{\"itemType\":1,\"width\":\"720\",\"height\":\"1000\"},{\"itemType\":1},{\"itemType\":1,\"width\":\"0\",\"height\":\"1000\"}]}");
        // One holder is bound three times in a row, the way the list reuses a row, so a height
        // left over from an earlier bind would show.
        BaseViewHolder row = reader.imageAdapter.onCreateViewHolder((ViewGroup) reader.findViewById(R.id.recycler_view), 1);
        reader.imageAdapter.onBindViewHolder(row, 0);
        // Page 0 gives the row a height computed from 720 by 1000. Page 1 has no size, so the
        // height must return to WRAP_CONTENT rather than keep page 0's.
        reader.imageAdapter.onBindViewHolder(row, 1);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.getView(R.id.item_chapter_image).getLayoutParams().height);
        // A zero width leaves the size unknown too, instead of dividing by it.
        reader.imageAdapter.onBindViewHolder(row, 2);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.getView(R.id.item_chapter_image).getLayoutParams().height);
    }
}
