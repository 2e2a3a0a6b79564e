/*
 * Shows the daily monitoring health page, which displays the latest daily report (type 1) in an
 * embedded AgentWeb view plus an optional doctor report card. initShow requests the report unless
 * the first-run guide is still pending, and starts a background load of the guide video's
 * thumbnail into DayGuidFragment's shared bitmap. The observer chooses between the web report and
 * the no-report panel. The expand toggle works through isShou, isPressOpen and height: the first
 * expansion reloads the page, and the page-finished callback measures it and sets height. Guide
 * overlays 4 and 5 are chained through GuidNextEvent posts from their components, and step 5
 * clears the first-guide flag and calls initShow again so the report finally loads. A
 * DayReportDataEvent simply requests the report again.
 */
package www.YSxindianyi.app.ui.fragment.health

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.blankj.utilcode.util.TimeUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.squareup.otto.Subscribe
import java.text.SimpleDateFormat
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentDayModelBinding
import www.YSxindianyi.app.event.DayReportDataEvent
import www.YSxindianyi.app.event.GuidDownEvent
import www.YSxindianyi.app.event.GuidNextEvent
import www.YSxindianyi.app.ui.activity.GuidContactActivity
import www.YSxindianyi.app.ui.activity.WebActivity
import www.YSxindianyi.app.utils.BlueToothUtils
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.TimeUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.utils.UIUtils
import www.YSxindianyi.app.viewmodel.request.RequestHealthViewModel
import www.YSxindianyi.app.widget.guid.SimpleComponent3
import www.YSxindianyi.app.widget.guid.SimpleComponent4
import www.YSxindianyi.app.widget.guid.SimpleComponent5

