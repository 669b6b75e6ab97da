/*
 * Opens the details screen of book 1 and checks its title, the chapters and chats adapters, and
 * the like toggle. It then checks which chapter the read button and the catalogue rows pass to
 * PreviewBaseActivity.
 */
package com.file.support;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.file.support.cartoon.activity.DetailsBaseActivity;
import com.file.support.cartoon.activity.PreviewBaseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class DetailsTest extends ServerTest {

    @Test
    public void showsTheBookAndOpensItsChapters() throws Exception {
        DetailsBaseActivity details = open(DetailsBaseActivity.class, "id", "1", "cover", "");
        // details is set only when the answer arrives, so waiting for it keeps the checks off the
        // unfilled layout.
        waitFor(() -> details.details != null);
        assertEquals("星火少年", ((TextView) details.findViewById(R.id.book_tv_title)).getText().toString());
        assertEquals(5, details.chaptersAdapter.getData().size());
        assertEquals(3, details.chatsAdapter.getData().size());

        details.likeView.performClick();
        waitFor(() -> "已点赞".equals(details.likeView.getText().toString()));

        // Read opens the first chapter in the reader.
        details.findViewById(R.id.book_read).performClick();
        // started(...) also checks the class. The extras name the chapter that follows the one
        // opened, 102 titled 第2话, which the reader shows on its next button.
        Intent read = started(PreviewBaseActivity.class);
        assertEquals("102", read.getStringExtra("next_id"));
        assertEquals("第2话", read.getStringExtra("next_title"));
        assertEquals("星火少年", read.getStringExtra("title"));

        // The catalogue lists every chapter; a row opens that one.
        details.findViewById(R.id.book_catalogue).performClick();
        // The catalogue is a dialog, so its list is found depth-first inside the latest dialog's
        // decor view.
        RecyclerView rows = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        // Waits for layout: more than one child means row 1 exists to click.
        waitFor(() -> rows.getChildCount() > 1);
        assertEquals(5, rows.getAdapter().getItemCount());
        rows.getChildAt(1).performClick();
        // Row 1 passes next_id 103, one past the 102 of the first chapter.
        assertEquals("103", started(PreviewBaseActivity.class).getStringExtra("next_id"));
    }
}
