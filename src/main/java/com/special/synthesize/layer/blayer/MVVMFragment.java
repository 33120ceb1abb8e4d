/*
 * Builds each page in three steps: onCreate injects routed arguments and registers for EventAny,
 * onCreateView inflates fragment_base and fills its ViewStub with initBindLayout's layout, and
 * onViewCreated calls initView. A view rebuilt after the fragment returns from the back stack runs
 * the last two steps again and gives binding a fresh value. Registration lasts until onDestroy.
 */
package com.special.synthesize.layer.blayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lormelio.xianmaoc.databinding.FragmentBaseBinding;
import com.special.synthesize.essential.EventAny;
import com.special.synthesize.layer.blayer.assist.BaseInfo;
import com.special.synthesize.layer.blayer.assist.BaseViewModel;

/**
 * Base of the pages: fragment_base holds the ad slot and a ViewStub, into which the layout of
 * initBindLayout() is inflated. binding is that layout's binding.
 */
public abstract class MVVMFragment<B extends ViewDataBinding, I extends BaseInfo> extends Fragment implements EventAny.Receiver {

    public B binding;

    public FragmentBaseBinding bindingBaseView;

    public BaseViewModel<I> viewModel;

    public abstract int initBindLayout();

    /**
     * Runs in onViewCreated, once binding is set.
     */
    public abstract void initView();

    @SuppressWarnings("unchecked")
    public void setViewModel() {
        // Scoped to the fragment, not its activity, so each fragment gets its own BaseViewModel;
        // requireActivity throws if the fragment is detached.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(BaseViewModel.class);
    }

    public B getBinding() {
        return binding;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewBinding> T getBindingBaseView() {
        return (T) bindingBaseView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Events reach the page from onCreate on, even while it has no view; an onEvent override
        // that touches binding must allow for it being null then.
        EventAny.Companion.register(this);
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false, the fragment manager adds the returned root to container
        // itself.
        bindingBaseView = FragmentBaseBinding.inflate(inflater, container, false);
        ViewStub viewStub = bindingBaseView.viewStub.getViewStub();
        viewStub.setLayoutResource(initBindLayout());
        viewStub.inflate();
        // This is read after inflate, because the stub's binding exists only then; B must match
        // the layout.
        binding = (B) bindingBaseView.viewStub.getBinding();
        return bindingBaseView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        EventAny.Companion.unregister(this);
        super.onDestroy();
    }

    public void jump(String path, int requestCode) {
        // requireActivity throws when the fragment is not attached.
        ARouter.getInstance().build(path).navigation(requireActivity(), requestCode);
    }

    public void jump(Postcard postcard, int requestCode) {
        postcard.navigation(requireActivity(), requestCode);
    }

    @Override
    public <T> void onEvent(@Nullable EventAny<T> data) {
    }

}
