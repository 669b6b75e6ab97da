/*
 * Taps MoreChapterBaseActivity's unlock button, signed out and then signed in through a token in
 * the "sd" preferences. It checks the confirm dialogs, unlockState, the toast and the ACTION_VIEW
 * intent to the APK url, and that a missing id closes the screen with a toast.
 */
package com.file.support;

import android.content.Context;
import android.content.Intent;

import androidx.ToastUtils;

import com.file.support.cartoon.activity.MoreChapterBaseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MoreChapterTest extends ServerTest {

    /**
     * Host and port match the server that ServerTest starts on 18080.
     */
    private static final String APK = "http://127.0.0.1:18080/download/app.apk";

    /**
     * Takes the next started intent of any kind, since a url ACTION_VIEW intent names no class. It
     * checks the action instead.
     */
    private static Intent download() throws Exception {
        final Intent[] intent = new Intent[1];
        // The lambda stores the intent in a one-element array because it cannot assign a local
        // variable.
        waitFor(() -> (intent[0] = started()) != null);
        assertEquals(Intent.ACTION_VIEW, intent[0].getAction());
        return intent[0];
    }

    @Test
    public void signedOutUnlocksAllThenOpensTheDownloadLink() throws Exception {
        MoreChapterBaseActivity more = open(MoreChapterBaseActivity.class, "id", "1", "title", "星火少年");
        more.findViewById(R.id.book_unlock).performClick();
        confirm("解锁更多章节");
        assertEquals(APK, download().getDataString());
        // Signed out, confirming alone sets unlockState to "1".
        assertEquals("1", more.unlockState);
    }

    @Test
    public void signedInUnlocksThroughTheAdAndTheStatusQuery() throws Exception {
        // commit, unlike apply, stores the token before the activity is built and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("sd", Context.MODE_PRIVATE).edit().putString("token", "t").commit();
        MoreChapterBaseActivity more = open(MoreChapterBaseActivity.class, "id", "2", "title", "剑心恋歌");
        more.findViewById(R.id.book_unlock).performClick();
        waitFor(() -> "1".equals(more.unlockState));
        assertEquals("成功", ToastUtils.toastText.getText().toString());

        // Unlocked and signed in: the download asks first.
        more.findViewById(R.id.book_unlock).performClick();
        confirm("是否下载漫画全集？");
        assertEquals(APK, download().getDataString());
    }

    @Test
    public void emptyIdClosesTheScreen() {
        // open with no extras leaves the id missing.
        assertTrue(open(MoreChapterBaseActivity.class).isFinishing());
        assertEquals("ID为空", ToastUtils.toastText.getText().toString());
    }
}
