package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.galsaren.edaycome.BaseApp;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Base page of the app's fragments, the fragment twin of BaseActivity: content view from
 * getLayoutId(), or from createBinding()/getViewBinding() when the id is 0; a loading popup; the
 * subscriptions cancelled in onDestroy.
 * After the view is created, the view hooks run first (initView, initViews, onBindViews), then the
 * data hooks (initData, onLazyLoad, onPostBind, setUpView). Subclasses override the ones they
 * need under the names they use.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;
    public BasePopupView loadingPopup;
    /** Free for subclasses that load once, on their first resume. */
    public boolean loaded;
    public List<Subscription> subscriptions = new ArrayList<>();

    public abstract int getLayoutId();

    /**
     * Must be overridden (or getViewBinding) when getLayoutId returns 0.
     */
    public VB createBinding() {
        return getViewBinding();
    }

    public VB getViewBinding() {
        return null;
    }

    public void initView(View root, Bundle savedInstanceState) {
    }

    public void initViews(View root, Bundle savedInstanceState) {
    }

    public void onBindViews(View root, Bundle savedInstanceState) {
    }

    public void initData(View root, Bundle savedInstanceState) {
    }

    public void onLazyLoad(View root, Bundle savedInstanceState) {
    }

    public void onPostBind(View root, Bundle savedInstanceState) {
    }

    public void setUpView(View root, Bundle savedInstanceState) {
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * True when a user is logged in; otherwise the login screen is opened.
     */
    public boolean isLogin() {
        return BaseApp.getInstance().checkLogin(getContext(), null);
    }

    /** True when the camera and storage may be used; otherwise they are asked for. */
    public boolean checkPermission() {
        return BaseApp.getInstance().checkPermissions(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 selects the view-binding path.
        if (getLayoutId() == 0) {
            binding = createBinding();
            return binding.getRoot();
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false).asLoading();
        }
        initView(view, savedInstanceState);
        initViews(view, savedInstanceState);
        onBindViews(view, savedInstanceState);
        initData(view, savedInstanceState);
        onLazyLoad(view, savedInstanceState);
        onPostBind(view, savedInstanceState);
        setUpView(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (loadingPopup != null) {
            loadingPopup.onDestroy();
        }
        for (int i = 0; i < subscriptions.size(); i++) {
            subscriptions.get(i).unsubscribe();
        }
        super.onDestroy();
    }
}
