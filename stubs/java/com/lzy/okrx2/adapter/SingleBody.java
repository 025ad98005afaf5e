// Stand-in for okrx2 2.x (not served): a Call as an RxJava 2 Single of the converted body.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.AdapterParam;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;

import io.reactivex.Single;

/**
 * Each subscription executes the call on the subscribing thread and emits the body or the error.
 */
public class SingleBody<T> implements CallAdapter<T, Single<T>> {

    @Override
    public Single<T> adapt(Call<T> call, AdapterParam param) {
        return Single.create(emitter -> {
            Response<T> response = call.execute();
            if (response.isSuccessful()) {
                emitter.onSuccess(response.body());
            } else {
                // a disposed subscriber (its screen closed during the call) no longer wants the error
                emitter.tryOnError(response.getException());
            }
        });
    }
}
