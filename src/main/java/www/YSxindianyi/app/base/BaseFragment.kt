/*
 * Base Fragment that mirrors BaseActivity: it routes loading requests, registers on the shared
 * application bus in onCreate and unregisters in onDestroy. It also hides the soft keyboard
 * whenever the Fragment pauses. It sets one lazy-load delay for all subclasses. Subclasses must
 * supply initView, while initData, lazyLoadData and createObserver default to doing nothing.
 */
package www.YSxindianyi.app.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.ext.dismissLoadingExt
import www.YSxindianyi.app.ext.hideSoftKeyboard
import www.YSxindianyi.app.ext.showLoadingExt

/**
 * 描述　:Fragment基类
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbFragment<VM, VB>(){

    /**
     * @param message 加载提示文字
     */
    override fun showLoading(message: String) {
        showLoadingExt(message)
    }

    /**
     * 隐藏弹窗
     */
    override fun dismissLoading() {
        dismissLoadingExt()
    }

    override fun onPause() {
        super.onPause()
        // Because this runs on every pause, a keyboard opened in this Fragment is closed when the
        // user leaves it or covers it.
        hideSoftKeyboard(activity)
    }


    // 使用全局事件总线，创建时注册，销毁时注销
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bus is fetched and registered here, not in onCreateView, so registration lasts for
        // the whole Fragment lifecycle and not just the view's lifecycle.
        mBus = MyApplication.getInstance().mBus
        mBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBus.unregister(this)
    }

    /**
     * @return Long 返回懒加载延时时间
     */
    override fun lazyLoadTime(): Long {
        // Every subclass gets 300 unless it overrides this method again.
        return 300
    }

    abstract override fun initView(savedInstanceState: Bundle?)

    /**
     * These empty defaults let a subclass override only the hooks it uses.
     */
    override fun initData() {
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {

    }
}
