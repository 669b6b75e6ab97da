package androidx;

import com.file.support.cartoon.bean.ChapterInfo;
import com.google.gson.reflect.TypeToken;
import com.net.api.bean.ResultInfo;

import java.lang.reflect.Type;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads one chapter of a book for the reader, like CartoonDetailPresenter.loadChapters. It is
 * skipped when no view is attached or isBusy() reports true.
 */
public class zb extends BasePresenter<xb> {

    /**
     * An empty chapterId asks for the first chapter. Every failure goes to showErrorView with
     * bookId and chapterId, so the view can unlock and retry.
     */
    public void p(final String bookId, final String chapterId) {
        if (view == null) {
            return;
        }
        if (isBusy()) {
            return;
        }
        loading = true;
        view.showLoading(td.D().I().getRequst_load());
        Map<String, String> maps = createParams(ApiConfig.getInstance().getChaptersUrl());
        maps.put("book_id", bookId);
        maps.put("chapter_id", chapterId);
        final Type type = new TypeToken<ResultInfo<ChapterInfo>>() {
        }.getType();
        addSubscription(HttpClient.getInstance().request(ApiConfig.getInstance().getChaptersUrl(), type, maps, BasePresenter.connectTimeout, BasePresenter.readTimeout, BasePresenter.retryCount).subscribeOn(RxSchedulers.workerScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<ResultInfo<ChapterInfo>>() {
            @Override
            public void onCompleted() {
                loading = false;
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                if (view != null) {
                    view.showErrorView(-1, "请求失败", bookId, chapterId);
                }
            }

            @Override
            public void onNext(ResultInfo<ChapterInfo> resultInfo) {
                loading = false;
                if (view != null) {
                    if (resultInfo != null) {
                        if (1 == resultInfo.getCode()) {
                            // Null data or an empty page list is code -2 with an empty message.
                            if (resultInfo.getData() != null && resultInfo.getData().getList() != null && resultInfo.getData().getList().size() > 0) {
                                view.showBookChapters(resultInfo.getData());
                            } else {
                                view.showErrorView(-2, "", bookId, chapterId);
                            }
                        } else {
                            view.showErrorView(resultInfo.getCode(), resultInfo.getMessage(), bookId, chapterId);
                        }
                    } else {
                        view.showErrorView(-1, "请求失败", bookId, chapterId);
                    }
                }
            }
        }));
    }
}
