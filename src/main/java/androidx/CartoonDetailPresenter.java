/*
 * Loads cartoon details and chapter lists, and posts follow and like actions, for a detail screen.
 * All four public methods share one shape: return if no view is attached or isBusy() reports true,
 * set the loading flag, pass the view a tag from "1" to "4" through requst, build parameters with
 * createParams, then run the HTTP request on the worker scheduler and deliver the result on the
 * Android main thread. Every callback clears loading, and a result reaches the view only if the
 * view is still attached. Code 1 means success, -1 marks a transport failure or a null body, and
 * any other code is passed on with the server message.
 */
package androidx;

import com.file.support.cartoon.bean.CartoonDetails;
import com.file.support.cartoon.bean.CartoonResult;
import com.file.support.cartoon.bean.ChapterInfo;
import com.google.gson.reflect.TypeToken;
import com.net.api.bean.ResultInfo;

import java.lang.reflect.Type;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class CartoonDetailPresenter extends BasePresenter<CartoonDetailContract.View2> implements CartoonDetailContract.Presenter<CartoonDetailContract.View2> {

    @Override
    public void loadDetails(String book_id) {
        if (view == null) {
            return;
        }
        // A call made while isBusy() reports true is dropped, not queued, so the caller gets no
        // callback at all for it.
        if (isBusy()) {
            return;
        }
        // Set before subscribing. onCompleted, onError and onNext each reset it, so the flag
        // clears whether the request succeeds or fails.
        loading = true;
        view.requst("1");
        Map<String, String> maps = createParams(ApiConfig.getInstance().getDetailsUrl());
        maps.put("book_id", book_id);
        // The anonymous TypeToken subclass keeps the full generic type ResultInfo<CartoonDetails>
        // at runtime, so the nested data can be deserialized. A plain class literal would lose the
        // type argument.
        final Type type = new TypeToken<ResultInfo<CartoonDetails>>() {
        }.getType();
        // The request runs on RxSchedulers.workerScheduler(), and observeOn moves the callbacks to
        // the main thread, so the view methods below run on the UI thread.
        addSubscription(HttpClient.getInstance().request(ApiConfig.getInstance().getDetailsUrl(), type, maps, BasePresenter.connectTimeout, BasePresenter.readTimeout, BasePresenter.retryCount).subscribeOn(RxSchedulers.workerScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<ResultInfo<CartoonDetails>>() {
            @Override
            public void onCompleted() {
                loading = false;
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                // The view may have been detached while the request was running, so each callback
                // checks it again before using it.
                if (view != null) {
                    view.showError(-1, "请求失败");
                }
            }

            @Override
            public void onNext(ResultInfo<CartoonDetails> cartoonDetailsResultInfo) {
                loading = false;
                if (view != null) {

                    if (cartoonDetailsResultInfo != null) {
                        // Success needs both code 1 and non-null data. Code 1 with null data falls
                        // to the else branch, and showError then receives code 1 with the server
                        // message.
                        if (1 == cartoonDetailsResultInfo.getCode() && cartoonDetailsResultInfo.getData()!=null) {
                            view.showDetails(cartoonDetailsResultInfo.getData());
                        } else {
                            view.showError(cartoonDetailsResultInfo.getCode(), cartoonDetailsResultInfo.getMessage());
                        }
                    } else {
                        view.showError(-1, "请求失败");
                    }
                }
            }
        }));
    }

    /**
     * orderType is never sent to the server. It is only held by the callback and handed back to
     * showChapters.
     */
    @Override
    public void loadChapters(String book_id, String chapter_id, int orderType) {
        if (view == null) {
            return;
        }
        if (isBusy()) {
            return;
        }
        loading = true;
        view.requst("2");
        Map<String, String> maps = createParams(ApiConfig.getInstance().getChaptersUrl());
        maps.put("book_id", book_id);
        maps.put("chapter_id", chapter_id);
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
                    // Chapter failures go to showErrorView together with book_id and chapter_id,
                    // not to showError as in loadDetails.
                    view.showErrorView(-1, "请求失败", book_id, chapter_id);
                }
            }

            @Override
            public void onNext(ResultInfo<ChapterInfo> chapterInfoResultInfo) {
                loading = false;
                if (view != null) {

                    if (chapterInfoResultInfo != null) {
                        if (1 == chapterInfoResultInfo.getCode()) {
                            // With code 1, null data, a null list or an empty list all count as
                            // empty and produce code -2 with an empty message. This keeps "nothing
                            // to show" apart from a failure (-1) and from a code the server
                            // reports.
                            if(chapterInfoResultInfo.getData()!=null && chapterInfoResultInfo.getData().getList()!=null && chapterInfoResultInfo.getData().getList().size()>0){
                                view.showChapters(chapterInfoResultInfo.getData(), chapter_id, orderType);
                            }else{
                                view.showErrorView(-2, "", book_id, chapter_id);
                            }
                        } else {
                            view.showErrorView(chapterInfoResultInfo.getCode(), chapterInfoResultInfo.getMessage(), book_id, chapter_id);
                        }
                    } else {
                        view.showErrorView(-1, "请求失败", book_id, chapter_id);
                    }
                }
            }
        }));
    }

    /**
     * Success is reported only through followSuccess, with no payload. The CartoonResult data is
     * checked for null but never passed on.
     */
    @Override
    public void followBook(String book_id) {
        if (view == null) {
            return;
        }
        if (isBusy()) {
            return;
        }
        loading = true;
        view.requst("3");
        Map<String, String> maps = createParams(ApiConfig.getInstance().getFollowUrl());
        maps.put("book_id", book_id);
        final Type type = new TypeToken<ResultInfo<CartoonResult>>() {
        }.getType();
        addSubscription(HttpClient.getInstance().request(ApiConfig.getInstance().getFollowUrl(), type, maps, BasePresenter.connectTimeout, BasePresenter.readTimeout, BasePresenter.retryCount).subscribeOn(RxSchedulers.workerScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<ResultInfo<CartoonResult>>() {
            @Override
            public void onCompleted() {
                loading = false;
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                if (view != null) {
                    // The extra "3" matches the tag given to requst, so the view can tell a follow
                    // error apart from a like error, which carries "4".
                    view.showErrorView(-1, "请求失败", "3");
                }
            }

            @Override
            public void onNext(ResultInfo<CartoonResult> cartoonResultResultInfo) {
                loading = false;
                if (view != null) {
                    if (cartoonResultResultInfo != null) {
                        if (1 == cartoonResultResultInfo.getCode() && cartoonResultResultInfo.getData()!=null) {
                            view.followSuccess();
                        } else {
                            view.showErrorView(cartoonResultResultInfo.getCode(), cartoonResultResultInfo.getMessage(), "3");
                        }
                    } else {
                        view.showErrorView(-1, "请求失败", "3");
                    }
                }
            }
        }));
    }

    /**
     * Follows the same flow as followBook, but against getLikeUrl, with tag "4", and calls
     * likeSuccess on success.
     */
    @Override
    public void likeBook(String book_id) {
        if (view == null) {
            return;
        }
        if (isBusy()) {
            return;
        }
        loading = true;
        view.requst("4");
        Map<String, String> maps = createParams(ApiConfig.getInstance().getLikeUrl());
        maps.put("book_id", book_id);
        final Type type = new TypeToken<ResultInfo<CartoonResult>>() {
        }.getType();
        addSubscription(HttpClient.getInstance().request(ApiConfig.getInstance().getLikeUrl(), type, maps, BasePresenter.connectTimeout, BasePresenter.readTimeout, BasePresenter.retryCount).subscribeOn(RxSchedulers.workerScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<ResultInfo<CartoonResult>>() {
            @Override
            public void onCompleted() {
                loading = false;
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                if (view != null) {
                    view.showErrorView(-1, "请求失败", "4");
                }
            }

            @Override
            public void onNext(ResultInfo<CartoonResult> cartoonResultResultInfo) {
                loading = false;
                if (view != null) {
                    if (cartoonResultResultInfo != null) {
                        // As with follow, code 1 counts as success only when data is non-null.
                        // Otherwise the server code and message go to showErrorView tagged "4".
                        if (1 == cartoonResultResultInfo.getCode() && cartoonResultResultInfo.getData()!=null) {
                            view.likeSuccess();
                        } else {
                            view.showErrorView(cartoonResultResultInfo.getCode(), cartoonResultResultInfo.getMessage(), "4");
                        }
                    } else {
                        view.showErrorView(-1, "请求失败", "4");
                    }
                }
            }
        }));
    }
}
