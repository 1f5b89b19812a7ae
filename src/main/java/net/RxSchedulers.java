package net;

import network.ExceptionHandle;
import response.ApiResponse;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Transformers every ApiRequests call goes through: the request runs on the io threads and the
 * answer arrives on the main thread; an envelope whose code is not "200" becomes a
 * ServerException, and every error reaches the subscriber as an ExceptionHandle.ResponseThrowable.
 * The type parameters are loose because ApiRequests names the element type of paged lists itself.
 */
public class RxSchedulers {

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the envelope's data.
     */
    public static <T, R> Observable.Transformer<T, R> handleResult() {
        return observable -> observable.flatMap(t -> checkResponse(t).map(response -> (R) response.getData()))
                .onErrorResumeNext(e -> Observable.error(ExceptionHandle.handleException(e)));
    }

    /**
     * Emits the envelope itself.
     */
    public static <T, R> Observable.Transformer<T, R> handleResponse() {
        return observable -> observable.flatMap(t -> checkResponse(t).map(response -> (R) response))
                .onErrorResumeNext(e -> Observable.error(ExceptionHandle.handleException(e)));
    }

    private static Observable<ApiResponse<?>> checkResponse(Object t) {
        ApiResponse<?> response = (ApiResponse<?>) t;
        if (response.isOk()) {
            return Observable.just(response);
        }
        return Observable.error(new ExceptionHandle.ServerException(response.getRespCode(), response.getRespMsg()));
    }
}
