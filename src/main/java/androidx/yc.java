package androidx;

import com.file.support.mob.bean.PostConfig;
import com.google.gson.reflect.TypeToken;
import com.net.api.bean.ResultInfo;

import java.lang.reflect.Type;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * The ad config of a position and scene, from the server.
 */
public class yc {
    private static final yc instance = new yc();

    public static yc d() {
        return instance;
    }

    /**
     * Emits the PostConfig on the main thread; null when the request fails or the code is not 1
     * (it never errors: the callers subscribe with an Action1 only).
     */
    @SuppressWarnings("unchecked")
    public Observable<PostConfig> n(String position, String scene, Map<String, String> extra) {
        Map<String, String> params = BasePresenter.createDefaultParams();
        params.put("position", position);
        params.put("scene", scene);
        if (extra != null) {
            params.putAll(extra);
        }
        Type type = new TypeToken<ResultInfo<PostConfig>>() {
        }.getType();
        Observable<ResultInfo<PostConfig>> request = HttpClient.getInstance().request(ApiConfig.getInstance().getAdConfigUrl(), type, params, BasePresenter.connectTimeout, BasePresenter.readTimeout, BasePresenter.retryCount);
        return request.subscribeOn(RxSchedulers.workerScheduler()).map(new Func1<ResultInfo<PostConfig>, PostConfig>() {
            @Override
            public PostConfig call(ResultInfo<PostConfig> resultInfo) {
                return resultInfo != null && 1 == resultInfo.getCode() ? resultInfo.getData() : null;
            }
        }).onErrorReturn(new Func1<Throwable, PostConfig>() {
            @Override
            public PostConfig call(Throwable e) {
                return null;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
}
