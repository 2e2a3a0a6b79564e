/*
 * Runs the sleep-monitoring screen: it shows the latest sleep report and starts and ends a sleep
 * session. initView and each successful start or end request the type-3 health report. Its
 * observer picks the visible panels, loads the report page and sets the flags for an ongoing
 * session, a session past eight hours and a due upload reminder. The submit button's text doubles
 * as the session state, so a click either sends sleepStart with the chosen mood or ends the
 * session. Ending comes from the button, the long-sleep dialog or a picked time on mBus, and all
 * three refuse sessions under MIN_SLEEP_TIME seconds.
 */
package www.YSxindianyi.app.ui.fragment.health

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.squareup.otto.Subscribe
import java.text.SimpleDateFormat
import java.util.HashMap
import me.hgj.jetpackmvvm.ext.nav
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentSleepModelBinding
import www.YSxindianyi.app.event.BleDataEvent
import www.YSxindianyi.app.event.SelectSleepEndTimeEvent
import www.YSxindianyi.app.model.bean.HealthReportResponse
import www.YSxindianyi.app.ui.activity.GuidContactActivity
import www.YSxindianyi.app.ui.activity.WebActivity
import www.YSxindianyi.app.ui.fragment.health.widget.SleepEndSelectTimeDialog
import www.YSxindianyi.app.ui.fragment.health.widget.SleepUploadSouldDialog
import www.YSxindianyi.app.ui.fragment.health.widget.UploadPercentDialog
import www.YSxindianyi.app.ui.fragment.my.widget.CustomDialog
import www.YSxindianyi.app.utils.BlueToothUtils
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.TimeUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.utils.UIUtils
import www.YSxindianyi.app.viewmodel.request.RequestCommonViewModel
import www.YSxindianyi.app.viewmodel.request.RequestHealthViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SleepModelFragment : BaseFragment<BaseViewModel, FragmentSleepModelBinding>() {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Reassigned to a new AgentWeb instance each time initWeb loads a report page.
     */
    lateinit var mAgentWeb: AgentWeb

    private lateinit var dataList: Array<String>

    /**
     * Set on the first expand of the report. Until then the height measured after a page load is
     * not applied, so the first load keeps the 300 dp preview.
     */
    var isPressOpen = false

    //记录睡眠开始时间
    private var startSleepTime:Long = 0
    //记录睡眠结束时间
    private var endSleepTime:Long = 0

    //小于300秒不做统计
    private val MIN_SLEEP_TIME = 300

    private val requestHealthViewModel by viewModels<RequestHealthViewModel>()

    /**
     * Text of the chosen mood label. Empty means no mood is chosen, which blocks starting a
     * session.
     */
    private var selectStr: String = ""
    /**
     * Filled from the report when exist is true, and used in the report page path.
     */
    private var reportId: String = ""
    /**
     * Identifier for the doctor report page, set when the report carries one.
     */
    private var doctorReport: String = ""
    private var index: Int = 0
    /**
     * Pixel height of the loaded report page, measured 1500 ms after it finishes. It is applied
     * when the report is expanded again.
     */
    var height = 0

    /**
     * 是否长睡眠(大于8小时)
     */
    private var isLongSleep = false

    /**
     * 是否需要上传睡眠数据
     */
    private var isSleepUpload = false

    /**
     * 睡眠报告Id
     */
    private var idR: Int = -1

    private var dialogUpLoad: UploadPercentDialog = UploadPercentDialog()
    private val requestCommonViewModel by viewModels<RequestCommonViewModel>()

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SleepModelFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    /**
     * day holds today's date in the yyyy年MM月dd日 pattern and is passed to the sleep list screen.
     * The report request needs a cached uuid; without one the panels keep their layout defaults.
     */
    override fun initView(savedInstanceState: Bundle?) {
        day = TimeUtils.getNowString(SimpleDateFormat("yyyy年MM月dd日"))
        initClick()
        CacheUtil.getUuid()?.run {
            requestHealthViewModel.getHealthReport(this, 3)
        }
        binding.mybg0.setColorRes(Color.parseColor("#141414"), Color.parseColor("#0DDCDCDC"), Color.parseColor("#0DDCDCDC"))
    }

    /**
     * Acts only when the device is connected. It prompts about ending a session longer than eight
     * hours and about uploading, using the flags the last report set; both can show on the same
     * resume.
     */
    override fun onResume() {
        super.onResume()

        if (BlueToothUtils.isConnect()) {
            if (isLongSleep) {
                showSelectEndSleepTypeDialog()
            }
            if (isSleepUpload) {
                SleepUploadSouldDialog(requireContext()).show()
            }

        }
    }

    override fun createObserver() {
        super.createObserver()

        // Reacts to the type-3 report. A missing or empty exist shows only the no-report panel.
        // exist false also shows that panel and, if the session already has an end time, sets the
        // upload hint and flag. exist true shows and loads the report page, and any other value
        // behaves like no report. The doctor report, id and session state below are read whenever
        // exist is non-empty, and a failed request changes nothing.
        requestHealthViewModel.getHealthReportState.observe(viewLifecycleOwner, Observer { state ->
            if (state.isSuccess) {
                val resultData = state.data as HealthReportResponse?
                if (resultData?.exist.isNullOrEmpty()) {
                    binding.llNoAi.visibility = View.VISIBLE
                    binding.llWeb.visibility = View.GONE
                    binding.llWebUp.visibility = View.GONE
                    binding.llDoctorReport.visibility = View.GONE
                } else {
                    if (resultData?.exist == "false") {
                        binding.llNoAi.visibility = View.VISIBLE
                        binding.llWeb.visibility = View.GONE
                        binding.llWebUp.visibility = View.GONE
                        if (!resultData?.endTime.isNullOrEmpty()) {
                            binding.tvText.text =
                                "获得分析报告需要在睡眠结束后\n + 连接上蓝牙充电底座"
                            isSleepUpload = true
                        } else {
                            isSleepUpload = false
                        }
                    } else if (resultData?.exist == "true") {
                        binding.llNoAi.visibility = View.GONE
                        binding.llWeb.visibility = View.VISIBLE
                        binding.llWebUp.visibility = View.VISIBLE
                        reportId = resultData!!.reportId
                        // initWeb shrinks the container to 5 px while loading; setting 300 dp
                        // right after gives the collapsed preview height.
                        initWeb("https://health.example/clothesh5/report/3/${reportId}/0/0")
                        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            UIUtils.dp2px(requireContext(), 300f)
                        )
                        params.setMargins(0, 0, 0, 0)
                        binding.llWeb.layoutParams = params
                    } else {
                        binding.llNoAi.visibility = View.VISIBLE
                        binding.llWeb.visibility = View.GONE
                        binding.llWebUp.visibility = View.GONE
                    }

                    // createTime and time are in seconds: createTime times 1000 gives milliseconds
                    // for the date text, and time feeds the duration text.
                    if (resultData?.doctorReport.isNullOrEmpty()){
                        binding.llDoctorReport.visibility = View.GONE
                    }else{
                        binding.llDoctorReport.visibility = View.VISIBLE
                        doctorReport = resultData!!.doctorReport
                        val time: String =
                            TimeUtils.millis2String(resultData!!.createTime!!.toLong() * 1000,"yyyy.MM.dd")
                        binding.tvTimeDoctorReport.text = "报告时间：$time"
                        binding.tvDurationDoctorReport.text = "监测时长：${TimeUtil.secondToTimeStr(resultData!!.time.toInt())}"
                    }

                    // Kept for the end-sleep request; it stays -1 until a report carries an id.
                    if (!resultData?.id.isNullOrEmpty()) {
                        idR = resultData?.id?.toInt()!!
                    }

                    // A start time without an end time means a session is running, so the button
                    // shows the wake text and the mood panels are hidden. Otherwise the mood
                    // panels return and the button offers to start.
                    if (!resultData?.startTime.isNullOrEmpty()) {
                        if (resultData?.endTime.isNullOrEmpty()) {
                            //结束睡眠为空时，正在睡眠状态
                            binding.llSleepPre.visibility = View.GONE
                            binding.llSleepPre2.visibility = View.GONE
                            binding.tvSubmit.text = getString(R.string.sleep_wake)

                            // Elapsed seconds since the start time, which is stored in seconds.
                            // Example: a session started at 22:00 and checked at 07:00 the next
                            // day gives 32400 s, above 28800 s, so isLongSleep becomes true. The
                            // flag is cleared only when an end request succeeds.
                            val sleepSeconds = TimeUtils.getNowMills() / 1000 - resultData!!.startTime!!.toInt()
                            LogUtils.e("开始睡眠时间=" + TimeUtils.millis2String(resultData!!.startTime!!.toLong() * 1000))
                            if (sleepSeconds > (60 * 60 * 8)) {
                                isLongSleep = true
                            }
                        } else {
                            binding.llSleepPre.visibility = View.VISIBLE
                            binding.llSleepPre2.visibility = View.VISIBLE
                            binding.tvSubmit.text = getString(R.string.sleep_start_record)
                        }
                    } else {
                        binding.llSleepPre.visibility = View.VISIBLE
                        binding.llSleepPre2.visibility = View.VISIBLE
                        binding.tvSubmit.text = getString(R.string.sleep_start_record)
                    }
                }
            }
        })

            // On success, the start time sent with the request is cached for the later length
            // check and the Bluetooth helper is told a session started. The report is then
            // reloaded so the button switches to the wake text.
            requestHealthViewModel.sleepStartState.observe(viewLifecycleOwner, Observer { state ->
                if (state.isSuccess) {
                    CacheUtil.setSleepStartTime(startSleepTime)

                    //睡眠开始状态改为true
                    BlueToothUtils.setSleepStartOrEnd(true)

                    binding.tvText.text = resources.getString(R.string.sleep_need_support)
                    CacheUtil.getUuid()?.run {
                        requestHealthViewModel.getHealthReport(
                            this, 3)
                    }
                } else {
                    ToastUtil.showToast(state.errorMsg)
                }
            })


            // On success, the long-sleep flag is cleared so onResume stops prompting, and the
            // Bluetooth helper is told the session ended. The report reload then switches the
            // button back.
            requestHealthViewModel.endSleepState.observe(viewLifecycleOwner, Observer { state ->
                if (state.isSuccess) {

                    isLongSleep = false
                    //睡眠开始状态改为false
                    BlueToothUtils.setSleepStartOrEnd(false)

                    CacheUtil.getUuid()?.run {
                        requestHealthViewModel.getHealthReport(
                            this, 3)
                    }
                } else {
                    ToastUtil.showToast(state.errorMsg)
                }
            })

            // Every upload result closes the loading dialog before the toast shows.
            requestCommonViewModel.uploadStateCode.observe(viewLifecycleOwner, Observer { state ->
                dismissLoading()
                if (state.isSuccess) {
                    ToastUtil.showToast("上传成功！")
                } else {
                    ToastUtil.showToast(state.errorMsg)
                }
            })


    }

    private var day = ""


    private fun initClick() {

        // Opens the sleep list with today's date under the key day.
        binding.llReportMore.setOnClickListener {
            val bundle = Bundle().apply {
                putString("day", day)
            }
            nav().navigate(R.id.action_mainfragment_to_sleepListFragment, bundle)
        }

        // Opens the doctor report in WebActivity, passing a title and a page address built from
        // doctorReport.
        binding.llDoctorReport.setOnClickListener{
            val intent = Intent(requireActivity(), WebActivity::class.java)
            intent.putExtra("title", "医生专业分析报告")
            intent.putExtra("url", "https://health.example/clothesh5/doctor/$doctorReport/1")
            startActivity(intent)
        }

        // Without a Bluetooth connection, opens GuidContactActivity marked as coming from health
        // and stops there. Otherwise the button text decides the action: the wake text ends the
        // session, and any other text starts one.
        binding.tvSubmit.setOnClickListener {
            if (!BlueToothUtils.isConnect()){
                startActivity(Intent(requireActivity(), GuidContactActivity::class.java).apply {
                    putExtra("from", "health")
                })
                return@setOnClickListener
            }

            if (binding.tvSubmit.text.toString() == getString(R.string.sleep_wake)) {
                //结束睡眠
                if (isLongSleep) {
                    // Past eight hours, the user first chooses between waking now and picking a
                    // time.
                    showSelectEndSleepTypeDialog()
                } else {

                    //结束睡眠参数：
                        val hashMap = HashMap<String, Any>()
                        endSleepTime = TimeUtils.getNowMills() / 1000
                        hashMap["id"] = idR
                        hashMap["endTime"] = endSleepTime
                        CacheUtil.getUuid()?.let { hashMap["uuid"] = it }
                        // Compares with the start time cached at sleepStart, not with the report.
                        // Example: start 1000 and end 1250 give 250 s, under 300, so a toast shows
                        // and nothing is sent.
                        if (endSleepTime - CacheUtil.getSleepStartTime() < MIN_SLEEP_TIME) {
                            //睡眠时间短不做统计
                            ToastUtil.showToast(getString(R.string.sleep_time_short_hint))
                        } else {
                            requestHealthViewModel.endSleep(hashMap)
                        }

                }

            } else {
                //开始睡眠
                if (selectStr.isEmpty()) {
                    ToastUtil.showToast("请选择睡前心情状态")
                } else {

                    //开始睡眠参数：
                        val hashMap = HashMap<String, Any>()
                        // Kept in startSleepTime so the success observer caches exactly the value
                        // that was sent.
                        startSleepTime = TimeUtils.getNowMills() / 1000
                        hashMap["mood"] = selectStr
                        hashMap["startTime"] = startSleepTime
                        CacheUtil.getUuid()?.let { hashMap["uuid"] = it }
                        requestHealthViewModel.sleepStart(hashMap)

                }
            }
        }

        binding.llHeart.setOnClickListener {
            nav().navigate(R.id.action_mainfragment_to_heart12Fragment)
        }


        // Toggles the report between a 300 dp preview and full height; isShou is true while
        // expanded. The first expand reloads the page with isPressOpen set, so the delayed
        // measurement resizes the container. Later expands reuse the stored height.
        binding.llWebUp.setOnClickListener {
            if (isShou) {
                binding.tvWebB.text = "展开报告"
                binding.ivWebB.setImageResource(R.drawable.icon_web_down)
                context?.let {
                    val params: LinearLayout.LayoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            UIUtils.dp2px(it, 300f)
                        )
                    params.setMargins(0, 0, 0, 0)
                    binding.llWeb.layoutParams = params
                }

            } else {
                binding.tvWebB.text = "收起报告"
                binding.ivWebB.setImageResource(R.drawable.icon_web_up)
                if (!isPressOpen) {
                    isPressOpen = true
                    initWeb("https://health.example/clothesh5/report/3/${reportId}/0/0")
                } else {
                    val params: LinearLayout.LayoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            height
                        )
                    params.setMargins(0, 0, 0, 0)
                    binding.llWeb.layoutParams = params
                }
            }
            isShou = !isShou
        }

        // Each mood option stores its label text as the mood, resets all six options to gray
        // through setSelect, then highlights itself. Reversing these steps would erase the
        // highlight.
        binding.llOne.setOnClickListener {
            selectStr = binding.tvOne.text.toString()
            setSelect()
            binding.ivOne.setImageResource(R.drawable.icon_one_yellow)
            binding.tvOne.setTextColor(resources.getColor(R.color.text_yellow))
        }

        binding.llTwo.setOnClickListener {
            selectStr = binding.tvTwo.text.toString()
            setSelect()
            binding.ivTwo.setImageResource(R.drawable.icon_two_yellow)
            binding.tvTwo.setTextColor(resources.getColor(R.color.text_yellow))
        }

        binding.llThree.setOnClickListener {
            selectStr = binding.tvThree.text.toString()
            setSelect()
            binding.ivThree.setImageResource(R.drawable.icon_three_yellow)
            binding.tvThree.setTextColor(resources.getColor(R.color.text_yellow))
        }

        binding.llFore.setOnClickListener {
            selectStr = binding.tvFore.text.toString()
            setSelect()
            binding.ivFore.setImageResource(R.drawable.icon_fore_yellow)
            binding.tvFore.setTextColor(resources.getColor(R.color.text_yellow))
        }

        binding.llFive.setOnClickListener {
            selectStr = binding.tvFive.text.toString()
            setSelect()
            binding.ivFive.setImageResource(R.drawable.icon_five_yellow)
            binding.tvFive.setTextColor(resources.getColor(R.color.text_yellow))
        }

        binding.llSix.setOnClickListener {
            selectStr = binding.tvSix.text.toString()
            setSelect()
            binding.ivSix.setImageResource(R.drawable.icon_six_yellow)
            binding.tvSix.setTextColor(resources.getColor(R.color.text_yellow))
        }

    }

    /**
     * True while the report is expanded.
     */
    private var isShou = false

    /**
     * Puts all six mood options into the gray, unselected look.
     */
    private fun setSelect() {
        binding.ivOne.setImageResource(R.drawable.icon_one_gray)
        binding.ivTwo.setImageResource(R.drawable.icon_two_gray)
        binding.ivThree.setImageResource(R.drawable.icon_three_gray)
        binding.ivFore.setImageResource(R.drawable.icon_fore_gray)
        binding.ivFive.setImageResource(R.drawable.icon_five_gray)
        binding.ivSix.setImageResource(R.drawable.icon_six_gray)
        binding.tvOne.setTextColor(resources.getColor(R.color.text_sleep_gray))
        binding.tvTwo.setTextColor(resources.getColor(R.color.text_sleep_gray))
        binding.tvThree.setTextColor(resources.getColor(R.color.text_sleep_gray))
        binding.tvFore.setTextColor(resources.getColor(R.color.text_sleep_gray))
        binding.tvFive.setTextColor(resources.getColor(R.color.text_sleep_gray))
        binding.tvSix.setTextColor(resources.getColor(R.color.text_sleep_gray))
    }


    /**
     * Clears the container, shrinks it to 5 px, then loads url into a new AgentWeb view that fills
     * the container. When the page finishes, a script caps image widths at the body width. The
     * page's AndroidFunction.resize is then called with the scroll height, and the content height
     * is measured 1500 ms later.
     */
    private fun initWeb(url: String) {
        binding.llWeb.removeAllViews()
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            5
        )
        params.setMargins(0, 0, 0, 0)

        binding.llWeb.layoutParams = params
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding.llWeb,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator()
            .setWebChromeClient(WebChromeClient())
            .setWebViewClient(object : WebViewClient() {

                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    view.loadUrl(
                        "javascript:function ResizeImages() {" +
                                "var myimg,oldwidth;" +
                                "var maxwidth = document.body.clientWidth;" + //屏幕宽度
                                "for(i=0;i <document.images.length;i++){" +
                                "myimg = document.images[i];" +
                                "if(myimg.width > maxwidth){" +
                                "oldwidth = myimg.width;" +
                                "myimg.width = maxwidth;" +
                                "}" +
                                "}" +
                                "}",
                    )
                    view.loadUrl("javascript:ResizeImages();")
                    view.loadUrl("javascript:AndroidFunction.resize(document.body.scrollHeight)")

                    //延时后按网页内容高度调整容器高度
                    Handler().postDelayed({
                        context?.let {
                            // contentHeight minus 2 is treated as dp and converted to pixels; for
                            // example, contentHeight 1200 gives dp2px of 1198. The value is stored
                            // even when not applied, for the next expand, and nothing happens if
                            // the fragment has no context.
                            height = UIUtils.dp2px(it, view.contentHeight.toFloat() - 2)
                            val params: LinearLayout.LayoutParams =
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    height
                                )
                            Log.i("", "view.contentHeight.toFloat()" + view.contentHeight.toFloat());
                            params.setMargins(0, 0, 0, 0)

                            if (isPressOpen) {
                                binding.llWeb.layoutParams = params

                            }
                        }
                    }, 1500)
                }
            })
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
            .interceptUnkownUrl() //拦截找不到相关页面的Scheme
            .createAgentWeb()
            .ready()
            .go(url)
        // A wide viewport with overview mode lets the page lay out at its own width and zoom out
        // to fit the view.
        mAgentWeb.agentWebSettings.webSettings.useWideViewPort = true //适应大屏幕
        mAgentWeb.agentWebSettings.webSettings.loadWithOverviewMode = true //适应大屏幕

    }

    /**
     * Offers ending now (type 0), which applies the same 300-second check as the button, or
     * picking a time (any other type).
     */
    private fun showSelectEndSleepTypeDialog() {
        val customDialog = CustomDialog(
            null,
            "您有超过8小时的睡眠，可选择睡眠结束的时间",
            "现在醒来", "选择时间"
        )
        customDialog.setOnSelectClickListener(object : CustomDialog.OnPressClickListener {
            override fun pressClick(type: Int) {
                if (type == 0) {
                    val hashMap = HashMap<String, Any>()
                    endSleepTime = TimeUtils.getNowMills() / 1000
                    hashMap["id"] = idR
                    hashMap["endTime"] = endSleepTime
                    CacheUtil.getUuid()?.let { hashMap["uuid"] = it }
                    if (endSleepTime - CacheUtil.getSleepStartTime() < MIN_SLEEP_TIME) {
                        //睡眠时间短不做统计
                        ToastUtil.showToast(getString(R.string.sleep_time_short_hint))
                    } else {
                        requestHealthViewModel.endSleep(hashMap)
                    }
                } else {
                    showSleepDatimePicker()
                }
            }
        })
        customDialog.show(childFragmentManager, "")
    }


    private fun showSleepDatimePicker() {
        // The dialog receives mBus and the cached start time converted from seconds to
        // milliseconds; the chosen time comes back as SelectSleepEndTimeEvent.
        val sleepEndSelectTimeDialog = SleepEndSelectTimeDialog(mBus,CacheUtil.getSleepStartTime()*1000,requireContext())
        sleepEndSelectTimeDialog.show()
    }

    /**
     * Subscribed to Bluetooth data but takes no action on it.
     */
    @Subscribe
    fun onBleDataEvent(event: BleDataEvent) {

    }


    /**
     * Converts the picked time from milliseconds to seconds and ends the session with it, unless
     * it falls less than MIN_SLEEP_TIME after the cached start.
     */
    @Subscribe
    fun onSelectSleepEndTimeEvent(event: SelectSleepEndTimeEvent) {

        endSleepTime = event.milli / 1000
        val hashMap = HashMap<String, Any>()
        hashMap["id"] = idR
        hashMap["endTime"] = endSleepTime
        CacheUtil.getUuid()?.let { hashMap["uuid"] = it }
        if (endSleepTime - CacheUtil.getSleepStartTime() < MIN_SLEEP_TIME) {
            //睡眠时间短不做统计
            ToastUtil.showToast(getString(R.string.sleep_time_short_hint))
        } else {
            requestHealthViewModel.endSleep(hashMap)
        }
    }

    private fun initEcg() {}


}
