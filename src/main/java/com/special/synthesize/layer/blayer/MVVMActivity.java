/*
 * Each screen's onCreate injects routed extras, inflates activity_base and swaps its ViewStub for
 * the screen's own layout. It then sets the result as the content view, registers for EventAny and
 * calls initView last. onDestroy unregisters before the framework teardown, and viewModel stays
 * null until a subclass calls setViewModel.
 */
package com.special.synthesize.layer.blayer;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lormelio.xianmaoc.databinding.ActivityBaseBinding;
import com.special.synthesize.essential.EventAny;
import com.special.synthesize.layer.blayer.assist.BaseInfo;
import com.special.synthesize.layer.blayer.assist.BaseViewModel;

/**
 * Base of the screens: activity_base holds the ad slot and a ViewStub, into which the layout of
 * initBindLayout() is inflated. binding is that layout's binding.
 */
public abstract class MVVMActivity<B extends ViewDataBinding, I extends BaseInfo> extends AppCompatActivity implements EventAny.Receiver {

    public B binding;

    public ActivityBaseBinding bindingBaseView;

    public BaseViewModel<I> viewModel;

    public abstract int initBindLayout();

    /**
     * Runs at the end of onCreate, once binding is set and the screen receives events.
     */
    public abstract void initView();

    @SuppressWarnings("unchecked")
    public void setViewModel() {
        // All screens use the one BaseViewModel class, so within one activity every call returns
        // the same instance, kept across configuration changes.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(BaseViewModel.class);
    }

    /**
     * The activity itself; usable before onCreate.
     */
    public Context getContext() {
        return this;
    }

    public B getBinding() {
        return binding;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewBinding> T getBindingBaseView() {
        // This is an unchecked cast; asking for any type other than ActivityBaseBinding throws
        // ClassCastException where the caller stores the result.
        return (T) bindingBaseView;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Autowired fields from the extras.
        ARouter.getInstance().inject(this);
        bindingBaseView = ActivityBaseBinding.inflate(getLayoutInflater());
        ViewStub viewStub = bindingBaseView.viewStub.getViewStub();
        // The layout must be set before inflate, since a ViewStub can be inflated only once.
        viewStub.setLayoutResource(initBindLayout());
        viewStub.inflate();
        // The binding exists only after inflate. B must match initBindLayout's layout, or a later
        // use of binding throws ClassCastException.
        binding = (B) bindingBaseView.viewStub.getBinding();
        setContentView(bindingBaseView.getRoot());
        // Registration comes before initView, so events posted while it runs reach this screen.
        EventAny.Companion.register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // The screen unregisters first, so no event reaches it during teardown.
        EventAny.Companion.unregister(this);
        super.onDestroy();
    }

    public void jump(String path, int requestCode) {
        ARouter.getInstance().build(path).navigation(this, requestCode);
    }

    public void jump(Postcard postcard, int requestCode) {
        postcard.navigation(this, requestCode);
    }

    @Override
    public <T> void onEvent(@Nullable EventAny<T> data) {
    }

}
