package com.file.support;

import android.content.Intent;
import android.view.Gravity;

import androidx.ActivityRoutes;
import androidx.ToastUtils;
import androidx.mc;

import com.file.support.game.WebActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

public class RoutesTest extends ServerTest {

    @Test
    public void everyRouteOpensItsScreenWithTheQueryAsExtras() {
        for (Map.Entry<String, String> route : ActivityRoutes.routeMap.entrySet()) {
            // Each key builds a url with id 7 and title t. The started intent must name the mapped
            // class and carry both query values as extras.
            mc.l("cartoon://jump?type=" + route.getKey() + "&id=7&title=t");
            // started() removes the next recorded intent, so each pass reads the intent of its own
            // route.
            Intent intent = started();
            assertEquals(route.getValue(), intent.getComponent().getClassName());
            assertEquals("7", intent.getStringExtra("id"));
            assertEquals("t", intent.getStringExtra("title"));
        }
    }

    @Test
    public void httpUrlOpensTheWebPage() throws Exception {
        mc.l("http://127.0.0.1:18080/page/help.html");
        assertEquals("http://127.0.0.1:18080/page/help.html", started(WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void toastShowsTheTextOrNull() {
        ToastUtils.showBottomToast("你好");
        assertEquals("你好", ToastUtils.toastText.getText().toString());
        assertEquals(Gravity.BOTTOM, ToastUtils.toast.getGravity());
        ToastUtils.showBottomToast("");
        // An empty string shows up as the text "null".
        assertEquals("null", ToastUtils.toastText.getText().toString());
    }
}
