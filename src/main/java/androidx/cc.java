/*
 * Follows the same request path as the other presenters, but the data is a plain list. Uid-only
 * parameters are posted to the follow-list endpoint. A non-empty list goes to h, code 1 with no
 * items becomes showError(-2) with the configured empty text, other codes pass the server's
 * through, and failures or a null result give -1.
 */
package androidx;

import com.file.support.cartoon.bean.CartoonItem;
import com.google.gson.reflect.TypeToken;
import com.net.api.bean.ResultInfo;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the followed cartoons (a plain JSON array) -> h. It is skipped when no view is attached
 * or isBusy() reports true.
 */
public class cc extends BasePresenter<vb.b> {

    /**
     * Takes no parameters: the uid alone identifies whose follows are listed.
     */
    public void n() {
        if (view == null) {
            return;
        }
        if (isBusy()) {
            return;
        }
        // Cleared in every callback, so the next call can run once this answer arrives.
        loading = true;
        view.showLoading();
        Map<String, String> maps = createParams(ApiConfig.getInstance().getFollowListUrl());
        // The data is the array itself, with no page or total wrapper.
        final Type type = new TypeToken<ResultInfo<List<CartoonItem>>>() {
        }.getType();
        addSubscription(HttpClient.getInstance().request(ApiConfig.getInstance().getFollowListUrl(), type, maps, BasePresenter.connectTimeout, BasePresenter.readTimeout, BasePresenter.retryCount).subscribeOn(RxSchedulers.workerScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<ResultInfo<List<CartoonItem>>>() {
            @Override
            public void onCompleted() {
                loading = false;
            }

            @Override
            public void onError(Throwable e) {
                // Reached after the single retry on an IOException, or at once on a parse error.
                loading = false;
                // The view is checked again because it may have gone while the request ran.
                if (view != null) {
                    view.showError(-1, "请求失败");
                }
            }

            @Override
            public void onNext(ResultInfo<List<CartoonItem>> resultInfo) {
                loading = false;
                if (view != null) {
                    if (resultInfo != null) {
                        if (1 == resultInfo.getCode()) {
                            // Nothing followed (null or an empty array) is shown as code -2.
                            if (resultInfo.getData() != null && resultInfo.getData().size() > 0) {
                                view.h(resultInfo.getData());
                            } else {
                                view.showError(-2, td.D().I().getRequst_empty());
                            }
                        } else {
                            view.showError(resultInfo.getCode(), resultInfo.getMessage());
                        }
                    } else {
                        view.showError(-1, "请求失败");
                    }
                }
            }
        }));
    }
}
