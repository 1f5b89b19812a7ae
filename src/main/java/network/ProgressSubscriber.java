/*
 * Base subscriber for network calls that leaves onNext to subclasses and gathers error handling in
 * one place. Errors already converted into ExceptionHandle.ResponseThrowable are shown as a toast,
 * and some codes trigger app-level actions through BaseApp.
 */
package network;

import android.content.Context;
import android.util.Log;

import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.modules.user.activity.LoginActivity;

import rx.Subscriber;
import toast.ToastUtils;

public abstract class ProgressSubscriber<T> extends Subscriber<T> {
    public Context context;

    public ProgressSubscriber(Context context) {
        this.context = context;
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onCompleted() {

    }

    @Override public void onError(Throwable e) {
        Log.e(getTag(), String.valueOf(e.getMessage()));
        // Other throwable types are only logged, with no toast or navigation. String.valueOf turns
        // a null message into the text "null" before logging.
        if (e instanceof ExceptionHandle.ResponseThrowable) {
            ExceptionHandle.ResponseThrowable error = ((ExceptionHandle.ResponseThrowable) e);
            // The two certify codes skip the toast because each of them opens its own dialog
            // below.
            if (!"501002".equals(error.code) && !"501003".equals(error.code)) {
                ToastUtils.show(error.message);
            }
            // Code "401" clears the saved token and opens the login screen using the context given
            // to the constructor.
            if ("401".equals(error.code)) {//重新登录
                BaseApp.getInstance().saveUserToken("");
                LoginActivity.start(context, null);
            } else if ("501002".equals(error.code)) {
                BaseApp.getInstance().showCertifyDialog(1);
            } else if ("501003".equals(error.code)) {
                BaseApp.getInstance().showCertifyDialog(2);
            }
        }

    }

    public String getTag() {
        return ProgressSubscriber.class.getSimpleName();
    }
}
