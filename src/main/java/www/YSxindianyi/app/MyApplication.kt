package www.YSxindianyi.app

import android.app.Application
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.model.BleDevice
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.Utils
import com.hjq.toast.ToastUtils
import com.tencent.mmkv.MMKV
import com.umeng.socialize.UMShareAPI
import me.hgj.jetpackmvvm.bus.AndroidBus
import www.YSxindianyi.app.utils.CacheUtil

class MyApplication : Application() {

    companion object {
        lateinit var instance: MyApplication

        @JvmName("app")
        fun getInstance() = instance
    }

    //全局事件总线
    val mBus = AndroidBus()

    lateinit var ble: Ble<BleDevice>

    //当前连接的设备
    var bleDevice: BleDevice? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        // Local storage only: CacheUtil is read (the agreement flag) before initSdk can run.
        MMKV.initialize(this)
        if (CacheUtil.isRuleFirst) initSdk()
    }

    /**
     * 同意隐私协议后初始化三方SDK (one-click login is set up by SanYanConfigUtils.loginMethod)
     */
    fun initSdk() {
        ToastUtils.init(this)
        UMShareAPI.get(this)
        JPushInterface.init(this)
        ble = Ble.create(this)
    }
}
