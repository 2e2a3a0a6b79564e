// Stand-in for the JetpackMvvm fork's BaseVmVbActivity: inflates the screen's ViewBinding and runs its set-up steps.
package me.hgj.jetpackmvvm.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment;
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;
import me.hgj.jetpackmvvm.bus.AndroidBus;

public abstract class BaseVmVbActivity<VM extends BaseViewModel, VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;
    public VB mDatabind;
    public AndroidBus mBus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BaseVmVbFragment.inflateBinding(getClass(), LayoutInflater.from(this), null);
        mDatabind = binding;
        setContentView(binding.getRoot());
        initActionBar();
        initView(savedInstanceState);
        createObserver();
        BaseViewModel.loadingChange.observe(this, message -> {
            if (message == null) dismissLoading();
            else showLoading(message);
        });
    }

    public VB getBinding() {
        return binding;
    }

    public void initActionBar() {
    }

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public void createObserver() {
    }

    public abstract void showLoading(String message);

    public abstract void dismissLoading();
}
