package app.modules.common.ui.report;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit;

import java.util.Map;

import app.util.MainAppHolder;
import app.util.RequestParams;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Tells the server what the user did (the kind "action_type": 4 opened a post, 6 a user's page),
 * for the tasks that count such visits. Nothing waits for the answer, and a failure is dropped.
 */
public class ActionReporter {
    interface Service {
        // The code names no path for this request; this is the path the stand-in server answers.
        @FormUrlEncoded
        @POST("task/action_report")
        Call<GVDataObject> report(@FieldMap Map<String, String> params);
    }

    public void report(int actionType) {
        Map<String, String> params = RequestParams.getStringParams(MainAppHolder.INSTANCE.getMainApp());
        params.put("action_type", String.valueOf(actionType));
        Observable.fromCallable(() -> {
                    ApiDomainRetrofit.Companion.getInstance().getApiService(Service.class).report(params).execute();
                    return actionType;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(type -> { }, e -> { });
    }
}
