/*
 * Binds chat rows. The nickname and content pass through td.D().g and td.D().i before display,
 * while the time string is shown unchanged. The avatar is rounded on API 21 and later and loaded
 * through ud.a().r.
 */
package com.file.support.cartoon.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import androidx.ed;
import androidx.td;
import androidx.ud;
import androidx.wd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.file.support.R;
import com.file.support.cartoon.bean.Chat;

import java.util.List;

public class CartoonChatsAdapter extends BaseQuickAdapter<Chat, BaseViewHolder> {
    public CartoonChatsAdapter(@Nullable List<Chat> data) {
        super(R.layout.item_cartoon_chats, data);
    }

    public void convert(BaseViewHolder helper, Chat item) {
        if (item != null) {
            // Each setText returns the holder, so the three texts are set in one chained call.
            helper.setText(R.id.item_chat_nickname, td.D().g(item.getName()))
                    .setText(R.id.item_chat_time, item.getTime())
                    .setText(R.id.item_chat_content,
                            td.D().i(item.getContent()));

            ImageView avatar = helper.getView(R.id.item_chat_avatar);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                avatar.setOutlineProvider(new ed(wd.b().a(4.0F)));
            }

            ud.a().r(avatar, item.getAvatar());
        }
    }
}
