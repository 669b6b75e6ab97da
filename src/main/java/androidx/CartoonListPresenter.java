/*
 * Fetches the cartoon list and hands its items to the attached view. It uses the same busy guard,
 * loading flag and worker-to-main-thread request path as the other presenters. It signals the
 * start with showLoading and sends only the parameters that createParams builds for the list URL.
 */
package androidx;

import com.file.support.cartoon.bean.CartoonItem;
import com.google.gson.reflect.TypeToken;
import com.net.api.bean.ResultInfo;
import com.net.api.bean.ResultList;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class CartoonListPresenter extends BasePresenter<CartoonListContract.View2> implements CartoonListContract.Presenter<CartoonListContract.View2> {

    @Override
    public void loadCartoonItems() {
        if (view == null) {
            return;
        }
        if (isBusy()) {
            return;
        }
        loading = true;
        view.showLoading();
        Map<String, String> maps = createParams(ApiConfig.getInstance().getCartoonListUrl());
        // The token nests two generic levels, ResultInfo around ResultList<CartoonItem>, so the
        // deserializer can build the typed item list.
        final Type type = new TypeToken<ResultInfo<ResultList<CartoonItem>>>() {
        }.getType();
        addSubscription(HttpClient.getInstance().request(ApiConfig.getInstance().getCartoonListUrl(), type, maps, BasePresenter.connectTimeout, BasePresenter.readTimeout, BasePresenter.retryCount).subscribeOn(RxSchedulers.workerScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<ResultInfo<ResultList<CartoonItem>>>() {
            @Override
            public void onCompleted() {
                loading = false;
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is discarded, and the view receives only code -1 with the fixed
                // failure message.
                loading = false;
                if (view != null) {
                    view.showError(-1, "请求失败");
                }
            }

            @Override
            public void onNext(ResultInfo<ResultList<CartoonItem>> cartoonListResultInfo) {
                loading = false;
                if (view != null) {
                    if (cartoonListResultInfo != null) {
                        // Code 1 has three outcomes: a non-empty list goes to showCartoonItems,
                        // while null data or a null or empty list sends -2 with the text from
                        // td.D().I().getRequst_empty(). A list of zero items is therefore shown as
                        // an error, not as an empty screen.
                        if (1 == cartoonListResultInfo.getCode()) {
                            if(cartoonListResultInfo.getData()!=null){
                                List<CartoonItem> datas = cartoonListResultInfo.getData().getList();
                                if(datas!=null && datas.size()>0){
                                    view.showCartoonItems(cartoonListResultInfo.getData().getList());
                                }else{
                                    view.showError(-2, td.D().I().getRequst_empty());
                                }
                            }else{
                                view.showError(-2, td.D().I().getRequst_empty());
                            }

                        } else {
                            // Any code other than 1 is passed on unchanged with the server
                            // message.
                            view.showError(cartoonListResultInfo.getCode(), cartoonListResultInfo.getMessage());
                        }
                    } else {
                        // A null body is reported the same way as a transport error, as -1.
                        view.showError(-1, "请求失败");
                    }
                }
            }
        }));
    }

}
