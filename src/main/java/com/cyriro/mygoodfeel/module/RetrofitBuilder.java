package com.cyriro.mygoodfeel.module;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyriro.mygoodfeel.App;
import com.cyriro.mygoodfeel.R;
import com.cyriro.mygoodfeel.model.ApiResponse;
import com.cyriro.mygoodfeel.ui.activity.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Runs one backend call and splits its outcome for the caller.
 * <p>
 * Written in Java so that Kotlin callers can use both {@code call = x} and {@code setCall(x)}, and
 * so that onSuccess accepts handlers typed with either {@code LinkedTreeMap<String, Any>} or
 * {@code LinkedTreeMap<String, Any?>}.
 * <ul>
 * <li>envelope with {@link #SUCCESS_CODE} → onSuccess(data)</li>
 * <li>envelope with another code → onError(code, msg.ko, else msg.en, else "")</li>
 * <li>transport failure, non-2xx, missing or unparsable body → onFailure()</li>
 * <li>onFinish() always runs last</li>
 * </ul>
 * Each onX call replaces the handler set before it.
 */
public class RetrofitBuilder {

    public static final String SUCCESS_CODE = "0000";

    /**
     * Callbacks arrive on the main thread; Retrofit would otherwise call back on OkHttp's thread
     * when it does not detect Android.
     */
    private static final Executor MAIN_THREAD = runnable -> new Handler(Looper.getMainLooper()).post(runnable);

    /**
     * Client of the sign-in server (App.ssoHost); its models use the server's snake_case names.
     */
    public static final Retrofit ssoBuilder = new Retrofit.Builder()
            .baseUrl(App.Companion.getSsoHost())
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(MAIN_THREAD)
            .build();

    private static Retrofit apiRetrofit;

    private static final Gson gson = new Gson();

    private Call<ApiResponse> call;
    private Function1<? super LinkedTreeMap<String, Object>, Unit> successHandler;
    private Function2<? super String, ? super String, Unit> errorHandler;
    private Function0<Unit> failureHandler;
    private Function0<Unit> finishHandler;

    private static synchronized Retrofit apiRetrofit() {
        if (apiRetrofit == null) {
            apiRetrofit = new Retrofit.Builder()
                    .baseUrl(App.Companion.getApp().getString(R.string.api_host))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(MAIN_THREAD)
                    .build();
        }
        return apiRetrofit;
    }

    public <T> T create(Class<T> service) {
        return apiRetrofit().create(service);
    }

    public Call<ApiResponse> getCall() {
        return call;
    }

    public void setCall(Call<ApiResponse> call) {
        this.call = call;
    }

    public RetrofitBuilder onSuccess(Function1<? super LinkedTreeMap<String, Object>, Unit> handler) {
        successHandler = handler;
        return this;
    }

    public RetrofitBuilder onError(Function2<? super String, ? super String, Unit> handler) {
        errorHandler = handler;
        return this;
    }

    public RetrofitBuilder onFailure(Function0<Unit> handler) {
        failureHandler = handler;
        return this;
    }

    public RetrofitBuilder onFinish(Function0<Unit> handler) {
        finishHandler = handler;
        return this;
    }

    /**
     * Converts a data map (or any part of it) into a model through Gson's tree form.
     */
    public <T> T parse(Object data, Class<T> cls) {
        return gson.fromJson(gson.toJsonTree(data), cls);
    }

    public void execute() {
        enqueue(null);
    }

    /**
     * Shows BaseActivity's loading dialog while the request runs and closes it before any handler.
     */
    public void executeWithProgress(Context ctx) {
        BaseActivity activity = ctx instanceof BaseActivity ? (BaseActivity) ctx : null;
        if (activity != null) {
            activity.showLoadingDialog();
        }
        enqueue(activity);
    }

    private void enqueue(BaseActivity activity) {
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> c, Response<ApiResponse> response) {
                ApiResponse body = response.isSuccessful() ? response.body() : null;
                String code = null;
                LinkedTreeMap<String, Object> data = null;
                if (body != null) {
                    try {
                        code = body.getCode();
                        if (SUCCESS_CODE.equals(code)) {
                            data = body.getData();
                        }
                    } catch (RuntimeException e) {
                        // A missing code or data leaves the lateinit unset: treated as unparsable.
                        code = null;
                    }
                }
                if (code == null) {
                    failed(activity);
                } else if (SUCCESS_CODE.equals(code)) {
                    dismiss(activity);
                    if (successHandler != null) {
                        successHandler.invoke(data);
                    }
                    finish();
                } else {
                    dismiss(activity);
                    if (errorHandler != null) {
                        errorHandler.invoke(code, message(body));
                    }
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> c, Throwable t) {
                failed(activity);
            }
        });
    }

    private static String message(ApiResponse body) {
        try {
            ApiResponse.Msg msg = body.getMsg();
            String ko = readKo(msg);
            if (ko != null && !ko.isEmpty()) {
                return ko;
            }
            String en = readEn(msg);
            return en != null ? en : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String readKo(ApiResponse.Msg msg) {
        try {
            return msg.getKo();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String readEn(ApiResponse.Msg msg) {
        try {
            return msg.getEn();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void failed(BaseActivity activity) {
        dismiss(activity);
        if (failureHandler != null) {
            failureHandler.invoke();
        }
        finish();
    }

    private void finish() {
        if (finishHandler != null) {
            finishHandler.invoke();
        }
    }

    private static void dismiss(BaseActivity activity) {
        if (activity != null) {
            activity.dismissLoadingDialog();
        }
    }
}
