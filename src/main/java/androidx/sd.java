package androidx;

import android.content.Context;
import android.text.TextUtils;

import com.file.support.App;
import com.file.support.cartoon.bean.Category;
import com.file.support.cartoon.bean.Chapter;

import java.util.List;

/**
 * The signed-in state and the chapters of the book last opened.
 */
public class sd {
    private static final sd instance = new sd();
    private List<Chapter> chapters;

    public static sd h() {
        return instance;
    }

    /**
     * Whether the user is signed in. Stand-in for sign-in: nothing in the app writes the "token"
     * (only a test does), so the user is never signed in.
     */
    public boolean l() {
        return !TextUtils.isEmpty(App.getInstance().getSharedPreferences("sd", Context.MODE_PRIVATE).getString("token", ""));
    }

    /**
     * The chapter with this id among those handed over by setChapters, or null.
     */
    public Chapter a(String chapterId) {
        if (chapters == null || chapterId == null) {
            return null;
        }
        for (Chapter chapter : chapters) {
            if (chapterId.equals(chapter.getId())) {
                return chapter;
            }
        }
        return null;
    }

    /**
     * DetailsBaseActivity hands over the chapters of the book it shows.
     */
    public void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
    }

    /**
     * The category titles joined by a space, "" for none.
     */
    public String f(List<Category> categories) {
        StringBuilder builder = new StringBuilder();
        if (categories != null) {
            for (Category category : categories) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(category.getTitle());
            }
        }
        return builder.toString();
    }
}
