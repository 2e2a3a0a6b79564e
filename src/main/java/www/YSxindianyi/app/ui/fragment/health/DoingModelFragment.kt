/*
 * Shows the exercise heart-rate health page, which displays the latest type 2 report in an
 * embedded AgentWeb view plus an optional doctor report card. The start button checks for a
 * Bluetooth connection and a filled-in profile. It then resets the session timing values in
 * CacheUtil and opens DoingStartEndFragment, or else sends the user to the connect guide or to a
 * dialog leading to the profile screen. The observer uses exist and reportId to pick one of three
 * report states and builds doingUrl. The expand button reuses doingUrl and the measured height in
 * the same way as the daily page. Otto events from the session screen (DownDoingEvent,
 * DoingReportDataEvent) request the report again, and BleDataEvent packets whose first two bytes
 * are ef and 02 update the start button's state.
 */
package www.YSxindianyi.app.ui.fragment.health

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.TimeUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.squareup.otto.Subscribe
import java.text.SimpleDateFormat
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentDoingModelBinding
import www.YSxindianyi.app.event.BleDataEvent
import www.YSxindianyi.app.event.DoingReportDataEvent
import www.YSxindianyi.app.event.DownDoingEvent
import www.YSxindianyi.app.ui.activity.GuidContactActivity
import www.YSxindianyi.app.ui.activity.WebActivity
import www.YSxindianyi.app.utils.BlueToothUtils
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.TimeUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.utils.UIUtils
import www.YSxindianyi.app.viewmodel.request.RequestHealthViewModel
import www.YSxindianyi.app.widget.dialog.CommonHintDialog

/**
 * 运动心率
 */
class DoingModelFragment : BaseFragment<BaseViewModel, FragmentDoingModelBinding>() {
    //1.定义健康请求
    private val requestHealthViewModel: RequestHealthViewModel by viewModels()

    //定义是否展开
    private var isShou = false
    /**
     * Written only by the two bus handlers below; it starts as false.
     */
    private var isStart=false
    lateinit var mAgentWeb: AgentWeb

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Container height in pixels measured by initWeb's page-finished callback; 0 until that runs.
     */
    var height = 0
    /**
     * Once true, measured heights are applied to llWeb and the expand button stops reloading the
     * page.
     */
    var isPressOpen=false

    private var day: String = ""
    private var reportId: String = ""
    private var doctorReport: String = ""


