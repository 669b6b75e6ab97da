/*
 * All three loads follow the same path. Each guards on the view and the shared loading flag,
 * builds the uid parameters, posts through HttpClient on the io scheduler, and answers on the main
 * thread. Code 1 with non-empty data goes to the view. Code 1 with empty data becomes
 * showError(-2) with the configured empty text. Any other code passes the server's code and
 * message through. A transport failure or a null result becomes -1. Because loading is shared, a
 * presenter runs only one of these requests at a time.
 */
package androidx;

import com.file.support.cartoon.bean.CartoonData;
import com.file.support.cartoon.bean.CartoonItem;
import com.google.gson.reflect.TypeToken;
import com.net.api.bean.ResultInfo;
import com.net.api.bean.ResultList;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the index (r), a category page (y) and a recommends page (d). Each is skipped when no
 * view is attached or isBusy() reports true.
 */
public class ac extends BasePresenter<sb.b> {

    /** The index book list -> showIndex. */
    public void r() {
        // With no view, nothing is posted and loading keeps its value.
        if (view == null) {
            return;
        }
        // isBusy reads loading, so a call made while a request is in flight is dropped, not
        // queued.
        if (isBusy()) {
            return;
        }
        // Set before posting and cleared by whichever of onNext, onError or onCompleted arrives.
        loading = true;
        view.showLoading();
        // createParams returns a new map each time, so the puts made for one request never reach
        // another.
        Map<String, String> maps = createParams(ApiConfig.getInstance().getIndexUrl());
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds
        // ResultInfo<CartoonData> and not a raw map.
        final Type type = new TypeToken<ResultInfo<CartoonData>>() {
        }.getType();
        // With the defaults 10, 10 and 1, the post waits up to 10000 ms to connect and 10000 ms
        // per read. An IOException is retried once, so there are at most two posts.
        addSubscription(HttpClient.getInstance().request(ApiConfig.getInstance().getIndexUrl(), type, maps, BasePresenter.connectTimeout, BasePresenter.readTimeout, BasePresenter.retryCount).subscribeOn(RxSchedulers.workerScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<ResultInfo<CartoonData>>() {
            @Override
            public void onCompleted() {
                // fromCallable completes after its single onNext, so clearing the flag here again
                // changes nothing.
                loading = false;
            }

            @Override
            public void onError(Throwable e) {
                // This path also gets Gson parse errors, which are not IOExceptions and so are
                // never retried.
                loading = false;
                // The view is checked again because the answer arrives later on the main thread.
                if (view != null) {
                    view.showError(-1, "请求失败");
                }
            }

            @Override
            public void onNext(ResultInfo<CartoonData> resultInfo) {
                loading = false;
                if (view != null) {
                    if (resultInfo != null) {
                        // Only code 1 counts as success.
                        if (1 == resultInfo.getCode()) {
                            // Null data or an empty book list is shown as code -2.
                            if (resultInfo.getData() != null && resultInfo.getData().getBook_list() != null && resultInfo.getData().getBook_list().size() > 0) {
                                view.showIndex(resultInfo.getData());
                            } else {
                                // The empty-result text comes from the text config that td reads
                                // once from the assets.
                                view.showError(-2, td.D().I().getRequst_empty());
                            }
                        } else {
                            view.showError(resultInfo.getCode(), resultInfo.getMessage());
                        }
                    } else {
                        // A body Gson parsed to null is shown like a failure.
                        view.showError(-1, "请求失败");
                    }
                }
            }
        }));
    }

    /**
     * One page of a category, dataType "1" newest or "2" most popular -> showCartoons, then
     * showCount with the total.
     */
    public void y(String dataType, String category, int page, int size) {
        if (view == null) {
            return;
        }
        if (isBusy()) {
            return;
        }
        loading = true;
        view.showLoading();
        // Example: page 2, size 20 go out as "2" and "20". A null dataType or category is sent as
        // an empty value.
        Map<String, String> maps = createParams(ApiConfig.getInstance().getCategoryUrl());
        maps.put("data_type", dataType);
        maps.put("category", category);
        maps.put("page", String.valueOf(page));
        maps.put("size", String.valueOf(size));
        final Type type = new TypeToken<ResultInfo<ResultList<CartoonItem>>>() {
        }.getType();
        addSubscription(HttpClient.getInstance().request(ApiConfig.getInstance().getCategoryUrl(), type, maps, BasePresenter.connectTimeout, BasePresenter.readTimeout, BasePresenter.retryCount).subscribeOn(RxSchedulers.workerScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<ResultInfo<ResultList<CartoonItem>>>() {
            @Override
            public void onCompleted() {
                loading = false;
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                if (view != null) {
                    view.showError(-1, "请求失败");
                }
            }

            @Override
            public void onNext(ResultInfo<ResultList<CartoonItem>> resultInfo) {
                loading = false;
                if (view != null) {
                    if (resultInfo != null) {
                        if (1 == resultInfo.getCode()) {
                            // A null data and a null list both become null, so one check covers
                            // both.
                            List<CartoonItem> datas = resultInfo.getData() != null ? resultInfo.getData().getList() : null;
                            if (datas != null && datas.size() > 0) {
                                view.showCartoons(datas);
                                // getData is non-null here because datas came from it. The total
                                // is passed on as the server's string.
                                view.showCount(resultInfo.getData().getTotal());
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

    /**
     * One page of the recommends of a type -> showCartoons. showLoading is called only when the
     * flag is true.
     */
    public void d(String channel, String type, String sort, int page, int size, boolean showLoading) {
        if (view == null) {
            return;
        }
        if (isBusy()) {
            return;
        }
        loading = true;
        // With false the view gets no loading call, but the busy flag is still set and errors are
        // still shown.
        if (showLoading) {
            view.showLoading();
        }
        Map<String, String> maps = createParams(ApiConfig.getInstance().getRecommendsUrl());
        maps.put("channel", channel);
        maps.put("type", type);
        maps.put("sort", sort);
        maps.put("page", String.valueOf(page));
        maps.put("size", String.valueOf(size));
        // Named resultType because the parameter type already holds the recommends type.
        final Type resultType = new TypeToken<ResultInfo<ResultList<CartoonItem>>>() {
        }.getType();
        addSubscription(HttpClient.getInstance().request(ApiConfig.getInstance().getRecommendsUrl(), resultType, maps, BasePresenter.connectTimeout, BasePresenter.readTimeout, BasePresenter.retryCount).subscribeOn(RxSchedulers.workerScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<ResultInfo<ResultList<CartoonItem>>>() {
            @Override
            public void onCompleted() {
                loading = false;
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                if (view != null) {
                    view.showError(-1, "请求失败");
                }
            }

            @Override
            public void onNext(ResultInfo<ResultList<CartoonItem>> resultInfo) {
                loading = false;
                if (view != null) {
                    if (resultInfo != null) {
                        if (1 == resultInfo.getCode()) {
                            List<CartoonItem> datas = resultInfo.getData() != null ? resultInfo.getData().getList() : null;
                            if (datas != null && datas.size() > 0) {
                                // Recommends report no total, so showCount is not called here.
                                view.showCartoons(datas);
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
