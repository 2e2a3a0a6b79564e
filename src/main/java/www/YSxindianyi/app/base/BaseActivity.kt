/*
 * Base Activity for screens built on a ViewModel and a ViewBinding. It sends show and hide loading
 * requests to the shared loading extensions. It also joins the shared application bus for as long
 * as the Activity exists. Subclasses must implement initView. They can leave createObserver empty.
 */
package www.YSxindianyi.app.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.ext.dismissLoadingExt
import www.YSxindianyi.app.ext.showLoadingExt

/**
 * 描述　:Activity基类
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbActivity<VM, VB>() {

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

    // 使用全局事件总线，创建时注册，销毁时注销
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBus is read from the application singleton before register, so every screen shares one
        // bus, and onDestroy unregisters that same instance.
        mBus = MyApplication.getInstance().mBus
        mBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBus.unregister(this)
    }

    /**
     * This is an empty default, so a subclass overrides it only when it has something to observe.
     */
    override fun createObserver() {

    }

    abstract override fun initView(savedInstanceState: Bundle?)
}
