/*
 * Opens MainActivity's category tab and takes its grid through the next page, a sort change and a
 * category switch. After each answer it checks the fragment's adapter, tab rows, total label and
 * page number. Each step waits on the adapter's size because answers arrive later, on the main
 * looper.
 */
package com.file.support;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.file.support.cartoon.fragment.CartoonCategoryFragment;
import com.file.support.index.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class CategoryTest extends ServerTest {

    @Test
    public void categoryTabShowsTabsGridTotalAndNextPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_category).performClick();
        CartoonCategoryFragment category = (CartoonCategoryFragment) activity.fragments.get(1);
        // 18 rows is a full first page. With a total of 19, one item is left for page 2.
        waitFor(() -> category.classAdapter.getData().size() == 18);
        assertEquals(4, category.categoryTabs.getChildCount());
        assertEquals(2, category.sortTabs.getChildCount());
        assertEquals("共19部", ((TextView) category.findView(R.id.tv_total)).getText().toString());
        assertEquals("11", category.classAdapter.getData().get(0).getId());
        // One footer, the "more" row, is present while pages remain.
        assertEquals(1, category.classAdapter.getFooterLayoutCount());

        // The "more" footer replaces the grid with the next page.
        RecyclerView grid = (RecyclerView) category.findView(R.id.recycler_view);
        // The footer sits at adapter position 18, right after the 18 data rows. Scrolling there
        // makes the grid bind it, so findViewHolderForAdapterPosition stops returning null.
        grid.scrollToPosition(18);
        waitFor(() -> grid.findViewHolderForAdapterPosition(18) != null);
        View more = grid.findViewHolderForAdapterPosition(18).itemView.findViewById(R.id.tv_more);
        assertEquals("下一页", ((TextView) more).getText().toString());
        more.performClick();
        // The next page replaces the grid rather than adding to it, so the size drops to 19 − 18 =
        // 1 while pageNumber becomes 2.
        waitFor(() -> category.classAdapter.getData().size() == 1);
        assertEquals(2, category.pageNumber);
        assertEquals("17", category.classAdapter.getData().get(0).getId());

        // Most popular first, from page 1 again.
        category.sortTabs.getChildAt(1).performClick();
        waitFor(() -> category.classAdapter.getData().size() == 18);
        // Changing the sort order resets pageNumber to 1.
        assertEquals(1, category.pageNumber);
        assertEquals("1", category.classAdapter.getData().get(0).getId());

        // A category of one short page drops the footer.
        category.categoryTabs.getChildAt(1).performClick();
        waitFor(() -> category.classAdapter.getData().size() == 7);
        assertEquals("恋爱", category.currentCategory);
        // The 7 items of this category fit on one page, so no footer is added.
        assertEquals(0, category.classAdapter.getFooterLayoutCount());
    }
}