class DayModelFragment : BaseFragment<BaseViewModel, FragmentDayModelBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DayModelFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    private var dataList: Array<String>? = null

    /**
     * Scoped to this fragment, so each instance gets its own request model and LiveData.
     */
    private val requestHealthViewModel: RequestHealthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the two argument strings into param1 and param2.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Set in initView to today's date as "yyyy年MM月dd日" and passed on as "day" to the report list.
     */
    private var day = ""

    override fun createObserver() {
        super.createObserver()
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed even if the
        // fragment lives on.
        requestHealthViewModel.getHealthReportState.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                val exit = resultState.data?.exist
                // exist is compared as a string; null or any value other than "true" shows the
                // no-report panel.
                if (exit == "true") {
                    binding.llWeb.visibility = View.VISIBLE
                    binding.llWebUp.visibility = View.VISIBLE
                    binding.llNoAi.visibility = View.GONE
                    // Kept so the expand button can reload the same report page later.
                    reportId = resultState.data!!.reportId
                    initWeb("https://reports.example/clothesh5/report/1/$reportId/0/0")
                    // Collapses the container to 300dp right after loading, whatever height the
                    // page ends up having.
                    val ll: LinearLayout.LayoutParams =
                        LinearLayout.LayoutParams(
                            -1,
                            UIUtils.dp2px(requireContext(), 300f)
                        )
                    ll.setMargins(0, 0, 0, 0)
                    binding.llWeb.layoutParams = ll
                } else {
                    binding.llWeb.visibility = View.GONE
                    binding.llWebUp.visibility = View.GONE
                    binding.llNoAi.visibility = View.VISIBLE
                }
                // Hides the doctor card when the link id is null or empty; otherwise the id feeds
                // the URL opened by llDoctorReport.
                if (resultState.data?.doctorReport.isNullOrEmpty()) {
                    binding.llDoctorReport.visibility = View.GONE
                } else {
                    doctorReport = resultState.data!!.doctorReport
                    binding.llDoctorReport.visibility = View.VISIBLE
                    // createTime is taken as seconds and multiplied by 1000 for millis2String, so
                    // "1000" becomes 1,000,000 ms; a null createTime throws here.
                    val time = TimeUtils.millis2String(resultState.data!!.createTime!!.toLong() * 1000, "yyyy.MM.dd")
                    binding.tvTimeDoctorReport.text = "报告时间：$time"
                    // time is a number of seconds, converted to display text by
                    // TimeUtil.secondToTimeStr.
                    binding.tvDurationDoctorReport.text = "监测时长：" + TimeUtil.secondToTimeStr(resultState.data!!.time.toInt())
                }
            } else {
                // On failure only a toast is shown, and the panels keep their previous visibility.
                ToastUtil.showToast(resultState.errorMsg)
            }
        })
    }

    /**
     * Assigned only inside initWeb, which replaces it each time it runs.
     */
    lateinit var mAgentWeb: AgentWeb
    private var reportId: String = ""
    private var doctorReport: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        // Uses the device's default locale to format the date.
        val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy年MM月dd日")
        day = TimeUtils.getNowString(dateFormat)
        initShow()
        initClick()
    }

    private fun initShow() {
        // While the first-run guide is pending no request is made; guide step 5 calls initShow
        // again once the flag is cleared.
        if (!CacheUtil.isFirstGuid) {
            CacheUtil.getUuid()?.let { requestHealthViewModel.getHealthReport(it, 1) }
        }
        //当前文件的第一帧视频缩略图
        if (DayGuidFragment.dressThumbBitmap == null) {
            Thread {
                DayGuidFragment.dressThumbBitmap = UIUtils.createVideoThumbnail(
                    "https://reports.example/files/videos/guide_test.mp4",
                    1
                )
            }.start()
        }

    }

    /**
     * true means the report is expanded; flipped at the end of every llWebUp click.
     */
    private var isShou = false

    private fun initClick() {
        binding.llReportMore.setOnClickListener {
            // Hands the list screen the same date string that initView made.
            nav().navigate(R.id.action_mainfragment_to_dayListFragment, Bundle().apply { putString("day", day) })
        }
        binding.llDoctorReport.setOnClickListener {
            var intent = Intent(requireActivity(), WebActivity::class.java)
            intent.putExtra("title", "医生专业分析报告")
            // Opens the doctor report in WebActivity, built from the id saved by the observer.
            intent.putExtra("url", "https://reports.example/clothesh5/doctor/$doctorReport/1")
            startActivity(intent)
        }
        binding.tvStart.setOnClickListener {
            // With a device connected the user goes to the guide screen; otherwise
            // GuidContactActivity opens with from=health.
            if (BlueToothUtils.isConnect()) {
                nav().navigate(R.id.action_mainfragment_to_dayGuidFragment)
            } else {
                startActivity(Intent(requireActivity(), GuidContactActivity::class.java).apply { putExtra("from", "health") })
            }
        }
        binding.llWebUp.setOnClickListener {
            // Collapsing always goes back to the fixed 300dp height.
            if (isShou) {
                binding.tvWebB.text = "展开报告"
                binding.ivWebB.setImageResource(R.drawable.icon_web_down)
                context?.let { it1 ->
                    val ll: LinearLayout.LayoutParams =
                        LinearLayout.LayoutParams(-1, UIUtils.dp2px(it1, 300f))
                    ll.setMargins(0, 0, 0, 0)
                    binding.llWeb.layoutParams = ll
                }
            } else {
                binding.tvWebB.text = "收起报告"
                binding.ivWebB.setImageResource(R.drawable.icon_web_up)
                // On the first expansion the page is reloaded so the page-finished callback runs
                // with isPressOpen already true and applies the measured height; after that the
                // stored height is reused.
                if (!isPressOpen) {
                    isPressOpen = true
                    initWeb("https://reports.example/clothesh5/report/1/$reportId/0/0")
                } else {
                    val ll: LinearLayout.LayoutParams =
                        LinearLayout.LayoutParams(-1, height)
                    ll.setMargins(0, 0, 0, 0)
                    binding.llWeb.layoutParams = ll
                }
            }
            // Toggled after both branches, so the next tap takes the other one.
            isShou = !isShou
        }
        binding.llHeart.setOnClickListener {
            nav().navigate(R.id.action_mainfragment_to_heart12Fragment)
        }
    }

    /**
     * Gates whether the page-finished callback may resize the container; stays true once set.
     */
    var isPressOpen = false

    /**
     * Each call drops the old web view from llWeb and builds a new AgentWeb on the given URL.
     */
    private fun initWeb(url: String) {

        // Clears llWeb so a reload does not stack a second web view under the first.
        binding.llWeb.removeAllViews()
        val ll: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(-1, 5)
        ll.setMargins(0, 0, 0, 0)

        // AgentWeb fills llWeb at full width and height; the visible size is set by llWeb's own
        // layout params.
        mAgentWeb = AgentWeb.with(this@DayModelFragment)
            .setAgentWebParent(binding.llWeb, LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ,这是一定是必须的,
            .useDefaultIndicator()// 使用默认进度条
            .setWebChromeClient(WebChromeClient())
            .setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    // Defines a JavaScript function that shrinks any image wider than the page
                    // body to the body's width.
                    view.loadUrl("javascript:function ResizeImages() {var myimg,oldwidth;var maxwidth = document.body.clientWidth;for(i=0;i <document.images.length;i++){myimg = document.images[i];if(myimg.width > maxwidth){oldwidth = myimg.width;myimg.width = maxwidth;}}}");
                    view.loadUrl("javascript:ResizeImages();")
                    view.loadUrl("javascript:AndroidFunction.resize(document.body.scrollHeight)")
                    // Waits 1.5 s before reading contentHeight; for example, a contentHeight of
                    // 800 gives dp2px of 798, which is 2394 px at density 3.
                    Handler().postDelayed(Runnable {
                        //按网页内容高度设置容器高度
                        context?.let {
                            height = UIUtils.dp2px(it, view.contentHeight - 2f)
                            val ll: LinearLayout.LayoutParams = LinearLayout.LayoutParams(-1, height)
                            ll.setMargins(0, 0, 0, 0)
                            // The height is always stored, but it is only applied when the user
                            // has expanded the report.
                            if (isPressOpen) {
                                binding.llWeb.layoutParams = ll
                            }
                        }
                    }, 1500)
                }
            })
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(url);
        // Wide viewport plus overview mode make the page lay out at its full width and scale down
        // to fit the view.
        mAgentWeb.agentWebSettings.webSettings.useWideViewPort = true;
        mAgentWeb.agentWebSettings.webSettings.loadWithOverviewMode = true;
    }

    /**
     * Measured container height in pixels; 0 until the first page-finished callback runs.
     */
    var height = 0

    private var param1: String? = null
    private var param2: String? = null
    private var index: Int = 0
    /**
     * Must have been assigned by showing guide 3 before anything uses it.
     */
    lateinit var guideThree: Guide
    /**
     * Dismissed by the nn == 4 event, so guide 4 must already have been shown (nn == 3) or the
     * lateinit access throws.
     */
    lateinit var guideFore: Guide
    /**
     * Same rule as guideFore: guide 5 must be shown before an nn == 5 event arrives.
     */
    lateinit var guideFive: Guide

    /**
     * Highlights whichever of llNoHeart and cv is visible; if both are, two guides show and
     * guideThree keeps only the second.
     */
    private fun showGuideView3() {

        if (binding.llNoHeart.visibility == View.VISIBLE) {
            val builder = GuideBuilder()
            builder.setTargetView(binding.llNoHeart)
                .setAlpha(150)
                .setHighTargetCorner(60)
                .setAutoDismiss(false)
                .setHighTargetGraphStyle(0)
            // The component gets the bus so it can post the events that move the guide sequence
            // along.
            val component =
                SimpleComponent3()
            component.setBus(mBus)
            builder.addComponent(component)

            guideThree = builder.createGuide()

            guideThree.show(requireActivity())
        }

        if (binding.cv.visibility == View.VISIBLE) {
            val builder = GuideBuilder()

            builder.setTargetView(binding.cv)
                .setAlpha(190)
                .setHighTargetCorner(60)
                .setAutoDismiss(
                        false
                    )
                .setHighTargetGraphStyle(0)
            val component =
                SimpleComponent3()
            component.setBus(mBus)
            builder.addComponent(component)

            guideThree = builder.createGuide()

            guideThree.show(requireActivity())
        }


    }

    /**
     * Highlights llMoreNo with 20 px of extra padding on the left and right.
     */
    private fun showGuideView4() {
        val builder = GuideBuilder()
        builder.setTargetView(binding.llMoreNo)
            .setAlpha(150)
            .setHighTargetCorner(60)
            .setAutoDismiss(false)
            .setHighTargetPaddingLeft(20)
            .setHighTargetPaddingRight(20)
            .setHighTargetGraphStyle(0)
        val component =
            SimpleComponent4()
        component.setBus(mBus)
        builder.addComponent(component)

        guideFore = builder.createGuide()

        guideFore.show(requireActivity())
    }

    /**
     * Highlights the start button with 20 px of padding on all sides and a larger corner radius.
     */
    private fun showGuideView5() {
        val builder = GuideBuilder()
        builder.setTargetView(binding.tvStart)
            .setAlpha(150)
            .setHighTargetCorner(100)
            .setHighTargetPaddingLeft(20)
            .setHighTargetPaddingRight(20)
            .setHighTargetPaddingTop(20)
            .setHighTargetPaddingBottom(20)
            .setAutoDismiss(false)
            .setHighTargetGraphStyle(0)
        val component =
            SimpleComponent5()
        component.setBus(mBus)
        builder.addComponent(component)

        guideFive = builder.createGuide()

        guideFive.show(requireActivity())
    }

    @Subscribe
    fun onGuidNextEvent(event: GuidNextEvent) {
        // Step 3 opens guide 4, step 4 swaps guide 4 for guide 5, and step 5 ends the sequence: it
        // clears the first-guide flag, announces GuidDownEvent and loads the report through
        // initShow; any other value is ignored.
        when (event.nn) {
            3 -> {
                showGuideView4()
            }
            4 -> {
                guideFore.dismiss()
                showGuideView5()
            }
            5 -> {
                guideFive.dismiss()
                CacheUtil.setFirstGuid(false)
                mBus.post(GuidDownEvent())
                initShow()
            }
            else -> {
            }
        }
    }

    @Subscribe
    fun onDayReportDataEvent(event: DayReportDataEvent) {
        // Requests the daily report again; nothing is sent when no uuid is cached.
        CacheUtil.getUuid()?.let { requestHealthViewModel.getHealthReport(it, 1) }
    }
}
