/*
 * Shows the health tab: three pages (day, activity, sleep) in a ViewPager2 tied to a tab strip,
 * plus the Bluetooth ECG device's connection, battery, live waveform, heart rate and minutes
 * monitored. Device packets arrive as BleDataEvent on the bus and are parsed on the UI thread.
 * Their ECG points are queued for a draw Timer that feeds waveView one point per period. Their
 * heart-index points collect in dataHeart, which a one-second Timer turns into a rate every five
 * seconds and posts back as HeartNumEvent. On the first run, guide steps one to three are chained
 * by GuidNextEvent and GuidDownEvent then runs initShow, which initView otherwise calls itself.
 * The draw Timer follows the view's lifetime; the heart-rate Timer and upload flag follow the
 * fragment's.
 */
package www.YSxindianyi.app.ui.fragment.health

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.squareup.otto.Subscribe
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.math.abs
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentHealthBinding
import www.YSxindianyi.app.event.BleConnectChangeEvent
import www.YSxindianyi.app.event.BleConnectEvent
import www.YSxindianyi.app.event.BleDataEvent
import www.YSxindianyi.app.event.GuidDownEvent
import www.YSxindianyi.app.event.GuidNextEvent
import www.YSxindianyi.app.event.HeartJCTimeEvent
import www.YSxindianyi.app.event.HeartNumEvent
import www.YSxindianyi.app.event.MainTabBgChangeEvent
import www.YSxindianyi.app.model.bean.EquipmentResponse
import www.YSxindianyi.app.ui.activity.GuidContactActivity
import www.YSxindianyi.app.ui.adapter.FragmentAdapter
import www.YSxindianyi.app.ui.fragment.my.FilterSettingFragment
import www.YSxindianyi.app.ui.fragment.my.widget.CustomDialog
import www.YSxindianyi.app.utils.BlueToothUtils
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.ECGUtil
import www.YSxindianyi.app.utils.HexUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.utils.UIUtils
import www.YSxindianyi.app.utils.getHeartRateClass
import www.YSxindianyi.app.viewmodel.request.RequestHealthViewModel
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel
import www.YSxindianyi.app.widget.guid.SimpleComponent
import www.YSxindianyi.app.widget.guid.SimpleComponent2
import www.YSxindianyi.app.widget.guid.SimpleComponent3

class HealthFragment(isConnect: Boolean = false) : BaseFragment<BaseViewModel, FragmentHealthBinding>() {

    /**
     * Both view models are scoped to this fragment; their LiveData is observed in createObserver.
     */
    private val requestHealthViewModel: RequestHealthViewModel by viewModels()
    private val requestMyViewModel: RequestMyViewModel by viewModels()
    /**
     * Only assigned when the matching guide step is shown, so a GuidNextEvent for a step not yet
     * shown would throw on dismiss.
     */
    lateinit var guideOne: Guide
    lateinit var guideTwo: Guide
    lateinit var guideThree: Guide
    /**
     * List order is the tab index: 0 day, 1 activity, 2 sleep, matching the branches in initTab.
     */
    var fragments: java.util.ArrayList<Fragment>? = java.util.ArrayList()
    /**
     * Also read by the app bar offset listener to pick the grey or sleep colour set for the tab
     * background.
     */
    var toIndex = 0//记录当前滑动的显示title的页面

