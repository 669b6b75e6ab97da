/*
 * Follows book 3 from its details screen and checks that it then fills the follow tab. With
 * nothing followed, it checks the empty message, the six recommendations, and that a
 * recommendation link starts RecommendsBaseActivity with type 1.
 */
package com.file.support;

import android.view.ViewGroup;

import com.file.support.cartoon.activity.DetailsBaseActivity;
import com.file.support.cartoon.activity.RecommendsBaseActivity;
import com.file.support.cartoon.fragment.CartoonFollowFragment;
import com.file.support.index.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class FollowTest extends ServerTest {

    /**
     * Builds a new MainActivity and shows its third fragment. It waits on the recommendations
     * rather than the follow list, because in the empty case that list stays at size 0 and gives
     * nothing to wait for.
     */
    private CartoonFollowFragment showFollowTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_follow).performClick();
        CartoonFollowFragment follow = (CartoonFollowFragment) activity.fragments.get(2);
        // recommendsView is checked for null first because it may not exist yet when polling
        // starts.
        waitFor(() -> follow.recommendsView != null && follow.recommendsView.hasData());
        return follow;
    }

    @Test
    public void followedBookShowsInTheFollowTab() throws Exception {
        DetailsBaseActivity details = open(DetailsBaseActivity.class, "id", "3", "cover", "");
        waitFor(() -> details.details != null);
        details.followView.performClick();
        waitFor(() -> "已关注".equals(details.followView.getText().toString()));

        // The tab is built after the follow, so its first load already sees book 3.
        CartoonFollowFragment follow = showFollowTab();
        assertEquals(1, follow.adapter.getData().size());
        assertEquals("3", follow.adapter.getData().get(0).getId());
    }

    @Test
    public void noFollowedBookShowsTheEmptyStateAndRecommendations() throws Exception {
        CartoonFollowFragment follow = showFollowTab();
        assertEquals(0, follow.adapter.getData().size());
        assertEquals("暂无数据", follow.loadingView.messageView.getText().toString());
        assertEquals(6, follow.recommendsView.adapter.getData().size());

        ((ViewGroup) follow.recommendsView.getChildAt(0)).getChildAt(1).performClick();
        assertEquals("1", started(RecommendsBaseActivity.class).getStringExtra("type"));
    }
}
