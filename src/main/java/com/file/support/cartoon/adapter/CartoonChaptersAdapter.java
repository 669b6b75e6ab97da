/*
 * Lists the chapters of a cartoon and highlights the one whose id equals selectedId. convert tags
 * each row with its Chapter, colors the title, shows the status view only for chapters not marked
 * free, rounds the cover on API 21 and later, and loads the cover image through ud.a().r.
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

public class CartoonChaptersAdapter extends BaseQuickAdapter<Chapter, BaseViewHolder> {
    /**
     * This is never null: both constructors and the setter store "" for a null or empty id, and
     * getSelectedId replaces "" with "0".
     */
    public String selectedId;

    public CartoonChaptersAdapter(@Nullable List<Chapter> data) {
        this(data, null);
    }

    public CartoonChaptersAdapter(@Nullable List<Chapter> data, String id) {
        super(R.layout.item_cartoon_chapters, data);
        this.selectedId = TextUtils.isEmpty(id) ? "" : id;
    }

    public void convert(BaseViewHolder helper, Chapter item) {
        if (item != null) {
            // The tag lets click handlers read the Chapter from the row view.
            helper.itemView.setTag(item);
            TextView title = helper.getView(R.id.item_name);
            // Selection wins over read state. Example: a chapter that is both selected and read
            // gets #FF7800; an unselected read chapter gets #CCCCCC; any other gets #333333.
            title.setTextColor(this.selectedId.equals(item.getId()) ? Color.parseColor("#FF7800") : ("1".equals(item.getIs_read()) ? Color.parseColor("#CCCCCC") : Color.parseColor("#333333")));
            // Only the exact string "1" hides the status view; null or any other value shows it.
            helper.getView(R.id.item_status).setVisibility("1".equals(item.getFree()) ? View.GONE : View.VISIBLE);
            title.setText(item.getChapter_name());
            // The root's selected state uses the same id test as the title color.
            helper.getView(R.id.item_root_item).setSelected(this.selectedId.equals(item.getId()));
            ImageView cover = helper.getView(R.id.item_cover);
            // setOutlineProvider exists only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cover.setOutlineProvider(new ed(wd.b().a(3.0F)));
            }

            ud.a().r(cover, item.getChaptercover());
        }
    }

    /**
     * The first call with an empty selection writes "0" into the field. After that, convert
     * highlights any chapter whose id is "0".
     */
    public String getSelectedId() {
        if (TextUtils.isEmpty(this.selectedId)) {
            this.selectedId = "0";
        }

        return this.selectedId;
    }

    /**
     * This only stores the id; rows already drawn keep their colors until the adapter rebinds
     * them.
     */
    public void setSelectedId(String id) {
        this.selectedId = TextUtils.isEmpty(id) ? "" : id;
    }
}