    /**
     * Used only by the heart-rate timer, which passes it five seconds of centred points and a
     * per-second sample count.
     */
    internal val rateVlass = getHeartRateClass()
    /**
     * Written from the UI thread in getHeartRateList and read and cleared on the heart-rate Timer
     * thread, so it is a synchronized list.
     */
    internal val dataHeart = Collections.synchronizedList(mutableListOf<Float>())
    /**
     * Non-null once heartRateTimer has scheduled its task; that check keeps the task from being
     * scheduled twice.
     */
    private var timerTask: TimerTask? = null
    /**
     * Lives as long as the fragment and is cancelled only in onDestroy, after which it accepts no
     * new task.
     */
    private val timer: Timer = object : Timer() {}

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).transparentBar().init()
        // The view is rebuilt on every return from a screen opened over it; the pages are not added twice.
        fragments?.clear()
        fragments?.add(DayModelFragment.newInstance("", ""))
        fragments?.add(DoingModelFragment.newInstance("", ""))
        fragments?.add(SleepModelFragment.newInstance("", ""))
        // The page list must be filled before initTab, because the adapter is built from it there.
        initTab()
        binding.lottieAnimationView.playAnimation()
        binding.lottieBowen.playAnimation()
        initClick()
        // On a first run the guide replaces initShow; initShow then runs only when GuidDownEvent
        // arrives at the end of the guide.
        if (CacheUtil.isFirstGuid()) {
            // Posted so the guide is built after the icon has been attached and laid out, since it
            // highlights the icon's bounds.
            binding.ivBluetooth.post {
                showGuideView()
            }
        } else {
            initShow()
        }
        LogUtils.e("屏幕宽dp=${UIUtils.px2dp(requireContext(), UIUtils.getScreenWidth(requireContext()))}高dp=${UIUtils.px2dp(requireContext(), UIUtils.getScreenHeight(requireContext()))}")
        LogUtils.e("屏幕宽=${UIUtils.getScreenWidth(requireContext())}高=${UIUtils.getScreenHeight(requireContext())}")
        LogUtils.e("屏幕密度=${UIUtils.getScreenDensity(requireContext())}")

    }

    override fun onResume() {
        super.onResume()
        //查询APP未处理通知
        CacheUtil.getUuid()?.let {
            // Without a stored uuid no request is made and the message dots keep their last state.
            requestHealthViewModel.checkMsg(it)
        }
        // Refreshes the connected or not-connected panels each time the screen returns, since the
        // link may have changed while hidden.
        bluConnectShow(BlueToothUtils.isConnect())
        // When the filter setting was changed on another screen, points already drawn or queued
        // used the old filter and are dropped.
        if(FilterSettingFragment.isChangeFilter){
            ECGUtil.clearCacheEcgList(true)
            // destroyDrawTimer nulls both the Timer and its task, so the heartDrawTimer call below
            // builds and schedules a fresh task on the new Timer.
            destroyDrawTimer()
            data.clear()
            drawTimer =  Timer()
            heartDrawTimer()
            // Reset so the restart happens once per change, not on every resume.
            FilterSettingFragment.isChangeFilter = false
        }
    }

    override fun createObserver() {
        super.createObserver()
        requestHealthViewModel.checkMsgState.observe(viewLifecycleOwner) {
            // Only an explicit true shows the dots; false or null hides both the expanded and the
            // collapsed one.
            if (it.data == true) {
                binding.ivMsg.visibility = View.VISIBLE//消息提示
                binding.ivMsg2.visibility = View.VISIBLE
            } else {
                binding.ivMsg.visibility = View.GONE
                binding.ivMsg2.visibility = View.GONE
            }
        }

        // The server list is compared with the connected device so it can be registered when it is
        // not on the list yet.
        requestMyViewModel.equipmentListInfoStateCode.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                val data = state.listData
                if (data != null) {
                    // A successful reply with a null list skips the comparison, so nothing is
                    // added.
                    addEquipment(data)
                }
            } else {
                ToastUtil.showToast(state.errMessage)
            }
        }

        requestMyViewModel.equipmentAddStateCode.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                ToastUtil.showToast("蓝牙设备添加成功")
            } else {
                ToastUtil.showToast(state.errorMsg)
            }
        }

    }

    /**
     * Called from initView, or from onGuidDownEvent after a first-run guide, to load device state
     * into the header.
     */
    private fun initShow() {
        if (BlueToothUtils.isConnect()) {
            BlueToothUtils.getFilterSetting()
            // A battery of 0 means no reading yet, so one is requested from the device;
            // onBleDataEvent fills it in from a later packet.
            if(BlueToothUtils.getBattery()==0){
                BlueToothUtils.getBleElectricQuantity()
            }else{
                binding.pbBattery.progress = BlueToothUtils.getBattery()
                binding.tvPecenter.text = "${BlueToothUtils.getBattery()}%"
            }
            // Turns uploading on while connected; onDestroy turns it off again.
            BlueToothUtils.setUploadStartOrEnd(true)
        }
        // Restores the minutes saved by onDestroyView, so the counter continues across view
        // rebuilds, e.g. 12 saved shows "已监测12min".
        BlueToothUtils.setJcTime(ECGUtil.getMonitorTimeMinute())
        binding.tvTime.text = "已监测${BlueToothUtils.getJcTime()}min"
        bluConnectShow(BlueToothUtils.isConnect())
        // Returns early until a device code is known; onBleDataEvent calls it again once the code
        // is parsed from a packet.
        getEquipmentList()
    }

    private fun getEquipmentList() {
        // Both a device code and a uuid are needed; without either, no request is made.
        if (BlueToothUtils.getBleCode().isNotEmpty()) {
            CacheUtil.getUuid()?.let {
                requestMyViewModel.getEquipmentList(it)
            }
        }
    }

    /**
     * Registers the connected device with the server when none of the listed entries has its
     * Bluetooth name; with no device object it does nothing.
     */
    private fun addEquipment(listBean: ArrayList<EquipmentResponse>) {
        var isEquit = true //判断是否需要添加到设备列表
        // Matching is by name only: any entry with the same name, even under another equipment id,
        // counts as already added.
        if (MyApplication.instance.bleDevice != null) {
            for (e in listBean) {
                if (e.equipmentName == MyApplication.instance.bleDevice!!.bleName) {
                    isEquit = false
                }
            }
            if (isEquit) {
                //添加设备
                val params = HashMap<String, String>()
                // Without a stored uuid the request is sent without that key.
                CacheUtil.getUuid()?.let {
                    params["uuid"] = it
                }
                params["equipmentId"] = BlueToothUtils.getBleCode()
                params["equipmentName"] = MyApplication.instance.bleDevice!!.bleName
                requestMyViewModel.addEquipment(params)
            }
        }
    }

    private fun initClick() {
        // The expanded header row and its collapsed copy in the tab bar open the same message
        // list.
        binding.rlMessage.setOnClickListener {
            nav().navigate(R.id.action_mainfragment_to_messageListFragment)
        }
        binding.rlMessageTab.setOnClickListener {
            nav().navigate(R.id.action_mainfragment_to_messageListFragment)
        }
        binding.ivCalendar.setOnClickListener {
            nav().navigate(R.id.action_mainfragment_to_signCalendarFragment)
        }
        // Opens the connection flow; the reconnect dialog opens the same screen with the same
        // extra.
        binding.ivBluetooth.setOnClickListener {
            val intent = Intent(requireActivity(), GuidContactActivity::class.java)
            intent.putExtra("from", "health")
            startActivity(intent)
        }
        binding.tvNumHeart.setOnClickListener {
        }
        binding.llHeart.setOnClickListener {
            nav().navigate(R.id.action_mainfragment_to_heart12Fragment)
        }
    }

    private fun initTab() {
        // Each branch below restyles the header for its page and posts MainTabBgChangeEvent, which
        // is true only for the sleep page.
        binding.tabLayout.apply {
            tabIndicator.indicatorStyle = 2
            configTabLayoutConfig {
                // Fires on tab taps and on pager swipes reported through the ViewPager2Delegate;
                // only the first target index is used.
                onSelectIndexChange = { fromIndex,
                                        toIndexList,
                                        reselect,
                                        fromUser ->
                    //toIndexList  // 要切换到的页面下标
                    toIndex = toIndexList.first()
                    when (toIndex) {
                        0 -> {
                            binding.tvHealth.textSize = 20f
                            binding.tvDoing.textSize = 16f
                            binding.tvSleep.textSize = 16f
                            tabSelectColor = Color.parseColor("#212121")
                            tabDeselectColor = Color.parseColor("#999999")
                            binding.ivCalendar.setImageResource(R.drawable.icon_health_calendar_gray)
                            binding.ivMessage.setImageResource(R.drawable.icon_tab_message)
                            binding.tabLayout.tabIndicator.indicatorDrawable = activity?.getDrawable(R.drawable.shape_green_tab_line)
                            binding.llTabBg.background =
                                context.resources.getDrawable(R.drawable.shape_health_gray_bg, null)
                            binding.ivTopBg.setImageResource(R.drawable.icon_tab_day_bg)
                            binding.ctb.contentScrim =
                                context.resources.getDrawable(R.color.bg_defalte, null)
                            // Day and activity show the lottieBowen animation; the sleep page
                            // shows lottieAnimationView instead.
                            binding.lottieBowen.visibility = View.VISIBLE
                            binding.lottieAnimationView.visibility = View.GONE
                            mBus.post(MainTabBgChangeEvent(false))
                            changeECGColors(false)
                        }
                        1 -> {
                            binding.tvHealth.textSize = 16f
                            binding.tvDoing.textSize = 20f
                            binding.tvSleep.textSize = 16f
                            tabSelectColor = Color.parseColor("#212121")
                            tabDeselectColor = Color.parseColor("#999999")
                            binding.ivCalendar.setImageResource(R.drawable.icon_health_calendar_gray)
                            binding.ivMessage.setImageResource(R.drawable.icon_tab_message)
                            binding.tabLayout.tabIndicator.indicatorDrawable = activity?.getDrawable(R.drawable.shape_red_tab_line)
                            binding.llTabBg.background = context.resources.getDrawable(
                                R.drawable.shape_health_gray_bg,
                                null
                            )
                            binding.ivTopBg.setImageResource(R.drawable.icon_tab_doing_bg)
                            binding.ctb.contentScrim =
                                context.resources.getDrawable(R.color.bg_defalte, null)
                            binding.lottieBowen.visibility = View.VISIBLE
                            binding.lottieAnimationView.visibility = View.GONE
                            mBus.post(MainTabBgChangeEvent(false))

                            changeECGColors(false)
                        }
                        // Sleep uses white tab text for both states and dark backgrounds, and
                        // hands the ECG area a dark palette through changeECGColors(true).
                        2 -> {
                            binding.tvHealth.textSize = 16f
                            binding.tvDoing.textSize = 16f
                            binding.tvSleep.textSize = 20f
                            tabSelectColor = Color.WHITE
                            tabDeselectColor = Color.WHITE
                            binding.tabLayout.tabIndicator.indicatorDrawable = activity?.getDrawable(R.drawable.shape_blue_tab_line)
                            binding.llTabBg.background = context.resources.getDrawable(
                                R.drawable.shape_health_black_bg,
                                null
                            )
                            binding.llNoHeart.background =
                                context.resources.getDrawable(R.drawable.shape_sleep_no_bg, null)

                            binding.ivCalendar.setImageResource(R.drawable.icon_calendar_white)
                            binding.ivMessage.setImageResource(R.drawable.icon_message_white)
                            binding.ivTopBg.setImageResource(R.drawable.icon_tab_sleep_bg)
                            binding.ctb.contentScrim =
                                context.resources.getDrawable(R.color.bg_sleep, null)
                            binding.lottieBowen.visibility = View.GONE
                            binding.lottieAnimationView.visibility = View.VISIBLE
                            mBus.post(MainTabBgChangeEvent(true))
                            changeECGColors(true)
                        }
                    }
                    tabLayout.dslSelector.updateStyle()
                    //手动滚动
                    tabLayout._viewPagerDelegate?.onSetCurrentItem(
                        toIndex, toIndex, reselect, fromUser
                    )
                }
            }
        }
        // offscreenPageLimit 2 keeps all three pages built, so switching tabs does not recreate
        // them.
        binding.viewPager2.adapter = FragmentAdapter(
            requireActivity(),
            fragments
        )
        binding.viewPager2.offscreenPageLimit = 2
        // 1. 绑定一个偏移监心听
        ViewPager2Delegate.install(binding.viewPager2, binding.tabLayout)
        // Two thresholds against totalScrollRange: under half is styled as expanded, fully
        // scrolled as collapsed, and anything between keeps the previous look. With a range of
        // 400, offset -150 is expanded, -300 changes nothing and -400 is collapsed.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            //verticalOffset偏移量
            if (abs(verticalOffset) < appBarLayout.totalScrollRange / 2) {
                // Expanded uses the rounded shape backgrounds and hides the tab-bar copies of the
                // message and heart-rate rows.
                when (toIndex) {
                    0, 1 -> {
                        binding.llTabBg.background = resources.getDrawable(
                            R.drawable.shape_health_gray_bg,
                            null
                        )
                    }

                    2 -> {
                        binding.llTabBg.background =
                            resources.getDrawable(R.drawable.shape_health_black_bg, null)
                    }
                }
                binding.rlMessageTab.visibility = View.GONE
                binding.llHeartNumTab.visibility = View.GONE
            }
            // Collapsed swaps in flat colours matching the collapsing toolbar scrim and shows
            // those copies, since the header rows have scrolled away.
            if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                when (toIndex) {
                    0, 1 -> {
                        binding.llTabBg.background =
                            resources.getDrawable(R.color.bg_defalte, null)
                    }

                    2 -> {
                        binding.llTabBg.background =
                            resources.getDrawable(R.color.bg_sleep, null)
                    }
                }
                binding.rlMessageTab.visibility = View.VISIBLE
                binding.llHeartNumTab.visibility = View.VISIBLE
            }
        })
    }


    // 改变心电颜色以及背景
    internal fun changeECGColors(isSleep: Boolean) {
        // The sleep palette uses white text and a dark wave background with fainter grid lines;
        // the other pages use the tab_select colour on white.
        if (isSleep) {
            //颜色修改
            binding.tvHeartNumTitle.setTextColor(resources.getColor(R.color.white))
            binding.tvHeartNum.setTextColor(resources.getColor(R.color.white))
            binding.tvHeartNumUnit.setTextColor(resources.getColor(R.color.white))
            binding.tvHeartSpeed.setTextColor(resources.getColor(R.color.white))

            //心电背景颜色
            binding.mybg0.setColorRes(Color.parseColor("#141414"), Color.parseColor("#0DDCDCDC"), Color.parseColor("#0DDCDCDC"))
            binding.waveView.setWaveBackground("#141414")
            binding.waveView.setGridLineColor("#33dcdcdc")
            binding.llNoHeart.background = resources.getDrawable(R.drawable.shape_sleep_no_bg, null)
        } else {
            //颜色修改
            binding.tvHeartNumTitle.setTextColor(resources.getColor(R.color.tab_select))
            binding.tvHeartNum.setTextColor(resources.getColor(R.color.tab_select))
            binding.tvHeartNumUnit.setTextColor(resources.getColor(R.color.tab_select))
            binding.tvHeartSpeed.setTextColor(resources.getColor(R.color.tab_select))

            //心电背景颜色
            binding.mybg0.setColorRes(Color.parseColor("#ffffff"), Color.parseColor("#33DCDCDC"), Color.parseColor("#33DCDCDC"))
            binding.waveView.setWaveBackground("#ffffff")
            binding.waveView.setGridLineColor("#dcdcdc")
            binding.llNoHeart.background = resources.getDrawable(R.drawable.shape_no_bg, null)
        }
    }

    /**
     * 第一步
     */
    private fun showGuideView() {
        // Step one highlights the Bluetooth icon; auto-dismiss is off, so the guide stays until
        // onGuidNextEvent receives 1.
        val builder = GuideBuilder()
        builder.setTargetView(binding.ivBluetooth)
            .setAlpha(150)
            .setHighTargetCorner(100)
            .setAutoDismiss(false)
            .setHighTargetGraphStyle(1)
        val component = SimpleComponent()
        component.setBus(mBus)
        builder.addComponent(component)
        // Kept in a field so onGuidNextEvent can dismiss it before showing step two.
        guideOne = builder.createGuide()
        guideOne.show(requireActivity())
    }

    /**
     * 第二步
     */
    private fun showGuideView2() {
        // Step two highlights the tab row, with extra padding below it to take in part of the page
        // content.
        val builder = GuideBuilder()
        builder.setTargetView(binding.llTabLayout)
            .setAlpha(150)
            .setHighTargetCorner(60)
            .setAutoDismiss(false)
            .setHighTargetPaddingLeft(5)//高亮框左间距
            .setHighTargetPaddingRight(5)
            .setHighTargetPaddingTop(0)
            .setHighTargetPaddingBottom(50)
            .setHighTargetGraphStyle(0)
        val component = SimpleComponent2()
        component.setBus(mBus)
        builder.addComponent(component)
        guideTwo = builder.createGuide()
        guideTwo.show(requireActivity())
    }

    /**
     * 第三步
     */
    private fun showGuideView3() {
        // Step three highlights the no-device panel or, when connected, the ECG card;
        // bluConnectShow sets these two to opposite visibility.
        if (binding.llNoHeart.visibility == View.VISIBLE) {
            val builder = GuideBuilder()
            builder.setTargetView(binding.llNoHeart)
                .setAlpha(150)
                .setHighTargetCorner(60)
                .setAutoDismiss(false)
                .setHighTargetGraphStyle(0)
            val component = SimpleComponent3()
            component.setBus(mBus)
            builder.addComponent(component)
            guideThree = builder.createGuide()
            guideThree.show(requireActivity())//弹出引导页
        }
        if (binding.cv.visibility == View.VISIBLE) {
            val builder = GuideBuilder()
            builder.setTargetView(binding.cv)
                .setAlpha(190)
                .setHighTargetCorner(60)
                .setAutoDismiss(false)//当触摸屏幕的时候是否自动消失引导页
                .setHighTargetGraphStyle(0)

            val component = SimpleComponent3()
            component.setBus(mBus)
            builder.addComponent(component)
            guideThree = builder.createGuide()
            guideThree.show(requireActivity())//弹出引导页
        }

    }

    /**
     * Connected shows the battery row and ECG card; otherwise the Bluetooth icon and no-device
     * panel show and both heart-rate texts go back to "00".
     */
    fun bluConnectShow(isConnect: Boolean) {
        if (isConnect) {
            binding.ivBluetooth.visibility = View.GONE
            binding.llConnected.visibility = View.VISIBLE
            binding.cv.visibility = View.VISIBLE
            binding.llNoHeart.visibility = View.GONE
        } else {
            binding.tvNumHeart.text = "00"
            binding.tvHeartNum.text = "00"
            binding.ivBluetooth.visibility = View.VISIBLE
            binding.llConnected.visibility = View.GONE
            binding.cv.visibility = View.GONE
            binding.llNoHeart.visibility = View.VISIBLE
        }
        // Runs on both branches, so the battery colours follow the current cached level.
        bluBatteryShow()
    }

    private fun bluBatteryShow() {
        // At or under 30 percent, including 0 for no reading yet, the battery is drawn red: 30 is
        // red, 31 is white.
        if (BlueToothUtils.getBattery() <= 30) {
            binding.ivBgBattery.setImageResource(R.drawable.bg_battery_red)
            binding.viewBatteryDot.setBackgroundResource(R.color.text_red_dian)
            binding.pbBattery.progressDrawable =
                resources.getDrawable(R.drawable.icon_battery_progress_red)
            binding.ivDian.setImageResource(R.drawable.icon_health_elec_red)
            binding.tvPecenter.setTextColor(resources.getColor(R.color.text_red_dian))
        } else {
            binding.ivBgBattery.setImageResource(R.drawable.bg_battery_white)
            binding.viewBatteryDot.setBackgroundResource(R.color.white)
            binding.pbBattery.progressDrawable =
                resources.getDrawable(R.drawable.icon_battery_progress_white)
            binding.ivDian.setImageResource(R.drawable.icon_health_elec_white)
            binding.tvPecenter.setTextColor(resources.getColor(R.color.white))
        }
    }

    //*******************************************************************************************************************
    //  事件总线 处理事件
    @Subscribe
    fun onGuidNextEvent(event: GuidNextEvent) {
        // nn names the guide step being finished: 1 leads to step two, 2 to step three, 3 only
        // closes the last guide.
        when (event.nn) {
            1 -> {
                guideOne.dismiss()
                showGuideView2()
            }

            2 -> {
                guideTwo.dismiss()
                showGuideView3()
            }

            3 -> {
                guideThree.dismiss()
            }
        }
    }

    @Subscribe
    fun onBleConnectChangeEvent(event: BleConnectChangeEvent) {
        // With no device object the event is ignored.
        val bleDevice = MyApplication.instance.bleDevice
        if (bleDevice != null) {
            if (bleDevice.isConnected) {
                bluConnectShow(true)
            } else if (bleDevice.isConnecting) {
                bluConnectShow(false)
            } else if (bleDevice.isDisconnected) {
                bluConnectShow(false)
                showBlueReconnectDialog()
            }
        }
    }
    /**
     * Sent when the first-run guide ends; initShow was skipped in initView on that path.
     */
    @Subscribe
    fun onGuidDownEvent(event: GuidDownEvent) {
        initShow()
    }

    @Subscribe
    fun onHeartJCTime(event: HeartJCTimeEvent) {
        // The event carries the total minutes monitored, as posted by heartRateTimer each minute.
        binding.tvTime.text = "已监测${event.getType()}min"
    }

    /**
     * Posted by heartRateTimer every five seconds with the computed rate; both the header and its
     * collapsed copy are updated.
     */
    @Subscribe
    fun onHeartNumEvent(event: HeartNumEvent) {
        binding.tvNumHeart.text = "${event.rate}"
        binding.tvHeartNum.text = "${event.rate}"
    }

    @Subscribe
    fun onBleConnectEvent(event: BleConnectEvent) {
        when (event.getType()) {
            "discovered" -> {

            }

            "cancel" -> {
                // A cancelled or failed connection attempt both fall back to the not-connected
                // panels; "discovered" changes nothing here.
                bluConnectShow(false)
            }

            "failed" -> {
                bluConnectShow(false)
            }
        }
    }

    /**
     * Confirmation (sure == 1) opens the connection flow; any other choice just closes the dialog.
     */
    private fun showBlueReconnectDialog() {
        val dialog =
            CustomDialog(null, "蓝牙已断开，去重新连接？", "", "")
        dialog.setOnSelectClickListener(object : CustomDialog.OnPressClickListener {
            override fun pressClick(sure: Int) {
                //确定，重新连接
                if (sure == 1) {
                    val intent = Intent(
                        requireActivity(),
                        GuidContactActivity::class.java
                    )
                    intent.putExtra("from", "health")
                    startActivity(intent)
                }
            }
        })
        // A disconnect also comes while a Health screen covers this one (stopped, so show() would throw): the
        // dialog then opens on the way back.
        childFragmentManager.beginTransaction().add(dialog, "").commitAllowingStateLoss()
    }

    //*******************************************************************************************************************
    private val data = ConcurrentLinkedQueue<Float>()
    /**
     * Created with the fragment, nulled by destroyDrawTimer and rebuilt by onResume or
     * heartDrawTimer when needed.
     */
    private var drawTimer: Timer? = Timer()
    /**
     * Non-null while a draw task is scheduled, so heartDrawTimer schedules at most one at a time.
     */
    private var drawTimerTask: TimerTask? = null

    /**
     * Each packet is handled on the UI thread: battery and device code are filled in only while
     * still unknown, then the ECG and heart-index points are split off.
     */
    @Subscribe
    fun onBleDataEvent(event: BleDataEvent) {
        activity?.runOnUiThread {
            val heartRateData = HexUtil.formatHexString(event.data)
            if(BlueToothUtils.getBattery()==0){
                val bleBattert = ECGUtil.getBleDeviceBattery(heartRateData)
                // Only values 1 to 100 are accepted; 0 or anything out of range leaves the battery
                // unknown, so later packets are tried again.
                if(bleBattert in 1..100){
                    BlueToothUtils.setBattery(bleBattert)
                    binding.pbBattery.progress = bleBattert
                    binding.tvPecenter.text = "$bleBattert" + "%"
                    bluBatteryShow()
                }
            }

            // The code is parsed only until one is found; an empty result leaves it unset for the
            // next packet.
            if (BlueToothUtils.getBleCode().isNullOrEmpty()) {
                val deviceId = ECGUtil.getBleCodeStr(heartRateData)
                if (deviceId.isNotEmpty()) {
                    BlueToothUtils.setBleCode(deviceId)
                    getEquipmentList()
                    LogUtils.e("设备唯一标识码=${BlueToothUtils.getBleCode()}")
                }
            }
            // The draw task is started before points are queued, and only when a packet yields
            // points, so the waveform starts with the first data.
            val ecgList = ECGUtil.getEcgDrawList(heartRateData,1,100,true)
            if(ecgList.size!=0){
                heartDrawTimer()
                data.addAll(ecgList)
            }

            // Starts the one-second heart-rate task on the first packet; later calls find
            // timerTask set and do nothing.
            heartRateTimer()
            val rateData = ECGUtil.getHeartIndexZBList(heartRateData,1,1)
            getHeartRateList(rateData)

        }
    }

    //计算心率
    private fun getHeartRateList(datas: List<Float>) {
        // Empty lists are skipped, so a packet without heart-index points adds nothing.
        if (datas.isEmpty()) {
            return
        }
        dataHeart.addAll(datas)
    }

    /**
     * pointNum / 5 is the per-second rate passed to getHeartRate; the division is integer, e.g.
     * 1250 points give 250, while fewer than 5 points give 0.
     */
    internal var pointNum = 0//传入5秒钟心电数据返回的点数

    private fun heartRateTimer() {
        // num and jcNum are captured by the one task created below, so they count that task's
        // ticks and are not reset by later calls.
        var num = 5
        var jcNum = 60
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    // While disconnected the ticks do nothing and both counters hold, so neither
                    // the five-second rate nor the minute count advances.
                    if (BlueToothUtils.isConnect()) {
                        // Starting from 5, ticks at seconds 0 to 4 bring num down to 0, so the
                        // first rate is computed at second 5 and then every 5 seconds.
                        if (num <= 0) {
                            num = 5
                            if (dataHeart.size > 0) {
                                // Holding the list's lock keeps UI-thread addAll calls out between
                                // summing, centring and clearing, so no point is lost or counted
                                // twice.
                                synchronized(dataHeart) {
                                    pointNum = dataHeart.size
                                    val ecgLists = ArrayList<Float>()
                                    var sum = 0f
                                    for (i in 0 until dataHeart.size) {
                                        sum += dataHeart[i]
                                    }
                                    val ave = sum / dataHeart.size
                                    // Each point is centred on the mean and scaled by 600/1000:
                                    // with a mean of 2000, a point of 2500 becomes 300.
                                    for (i in 0 until dataHeart.size) {
                                        ecgLists.add((dataHeart[i] - ave) / 1000 * 600)
                                    }
                                    val heartRateTmp = rateVlass.getHeartRate(ecgLists, pointNum / 5)
                                    LogUtils.e("心率=${heartRateTmp}" , "5秒采集点数=${pointNum}采样率=${pointNum/5}")
                                    // Clearing after each computation makes each window cover only
                                    // the points that came in since the last one.
                                    dataHeart.clear()
                                    // Posted from the Timer thread through the application bus;
                                    // onHeartNumEvent shows the value.
                                    MyApplication.instance.mBus.post(HeartNumEvent(heartRateTmp))
                                }
                            }
                        }
                        num--

                        //分钟监测
                        if (jcNum <= 0) {
                            // Same pattern as num with 60 ticks, so one minute is added per 60
                            // connected seconds and HeartJCTimeEvent carries the new total.
                            jcNum = 60
                            BlueToothUtils.setJcTime(BlueToothUtils.getJcTime()+1)
                            MyApplication.instance.mBus.post(HeartJCTimeEvent(BlueToothUtils.getJcTime()))
                        }
                        jcNum--
                    }
                }
            }
            // First run at once, then every 1000 ms on the fragment-lifetime Timer.
            timer.schedule(timerTask, 0, 1000)
        }

    }


    /**
     * 心电绘制定时任务
     */
    private fun heartDrawTimer() {
        // Each run takes one point from the queue and draws it, so the wave advances at one point
        // per ECGUtil.ecgPeriod whatever the packet size.
        if (drawTimerTask == null) {
            drawTimerTask = object : TimerTask() {
                override fun run() {
                    if (data != null&&binding!=null) {
                        if (data.isNotEmpty()) {
                            // poll may return null if the queue empties after the check, and then
                            // nothing is drawn.
                            val f = data.poll()
                            f?.let {
                                binding.waveView.showLine(f)
                            }
                        }
                    }
                }
            }
            // onDestroyView drops the Timer with the view; a rebuilt view needs a new one to draw.
            if (drawTimer == null) drawTimer = Timer()
            drawTimer?.schedule(drawTimerTask,0,ECGUtil.ecgPeriod)
        }
    }

    /**
     * Cancels the Timer and its task and nulls both, which heartDrawTimer needs to schedule a new
     * task later.
     */
    private fun destroyDrawTimer() {
        drawTimer?.let {
            it.cancel()
            it.purge()
            drawTimer = null
        }
        if(drawTimerTask!=null){
            drawTimerTask?.cancel()
            drawTimerTask = null
        }
    }

    override fun onDestroyView() {
        // Saves the minute count before the view goes, so initShow can restore it into
        // BlueToothUtils on the next view.
        ECGUtil.setMonitorTimeMinute(BlueToothUtils.getJcTime())//监测时间
        destroyDrawTimer()
        super.onDestroyView()
    }

    // The view goes whenever a screen opens over the main one; the stream and the heart-rate timer serve those
    // screens too (and a cancelled Timer takes no new task), so they stop with the fragment.
    override fun onDestroy() {
        // Stops the upload that initShow turned on while connected.
        BlueToothUtils.setUploadStartOrEnd(false)
        timer.cancel()
        timer.purge()
        if (timerTask != null) {
            timerTask?.cancel()
            timerTask = null
        }
        super.onDestroy()
    }

}