    /**
     * The last report URL from the observer; the first expansion loads it again.
     */
    private var doingUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }

    }

    override fun initView(savedInstanceState: Bundle?) {

        // Date string passed to the list screen as "day".
        val startTime= TimeUtils.getNowString(SimpleDateFormat("yyyy年MM月dd日" ))
        day = startTime

        initClick()
        // Requests the exercise report on every view creation; with no cached uuid nothing is
        // requested.
        val uuid = CacheUtil.getUuid()
        uuid?.let {
            requestHealthViewModel.getHealthReport(it, 2)
        }
    }

    private fun initClick() {
        //开始记录运动心率
        binding.tvStart.setOnClickListener {
            if (BlueToothUtils.isConnect() == true) {
                // If the user object is null, the weight test passes (null is not 0F) but age
                // counts as empty, so goMyInfo runs.
                if (CacheUtil.getUser()?.weight !=0F&&!CacheUtil.getUser()?.age.isNullOrEmpty()) {
                    // Resets the two stored offsets to 0 and saves the start time in milliseconds;
                    // DoingStartEndFragment.submitDoingRecord subtracts these from the elapsed
                    // time.
                    CacheUtil.setDoingPauseTimeMiao(0)
                    CacheUtil.setDoingDetailStartTimeMiao(0)
                    CacheUtil.setDoingStartTime(TimeUtils.getNowMills())
                    nav().navigate(R.id.action_mainfragment_to_doingStartEndFragment)
                }else{
                    goMyInfo()
                }
            } else {
                val intent = Intent(requireActivity(), GuidContactActivity::class.java)
                intent.putExtra("from", "health")
                startActivity(intent)
            }

        }
        //更多
        binding.llReportMore.setOnClickListener {
            // Passes today's date string to the exercise list.
            nav().navigate(R.id.action_mainfragment_to_doingListFragment, Bundle().apply {
                putString("day", day)
            })
        }
        //医生专业分析报告
        binding.llDoctorReport.setOnClickListener {
            val intent = Intent(requireActivity(), WebActivity::class.java)
            intent.putExtra("title", "医生专业分析报告")
            intent.putExtra(
                "url",
                "https://reports.example/clothesh5/doctor/${doctorReport}/1"
            )
            startActivity(intent)
        }
        //心电图
        binding.llHeart.setOnClickListener {
            nav().navigate(R.id.action_mainfragment_to_heart12Fragment)
        }
        //伸展
        binding.llWebUp.setOnClickListener {
            // Collapsing always goes back to 300dp.
            if (isShou) {
                binding.tvWebB.text = "展开报告"
                binding.ivWebB.setImageResource(R.drawable.icon_web_down)
                val high = 300

                        context?.let {
                            val paramsUp = LinearLayout.LayoutParams(-1, UIUtils.dp2px(it, high.toFloat()))
                            paramsUp.setMargins(0,0,0,0)
                            binding.llWeb.layoutParams=(paramsUp)
                        }
            } else {
                binding.tvWebB.text = "收起报告"
                binding.ivWebB.setImageResource(R.drawable.icon_web_up)
                    // The first expansion reloads doingUrl so the page-finished callback can apply
                    // the measured height; later expansions reuse height.
                    if (!isPressOpen) {
                        isPressOpen=true
                        initWeb(doingUrl)
                    }else{
                        val paramsUp = LinearLayout.LayoutParams(-1, height)
                        paramsUp.setMargins(0,0,0,0)
                        binding.llWeb.layoutParams=(paramsUp)
                    }
            }
            // Flipped after either branch so taps alternate between expand and collapse.
            isShou = !isShou
        }


    }
    //弹窗去填写信息
    private fun goMyInfo() {
        // Only a choice value of 1 navigates to the profile screen; any other value just closes
        // the dialog.
        val dialog = CommonHintDialog(
            requireContext(),
            "去完善年龄，身高和体重信息？"
        )
        dialog.setOnSelectClickListener { value ->
            if (value == 1) {
                nav().navigateAction(R.id.action_mainfragment_to_myinfoFragment)
            }
        }
        dialog.show()
    }
    private var index:Int=0
    private var dataList:Array<String>?=null
    override fun createObserver() {
        super.createObserver()

        //运动心率报告
        requestHealthViewModel.getHealthReportState.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                    // With exist "false", an empty reportId shows the no-report text; a present
                    // reportId loads the report with the second-to-last URL segment set to 1
                    // instead of the 0 that the exist "true" case uses.
                    if (resultState.data?.exist=="false") {
                           if (resultState.data?.reportId.isNullOrEmpty()){ //（即：没有AI）
                               binding.tvText.text ="获得分析报告需要在运动结束后\n连接上蓝牙充电底座"
                               binding.llNoAi.visibility=View.VISIBLE
                               binding.llWeb.visibility=View.GONE
                               binding.llWebUp.visibility=View.GONE

                           }else{   //（即：有AI）
                               binding.llNoAi.visibility=View.GONE
                               binding.llWeb.visibility=View.VISIBLE
                               binding.llWebUp.visibility=View.VISIBLE
                               reportId= resultState.data!!.reportId
                               doingUrl= "https://reports.example/clothesh5/report/2/${reportId}/1/0"
                               initWeb(doingUrl)
                               //默认AI报告高度300dp
                               val high = 300
                               // Sets 300dp right after initWeb, overriding the 5 px height that
                               // initWeb applies.
                               val paramsUp = LinearLayout.LayoutParams(-1, UIUtils.dp2px(requireContext(), high.toFloat()))
                               paramsUp.setMargins(0,0,0,0)
                               binding.llWeb.layoutParams=(paramsUp)
                           }
                    }else if (resultState.data?.exist=="true"){
                        //直接显示AI报告
                        binding.llNoAi.visibility=View.GONE
                        binding.llWeb.visibility=View.VISIBLE
                        binding.llWebUp.visibility=View.VISIBLE
                        reportId= resultState.data!!.reportId

                        doingUrl= "https://reports.example/clothesh5/report/2/${reportId}/0/0"

                        initWeb(doingUrl)
                        //默认AI报告高度300dp
                        val high = 300
                        val paramsUp = LinearLayout.LayoutParams(-1, UIUtils.dp2px(requireContext(), high.toFloat()))
                        paramsUp.setMargins(0,0,0,0)
                        binding.llWeb.layoutParams=(paramsUp)
                    }else{
                        binding.llNoAi.visibility=View.VISIBLE
                        binding.llWeb.visibility=View.GONE
                        binding.llWebUp.visibility=View.GONE
                    }
                    //处理医生分析报告
                    if (resultState.data?.doctorReport.isNullOrEmpty()){
                        binding.llDoctorReport.visibility=View.GONE
                    }else{
                        binding.llDoctorReport.visibility=View.VISIBLE
                        doctorReport=resultState.data!!.doctorReport
                        // createTime is read as seconds and scaled by 1000 to milliseconds; a null
                        // value throws.
                        val time:String= TimeUtils.millis2String(resultState.data!!.createTime!!.toLong()*1000, "yyyy.MM.dd")
                        binding.tvTimeDoctorReport.text="报告时间："+time
                        binding.tvDurationDoctorReport.text="监测时长："+TimeUtil.secondToTimeStr(resultState.data!!.time.toInt())
                    }

            } else {
                    ToastUtil.showToast(resultState.errorMsg) //执行遇到错误
            }
        }
    }
    //初始化web页面
    private fun initWeb(url: String) {
        // Shrinks llWeb to 5 px before loading, so after a reload from the expand button the
        // container stays nearly hidden until the 1.5 s measurement sets the real height.
        binding.llWeb.removeAllViews()
        var params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5);

        params.setMargins(0, 0, 0, 0);
        binding.llWeb.layoutParams=params

        mAgentWeb= AgentWeb.with(this).setAgentWebParent(
            binding.llWeb,
            LinearLayout.LayoutParams(-1, -1)
        ).useDefaultIndicator()
            .setWebChromeClient(WebChromeClient())
            .setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    view.loadUrl("javascript:function ResizeImages() {var myimg,oldwidth;var maxwidth = document.body.clientWidth;for(i=0;i <document.images.length;i++){myimg = document.images[i];if(myimg.width > maxwidth){oldwidth = myimg.width;myimg.width = maxwidth;}}}");
                    view.loadUrl("javascript:ResizeImages();");
                    view.loadUrl("javascript:AndroidFunction.resize(document.body.scrollHeight)")
                    val mHandler = Handler()
                    // After 1.5 s, contentHeight minus 2 is converted from dp; for example, 600
                    // becomes dp2px of 598, which is 1196 px at density 2.
                    mHandler.postDelayed({
                        context?.let {
                            height= UIUtils.dp2px(
                                it,
                                view.contentHeight.toFloat() - 2
                            )
                            var params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                            params.setMargins(0, 0, 0, 0);
                            // The measured height is stored every time but applied only once the
                            // user has expanded the report.
                            if (isPressOpen){
                                binding.llWeb.layoutParams=params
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
        // Wide viewport with overview mode fits the report page to the view width.
        mAgentWeb!!.agentWebSettings.webSettings.useWideViewPort = true
        mAgentWeb!!.agentWebSettings.webSettings.loadWithOverviewMode = true
    }
    //下载运动心率，重新拉取
    @Subscribe
    fun onDownDoingEvent(event: DownDoingEvent) {
        // Clears the session flag in BlueToothUtils, which DoingStartEndFragment sets to true when
        // a video plan starts.
        BlueToothUtils.setDoingStartOrEnd(false)
        isStart=false //下载后默认结束状态
        val uuid = CacheUtil.getUuid()
        uuid?.let {
            requestHealthViewModel.getHealthReport(it, 2)
        }
    }

    //查询运动心律的报告
    @Subscribe
    fun onDoingReportDataEvent(event: DoingReportDataEvent) {
        // Fired after the session screen uploads data and gets a report id; this re-fetches the
        // exercise report.
        val uuid = CacheUtil.getUuid()
        uuid?.let {
            requestHealthViewModel.getHealthReport(it, 2)
        }
    }
    //接受蓝牙的实时数据
    @Subscribe
    fun onBleDataEvent(event: BleDataEvent) {
        // Masking with 0xFF stops sign extension, so a byte of -17 formats as "ef"; a packet
        // shorter than two bytes throws here.
        var ss: String = String.format("%02x", event.data[0].toInt() and 0xFF)
        var ss1: String = String.format("%02x", event.data[1].toInt() and 0xFF)
        if (ss=="ef" && ss1=="02"){
            // When isStart is already true, a matching packet resets the session timing values and
            // opens the session screen; when it is false, it only restores the start button's
            // text.
            if (isStart){
                    CacheUtil.setDoingPauseTimeMiao(0)
                    CacheUtil.setDoingDetailStartTimeMiao(0)
                    CacheUtil.setDoingStartTime(TimeUtils.getNowMills())
                    nav().navigate(R.id.action_mainfragment_to_doingStartEndFragment)
                    isStart=true
                    binding.tvStart.text="结束运动"
            }else{
                isStart=false
                binding.tvStart.text="开始记录运动心律"
            }
        }

    }
    /**
     * Stores the two values under the keys that onCreate reads back.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment DoingModelFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DoingModelFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
