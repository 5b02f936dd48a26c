package com.selnolor.android.message.viewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dralario.chat.base.model.BaseResponseBean;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the message area's ViewModels: each request runs on an io thread, and its reply, or
 * null when the request failed, is posted to the LiveData the screen observes.
 */
abstract class BaseViewModel extends ViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected <T> void request(Flowable<BaseResponseBean<T>> flowable, MutableLiveData<BaseResponseBean<T>> result) {
        request(flowable, result::postValue, throwable -> result.postValue(null));
    }

    protected <T> Disposable request(Flowable<T> flowable, Consumer<T> onResult, Consumer<Throwable> onError) {
        Disposable disposable = flowable.subscribeOn(Schedulers.io())
                .subscribe(onResult, throwable -> {
                    Log.w(getClass().getSimpleName(), "request failed", throwable);
                    onError.accept(throwable);
                });
        disposables.add(disposable);
        return disposable;
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
