/*
 * Copies the int type and the SMS text from its launch Intent into companion fields, where other
 * code can read them. It closes itself when an SmsContentEvent arrives.
 */
package www.YSxindianyi.app.ui.activity

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.squareup.otto.Subscribe
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import www.YSxindianyi.app.base.BaseActivity
import www.YSxindianyi.app.databinding.ActivitySysChgFragmentBinding
import www.YSxindianyi.app.event.SmsContentEvent

class TransitActivity : BaseActivity<BaseViewModel, ActivitySysChgFragmentBinding>() {

    companion object {
        var fromType = -1
        var sms_content: String? = null
        const val TRANSIT_TYPE_KEY = "TRANSIT_TYPE_KEY"
        const val SMS_CONTENT_KEY = "SMS_CONTENT_KEY"
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to -1 when the extra is missing, which matches the companion's default.
        fromType = intent.getIntExtra(TRANSIT_TYPE_KEY, -1)
        sms_content = intent.getStringExtra(SMS_CONTENT_KEY)
    }

    override fun initActionBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .init()
    }

    @Subscribe
    fun onSmsContentEvent(event: SmsContentEvent) {
        // Resets fromType before finishing, so the stored type does not outlive this screen.
        // sms_content keeps its last value.
        fromType = -1
        finish()
    }
}
