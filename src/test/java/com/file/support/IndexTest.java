/*
 * Loads the index tab on a 4000 dp tall screen and checks the header tabs, the order of the row
 * types, and the contents of the hot, banner and ad rows. It then taps a book, a banner with a
 * jump url and the last row, checking which screen each one starts.
 */
package com.file.support;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.file.support.cartoon.activity.ChargeActivity;
import com.file.support.cartoon.activity.CategoryBaseActivity;
import com.file.support.cartoon.activity.DetailsBaseActivity;
import com.file.support.cartoon.bean.CartoonIndex;
import com.file.support.cartoon.fragment.NewCartoonFragment;
import com.file.support.cartoon.view.CartoonBanner;
import com.file.support.cartoon.view.CartoonsHorizontal;
import com.file.support.index.view.MainActivity;
import com.file.support.mob.photo.ExpressAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The tall screen lays out all 8 rows without scrolling, so getChildAt(i) is adapter position i.
 */
@Config(qualifiers = "w360dp-h4000dp")
public class IndexTest extends ServerTest {

    @Test
    public void startShowsHeaderTabsAndEveryIndexRow() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewCartoonFragment index = (NewCartoonFragment) activity.fragments.get(0);
        // The header tabs and the index rows come from separate answers, so the wait covers both.
        waitFor(() -> activity.tabsAdapter.getData().size() == 3 && index.adapter.getData().size() == 8);
        assertEquals("分类", activity.tabsAdapter.getData().get(0).getTitle());
        List<Integer> types = new ArrayList<>();
        for (CartoonIndex row : index.adapter.getData()) {
            types.add(row.getItemType());
        }
        // The rows keep the server's order, so by position: 0 is type 7 (the banner), 1 is type 1
        // (the hot list), 4 is type 6 (the ad) and 7 is type 8 (the charge row), matching the
        // views read below.
        assertEquals(Arrays.asList(7, 1, 5, 2, 6, 3, 4, 8), types);

        RecyclerView list = (RecyclerView) index.findView(R.id.recycler_view);
        // Eight children means every row is laid out.
        waitFor(() -> list.getChildCount() == 8);
        CartoonsHorizontal hot = find(list.getChildAt(1), CartoonsHorizontal.class);
        assertEquals("热门推荐", hot.titleView.getText().toString());
        assertEquals(6, hot.adapter.getData().size());
        assertEquals(2, ((CartoonBanner) list.getChildAt(0).findViewById(R.id.item_banners)).getAdapter().getItemCount());
        assertTrue(((TextView) find(find(list.getChildAt(4), ExpressAdView.class), TextView.class)).getText().toString().contains("express_1"));

        // A book opens its details; a banner with a jump url opens the mapped screen; row 8 the charge screen.
        hot.recyclerView.getChildAt(0).performClick();
        assertEquals("1", started(DetailsBaseActivity.class).getStringExtra("id"));
        RecyclerView banner = (RecyclerView) list.getChildAt(0).findViewById(R.id.item_banners);
        // Banner item 1 may not be bound yet, so the code scrolls to it and waits for its holder.
        banner.scrollToPosition(1);
        waitFor(() -> banner.findViewHolderForAdapterPosition(1) != null);
        banner.findViewHolderForAdapterPosition(1).itemView.performClick();
        started(CategoryBaseActivity.class);
        list.getChildAt(7).performClick();
        started(ChargeActivity.class);
    }
}
