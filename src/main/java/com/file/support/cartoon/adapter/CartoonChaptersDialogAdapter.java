/*
 * Binds chapter rows for a dialog list using the same title color order as CartoonChaptersAdapter:
 * the selected id in #FF7800, then read chapters in #CCCCCC, then #333333. The status view shows
 * unless getFree is "1". Each row also shows the chapter's addtime text, and unlike the other
 * adapter it does not set a selected state on the row. Covers are rounded on API 21 and later and
 * loaded through ud.a().r.
 */
package com.file.support.cartoon.adapter;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.ed;
import androidx.ud;
import androidx.wd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.file.support.R;
import com.file.support.cartoon.bean.Chapter;

import java.util.List;

public class CartoonChaptersDialogAdapter extends BaseQuickAdapter<Chapter, BaseViewHolder> {
    /**
     * An empty id is stored as "", and getSelectedId turns that into "0" and keeps it.
     */
    public String selectedId;

    public CartoonChaptersDialogAdapter(@Nullable List<Chapter> data) {
        this(data, null);
    }

    public CartoonChaptersDialogAdapter(@Nullable List<Chapter> data, String id) {
        super(R.layout.item_cartoon_dialog_chapters, data);
        this.selectedId = TextUtils.isEmpty(id) ? "" : id;
    }

    public void convert(BaseViewHolder helper, Chapter item) {
        if (item != null) {
            // The row is tagged with its Chapter so click handlers can read the item from the
            // view.
            helper.itemView.setTag(item);
            TextView title = helper.getView(R.id.item_name);
            title.setTextColor(selectedId.equals(item.getId()) ? Color.parseColor("#FF7800") : ("1".equals(item.getIs_read()) ? Color.parseColor("#CCCCCC") : Color.parseColor("#333333")));
            helper.getView(R.id.item_status).setVisibility("1".equals(item.getFree()) ? View.GONE : View.VISIBLE);

            title.setText(item.getChapter_name());

            ImageView cover = helper.getView(R.id.item_cover);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cover.setOutlineProvider(new ed(wd.b().a(3.0F)));
            }

            TextView duration = helper.getView(R.id.item_duration);
            // addtime is shown as given, without formatting.
            duration.setText(item.getAddtime());

            ud.a().r(cover, item.getChaptercover());
        }
    }

    /**
     * Once "0" is stored, a chapter whose id is "0" is drawn as selected.
     */
    public String getSelectedId() {
        if (TextUtils.isEmpty(this.selectedId)) {
            this.selectedId = "0";
        }

        return this.selectedId;
    }

    /**
     * Only the field changes; visible rows update when they are next bound.
     */
    public void setSelectedId(String id) {
        this.selectedId = TextUtils.isEmpty(id) ? "" : id;
    }
}
