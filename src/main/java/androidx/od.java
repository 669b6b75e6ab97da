package androidx;

import android.content.Context;
import android.content.SharedPreferences;

import com.file.support.App;
import com.file.support.cartoon.bean.DeblockingStatus;
import com.google.gson.reflect.TypeToken;
import com.net.api.bean.ResultInfo;

import java.lang.reflect.Type;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The user's VIP state, the unlock tips flag and the unlock calls to the server.
 */
public class od {
    private static final od instance = new od();

    public static od q() {
        return instance;
    }

    private SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("od", Context.MODE_PRIVATE);
    }

    /**
     * Whether the user is VIP. Stand-in for billing: nothing in the app writes the "vip" flag (only
     * a test does), so the user is always unpaid.
     */
    public boolean A() {
        return prefs().getBoolean("vip", false);
    }

    /**
     * Whether the unlock tips still show: true until DecChapterTips is confirmed once
     * (hideUnlockTips).
     */
    public boolean B() {
        return prefs().getBoolean("tips", true);
    }

    public void hideUnlockTips() {
        prefs().edit().putBoolean("tips", false).apply();
    }

    /**
     * Unlocks a chapter after an ad.
     */
    public void E(String bookId, String chapterId, String adType, String isClick, nd callback) {
        Map<String, String> params = BasePresenter.createDefaultParams();
        params.put("book_id", bookId);
        params.put("chapter_id", chapterId);
        params.put("ad_type", adType);
        params.put("is_click", isClick);
        request(ApiConfig.getInstance().getAdUnlockUrl(), new TypeToken<ResultInfo<Object>>() {
        }.getType(), params, callback);
    }

    /**
     * Unlocks every chapter of a book.
     */
    public void G(String bookId, nd callback) {
        Map<String, String> params = BasePresenter.createDefaultParams();
        params.put("book_id", bookId);
        request(ApiConfig.getInstance().getUnlockAllUrl(), new TypeToken<ResultInfo<Object>>() {
        }.getType(), params, callback);
    }

    /**
     * Whether every chapter of a book is unlocked: b gets a DeblockingStatus.
     */
    public void H(String bookId, nd callback) {
        Map<String, String> params = BasePresenter.createDefaultParams();
        params.put("book_id", bookId);
        request(ApiConfig.getInstance().getUnlockStatusUrl(), new TypeToken<ResultInfo<DeblockingStatus>>() {
        }.getType(), params, callback);
    }

    /**
     * Code 1 -> b(data), another code -> a(code, message), a failure -> a(-1, "请求失败"); on the
     * main thread.
     */
    private void request(String url, Type type, Map<String, String> params, final nd callback) {
        HttpClient.getInstance().request(url, type, params, BasePresenter.connectTimeout, BasePresenter.readTimeout, BasePresenter.retryCount).subscribeOn(RxSchedulers.workerScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<ResultInfo<Object>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                callback.a(-1, "请求失败");
            }

            @Override
            public void onNext(ResultInfo<Object> resultInfo) {
                if (resultInfo == null) {
                    callback.a(-1, "请求失败");
                } else if (1 == resultInfo.getCode()) {
                    callback.b(resultInfo.getData() != null ? resultInfo.getData() : new Object());
                } else {
                    callback.a(resultInfo.getCode(), resultInfo.getMessage());
                }
            }
        });
    }
}
