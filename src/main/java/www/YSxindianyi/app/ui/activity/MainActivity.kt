package www.YSxindianyi.app.ui.activity

import android.os.Bundle
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import www.YSxindianyi.app.base.BaseActivity
import www.YSxindianyi.app.databinding.ActivityMainBinding

/**
 * 主页: activity_main's host_fragment hosts main_navigation, whose start destination is MainFragment
 */
class MainActivity : BaseActivity<BaseViewModel, ActivityMainBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
    }
}
