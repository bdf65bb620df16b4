/*
 * Adapts Retrofit's Callback to the wrapper type: exactly one of onSuccess or onUnsuccessful runs,
 * and then onInevitable.
 */
package cn.selsatra.xiaoyinlibrary.upload;

import cn.selsatra.xiaoyinlibrary.upload.onresponse.BaseResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tells a good answer from a bad one or a failed call; onInevitable runs after either.
 */
public abstract class OnResponseListener<T> implements Callback<BaseResponseData<T>> {

    public abstract void onSuccess(Call<BaseResponseData<T>> call, BaseResponseData<T> body);

    public void onUnsuccessful(Call<BaseResponseData<T>> call) {
    }

    public void onInevitable() {
    }

    @Override
    public void onResponse(Call<BaseResponseData<T>> call, Response<BaseResponseData<T>> response) {
        // A successful status with a null body goes to onUnsuccessful, so onSuccess always gets a
        // body. Its data may still be null.
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(call, response.body());
        } else {
            onUnsuccessful(call);
        }
        onInevitable();
    }

    @Override
    public void onFailure(Call<BaseResponseData<T>> call, Throwable t) {
        // Network errors and answers Gson cannot parse, such as "{", end up here.
        onUnsuccessful(call);
        onInevitable();
    }
}
