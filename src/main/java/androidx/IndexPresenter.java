/*
 * Loads the index header in a single request and passes it to the attached view. It uses the same
 * guard, loading flag and worker-to-main-thread delivery as the other presenters. Parameters come
 * from createDefaultParams, not from createParams with a URL.
 */
package androidx;

import com.file.support.cartoon.bean.IndexHeader;
import com.google.gson.reflect.TypeToken;
import com.net.api.bean.ResultInfo;

import java.lang.reflect.Type;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class IndexPresenter extends BasePresenter<IndexContract.View2> implements IndexContract.Presenter<IndexContract.View2> {

    @Override
    public void getHeader() {
        if (view == null) {
            return;
        }
        // A request already in progress makes this call a silent no-op, so showLoading is not
        // called a second time.
        if (isBusy()) {
            return;
        }
        loading = true;
        view.showLoading();
        Map<String, String> maps = createDefaultParams();
        final Type type = new TypeToken<ResultInfo<IndexHeader>>() {
        }.getType();
        addSubscription(HttpClient.getInstance().request(ApiConfig.getInstance().getIndexHeaderUrl(), type, maps, BasePresenter.connectTimeout, BasePresenter.readTimeout, BasePresenter.retryCount).subscribeOn(RxSchedulers.workerScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<ResultInfo<IndexHeader>>() {
            @Override
            public void onCompleted() {
                loading = false;
            }

            @Override
            public void onError(Throwable e) {
                // The stack trace is printed before loading is cleared and code -1 is sent to the
                // view.
                e.printStackTrace();
                loading = false;
                if (view != null) {
                    view.showError(-1, "请求失败");
                }
            }

            @Override
            public void onNext(ResultInfo<IndexHeader> indexHeaderResultInfo) {
                loading = false;
                if (view != null) {
                    if (indexHeaderResultInfo != null) {
                        if (1 == indexHeaderResultInfo.getCode()) {
                            // Code 1 with null data is treated as empty and reported as -2 with
                            // the getRequst_empty() text, not as success.
                            if(indexHeaderResultInfo.getData()!=null){
                                view.showHeader(indexHeaderResultInfo.getData());
                            }else{
                                view.showError(-2, td.D().I().getRequst_empty());
                            }
                        } else {
                            // Codes other than 1 reach the view with the server message.
                            view.showError(indexHeaderResultInfo.getCode(), indexHeaderResultInfo.getMessage());
                        }
                    } else {
                        view.showError(-1, "请求失败");
                    }
                }
            }
        }));
    }
}
