package www.YSxindianyi.myapplication.ui.notifications

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The view model of the My, About and Report screens, which keep no state of their own.
 */
class MyViewModel : BaseViewModel()
