/*
 * Runs a live exercise session: it counts monitored time, collects raw Bluetooth ECG packets and
 * heart-rate samples, and finally submits an exercise record. initView starts the animation and
 * init, which reads the battery level, the start time and the target heart rate, then asks for the
 * video list and starts a one-second Timer. The observer turns that list into a SelectVideoDialog.
 * Pressing end starts the breathing video and a second counter, and 185 ticks later the buffered
 * hex data is encoded and uploaded once. An upload response with code 200 stores the HRV features
 * and events and calls submitDoingRecord, which only sends once a score has arrived through
 * DoingDownEvent. A successful submission posts DownDoingEvent and closes the screen.
 */
package www.YSxindianyi.app.ui.fragment.health

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.squareup.otto.Subscribe

import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentDoingStartEndBinding
import www.YSxindianyi.app.event.BleConnectChangeEvent
import www.YSxindianyi.app.event.BleDataEvent
import www.YSxindianyi.app.event.DoingDownEvent
import www.YSxindianyi.app.event.DoingReportDataEvent
import www.YSxindianyi.app.event.DownDoingEvent
import www.YSxindianyi.app.event.HeartNumEvent
import www.YSxindianyi.app.event.SelectVideoPlayEvent
import www.YSxindianyi.app.event.SelectVideoZiYouEvent
import www.YSxindianyi.app.event.SportCalNumEvent
import www.YSxindianyi.app.event.TimePauseDoingEvent
import www.YSxindianyi.app.model.bean.ActionDic
import www.YSxindianyi.app.model.bean.DoingSelectVideoResponse
import www.YSxindianyi.app.network.stateCallback.ListDataUiState
import www.YSxindianyi.app.network.stateCallback.UpdateUiState
import www.YSxindianyi.app.ui.fragment.health.widget.DoingShowResultDialog
import www.YSxindianyi.app.ui.fragment.health.widget.ScoreUpDialog
import www.YSxindianyi.app.ui.fragment.health.widget.SelectVideoDialog
import www.YSxindianyi.app.utils.Base64Util
import www.YSxindianyi.app.utils.BlueToothUtils
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.CommonUtils
import www.YSxindianyi.app.utils.ECGUtil
import www.YSxindianyi.app.utils.FileCacheUtil
import www.YSxindianyi.app.utils.HexUtil
import www.YSxindianyi.app.utils.TimeUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestCommonViewModel
import www.YSxindianyi.app.viewmodel.request.RequestHealthViewModel

class DoingStartEndFragment : BaseFragment<BaseViewModel, FragmentDoingStartEndBinding>() {
    private var param1: String? = null
    private var param2: String? = null

    private val requestHealthViewModel by viewModels<RequestHealthViewModel>()
    private val requestCommonViewModel by viewModels<RequestCommonViewModel>()

    private var selectVideoDialog: SelectVideoDialog? = null
    /**
     * Replaced by each successful video-list response; it is handed to the result dialogs and
     * indexed by SelectVideoPlayEvent.position.
     */
    private var data: MutableList<DoingSelectVideoResponse>? = ArrayList()

    //分页
    private var pageNo = 1
    private var pageNum = 10

    /**
     * TimerTask callbacks run on the Timer's own thread, so view updates go through runOnUiThread.
     */
    private val timer = Timer()
    /**
     * Seconds counted only while isDoing is true, so paused time is not included.
     */
    private var allTime = 0
    /**
     * Ticks counted after the end button is pressed; at more than 185 it triggers the upload and
     * stops the packet buffering.
     */
    private var cacheTime = 0

    /**
     * Cleared by the pause button, by a TimePauseDoingEvent or when the breathing video returns
     * OK.
     */
    private var isDoing = true
    private var doingReportId = ""
    private var sportConsumption = 0
    /**
     * Grows by 5 for every heart-rate sample above targetHeartrate.
     */
    private var overTime = 0
    private var targetHeartrate = 0
    /**
     * Epoch seconds when init ran; sent with the ECG upload.
     */
    private var startTime = 0
    private var endTime = 0
    /**
     * Empty until the buffer is encoded; once it holds data, the timer will not encode again.
     */
    private var base64Cache = ""
    /**
     * Raw packets as hex text, appended until cacheTime reaches 185.
     */
    private val dataBuffer = StringBuilder()
    private var heartEvents :Any?= null
    /**
     * Keeps only the first 50 samples; the first one is sent as the resting rate and the largest
     * as the maximum.
     */
    private val heartRateList = mutableListOf<Int>()
    private var hrvFeatures: Any? = null
    /**
     * File that the encoded upload is also written to, on external storage.
     */
    val path: String = Environment.getExternalStorageDirectory().path + File.separator + "/heartXDYSport.txt"



    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): DoingStartEndFragment {
            val fragment = DoingStartEndFragment()
            val bundle = Bundle()
            bundle.putString("param1", param1)
            bundle.putString("param2", param2)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.lottieAnimationView.playAnimation()
        initClick()
        init()
    }


    private fun init() {
        //电池电量
        bluBatteryShow()

        //开始运动时间
        startTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()

        //目标心率
        targetHeartrate = ECGUtil.getTargetHeart(CacheUtil.getUser()?.age!!.toInt(), CacheUtil.getUser()?.tag?.person)

        //视频数据
        CacheUtil.getUuid()?.let {
            requestHealthViewModel.getVideoList(pageNo, pageNum, it)
        }
        // First tick after 1 s, then one every second until onDestroy cancels the timer.
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (isDoing) {//是否暂停计时
                    // Read before the increment, so the first tick shows 0 s and the nth tick
                    // shows n-1 s.
                    val monitoredTime = allTime
                    //已监测时长
                    allTime++
                    requireActivity().runOnUiThread {
                        binding.tvJc.text = "已监测" + TimeUtil.second2Time(monitoredTime)
                    }
                }

                //上传数据，请求接口
                if (isPressEnd){
                    cacheTime++
                    if (cacheTime > (55+60+60+10) && base64Cache.isEmpty()){
                        endTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
                        val uploadECG = ECGUtil.getUploadECG(dataBuffer.toString())
                        base64Cache = Base64Util.encode(HexUtil.hexStringToBytes(uploadECG))
                        if (base64Cache.isNotEmpty()){
                            //上传数据
                            requestCommonViewModel.uploadDailyData(base64Cache, startTime, null)
                            //本地保存
                            //写入文件中
                            FileCacheUtil.writeHeartDataFile(base64Cache,path)
                        }
                    }
                }
            }
        }, 1000, 1000)

    }

    /**
     * 电池电量
     */
    private fun bluBatteryShow() {
        // 30% or less uses the red battery style, above that the white one.
        if (BlueToothUtils.battery<=30){
            binding.ivBgBattery.setImageResource(R.drawable.bg_battery_red)
            binding.viewBatteryDot.setBackgroundResource(R.color.text_red_dian)
            binding.pbBattery.progressDrawable = resources.getDrawable(R.drawable.icon_battery_progress_red)
            binding.tvPecenter.setTextColor(resources.getColor(R.color.text_red_dian))
        }else{
            binding.ivBgBattery.setImageResource(R.drawable.bg_battery_white)
            binding.viewBatteryDot.setBackgroundResource(R.color.white)
            binding.pbBattery.progressDrawable = resources.getDrawable(R.drawable.icon_battery_progress_white)
            binding.tvPecenter.setTextColor(resources.getColor(R.color.white))
        }
        // A reading of 0 leaves the progress bar and percentage text as laid out.
        if (BlueToothUtils.battery!=0){
            binding.pbBattery.progress = BlueToothUtils.battery
            binding.tvPecenter.text = BlueToothUtils.battery.toString() + "%"
        }
    }

    private fun initClick() {
        binding.apply {
            ibBack.setOnClickListener {
                nav().navigateUp()
            }
            ivEnd.setOnClickListener {
                // Starts the cacheTime countdown before the breathing video opens, so data
                // buffering stops 185 s later whatever the video does.
                isPressEnd = true
                val intent = Intent(requireActivity(), VideoPlayActivity::class.java)
                intent.putExtra("name", "呼吸训练")
                intent.putExtra("guidUrl", "https://media.example/files/videos/breathe_test.mp4")
                videoHuLauncher.launch(intent)
            }
            // Resume and pause swap the visible buttons, so end can only be tapped while paused.
            ivGoon.setOnClickListener {
                isDoing = true
                ivGoon.visibility = View.GONE
                ivEnd.visibility = View.GONE
                ivPause.visibility = View.VISIBLE
            }
            ivPause.setOnClickListener {
                isDoing = false
                ivGoon.visibility = View.VISIBLE
                ivEnd.visibility = View.VISIBLE
                ivPause.visibility = View.GONE
            }
            ivUp.setOnClickListener {
                // Parses the elapsed time back out of tvJc after removing the "已监测" prefix and
                // stores it before showing the result dialog; the two listeners below do the same.
                CacheUtil.setDoingAllTimeMiao(TimeUtil.StringToTime(binding.tvJc.text.toString().replace("已监测", "")))
                DoingShowResultDialog(mBus, data, isDoing).show(parentFragmentManager, "")
            }
            lottieAnimationView.setOnClickListener {
                CacheUtil.setDoingAllTimeMiao(
                    TimeUtil.StringToTime(
                        binding.tvJc.text.toString().replace("已监测", "")
                    )
                )
                DoingShowResultDialog(mBus, data, isDoing).show(parentFragmentManager, "")

            }
            tvMaddle.setOnClickListener {
                CacheUtil.setDoingAllTimeMiao(
                    TimeUtil.StringToTime(
                        binding.tvJc.text.toString().replace("已监测", "")
                    )
                )
                DoingShowResultDialog(mBus, data, isDoing).show(parentFragmentManager, "")

            }
        }
    }


    override fun createObserver() {
        super.createObserver()
        // Each successful list response opens a new selection dialog.
        requestHealthViewModel.videoListTagState.observe(viewLifecycleOwner) { listUiState: ListDataUiState<DoingSelectVideoResponse> ->
            if (listUiState.isSuccess) {
                data = listUiState.listData
                selectVideoDialog = SelectVideoDialog(mBus, listUiState.listData)
                selectVideoDialog!!.show(childFragmentManager, "")
            } else {
                ToastUtil.showToast(listUiState.errMessage)
            }
        }

        // On success, DoingModelFragment is told to refresh its report and this screen closes.
        requestHealthViewModel.doingScoreState.observe(viewLifecycleOwner) { listUiState: UpdateUiState<Any> ->
            if (listUiState.isSuccess) {
                mBus.post(DownDoingEvent())
                nav().navigateUp()
            } else {
                ToastUtil.showToast(listUiState.errorMsg)
            }
        }

        // A non-empty id in the response is kept and broadcast so DoingModelFragment can fetch the
        // new report.
        requestCommonViewModel.uploadStateCode.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                ToastUtil.showToast("数据上传成功")
                if (!TextUtils.isEmpty(it.data as CharSequence?)) {
                    doingReportId = "${it.data}"
                    mBus.post(DoingReportDataEvent(it.data.toString()))
                }
            } else {
                ToastUtil.showToast(it.errorMsg)

            }
        }
        // Code 200 saves the HRV features and events and tries to submit; code 500 means the ECG
        // data was too short for a report.
        requestCommonViewModel.uploadStateCode1.observe(viewLifecycleOwner) {
            if (it.code==200){
                hrvFeatures = it.hrv_features
                heartEvents = it.events

                submitDoingRecord()
            }else if (it.code==500){
                ToastUtil.showToast("心电数据长度不够，无法生成准确的AI报告")
            }else{
                ToastUtil.showToast(it.errorMsg)
            }
        }
    }

    /**
     * submitDoingRecord does nothing until DoingDownEvent supplies a non-empty score.
     */
    private var score: String? = ""

    // 本次运动后续全屏页面
    private val videoHuLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            ScoreUpDialog(mBus).show(childFragmentManager, "")
            isDoing = false
        }
    }

    // 选择动作后续全屏页面
    private val requestDataLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            CacheUtil.setDoingAllTimeMiao(
                TimeUtil.StringToTime(
                    binding.tvJc.text.toString().replace("已监测", "")
                )
            )
            DoingShowResultDialog(mBus, data, isDoing).show(parentFragmentManager, "")
        }
    }

    @Subscribe
    fun onHeartNumEvent(heartNumEvent: HeartNumEvent) {
        binding.tvHeartNum.text = heartNumEvent.rate.toString()
        if (heartRateList.size<50){
            heartRateList.add(heartNumEvent.rate)
        }
        // Any sample above the target adds 5 to overTime, for example four samples over target
        // give 20.
        if (heartNumEvent.rate.toInt()>targetHeartrate){
            overTime += 5
        }
    }

    //卡路里
    @Subscribe
    fun onSportCalNumEvent(sportCalNumEvent: SportCalNumEvent) {
        // Kept as a fallback; submitDoingRecord replaces it when the user's weight is not 0.
        sportConsumption = sportCalNumEvent.num
    }

    /**
     * Set only by the end button; it turns on the cacheTime counting in the timer.
     */
    private var isPressEnd = false

    @Subscribe
    fun onBleDataEvent(event: BleDataEvent) {
        // Stops buffering once cacheTime reaches 185, so the packets encoded at that tick are
        // exactly what was collected.
        if (cacheTime<(55+60+60+10)){
            val hexString = HexUtil.formatHexString(event.data)
            dataBuffer.append(hexString)
        }
    }

    @Subscribe
    fun onBleConnectChangeEvent(event: BleConnectChangeEvent) {
        val bleDevice = MyApplication.instance.bleDevice
        // Leaves only when the device object exists and reports being fully disconnected; a null
        // device is ignored.
        if (bleDevice != null && !bleDevice.isConnected && !bleDevice.isConnecting && bleDevice.isDisconnected) {
            nav().navigateUp()
        }
    }

    @Subscribe
    fun onSelectVideoPlayEvent(event: SelectVideoPlayEvent) {
        BlueToothUtils.setDoingStartOrEnd(true)

        val intent = Intent(requireActivity(), VideoListPlayActivity::class.java)
        // Throws if data is null or position is out of range; the action list must actually be an
        // ArrayList for the cast to work.
        intent.putExtra("list", data!![event.position].actionDicList as ArrayList<ActionDic>)
        intent.putExtra("from", "list")
        requestDataLauncher.launch(intent)
    }

    @Subscribe
    fun onSelectVideoZiYouEvent(event: SelectVideoZiYouEvent) {
        BlueToothUtils.setDoingStartOrEnd(true)

    }

    @Subscribe
    fun onTimePauseDoingEvent(event: TimePauseDoingEvent) {
        // Lets other screens pause or resume the time count.
        isDoing = event.isDoing
    }

    @Subscribe
    fun onDoingDownEvent(event: DoingDownEvent) {
        // If data has been encoded but no HRV features have come back, it uploads again so the
        // code 200 path submits with the score now set; otherwise it submits straight away,
        // without HRV data if nothing was uploaded.
        score = event.score
        if (base64Cache.isNotEmpty()&& hrvFeatures==null){
            requestCommonViewModel.uploadDailyData(base64Cache, startTime, null)
        }else{
            submitDoingRecord()
        }
    }

    /**
     * Builds the request map from the cached timing values and the collected statistics; optional
     * keys are added only when their values exist.
     */
    private fun submitDoingRecord() {
        if (!score.isNullOrEmpty()){
            val map: MutableMap<String, Any> = HashMap()
            CacheUtil.getUuid()?.let { map["uuid"] = it }
            map["rpe"] = score!!

            if (CacheUtil.getDoingStartTime() != null) {
                // (now - start - pause offset - detail offset) / 1000; for example, a start 10,000
                // earlier with offsets of 2,000 and 1,000 gives 7.
                val sportTime = ((TimeUtils.getNowMills() - CacheUtil.getDoingStartTime()!!).toInt() - CacheUtil.getDoingPauseTimeMiao()!! - CacheUtil.getDoingDetailStartTimeMiao()!!) / 1000
                map["sportTime"] = sportTime
                val weight = CacheUtil.getUser()?.weight
                // A null weight also passes this check and is given to getCalNum along with the
                // duration in hours.
                if (weight != 0F){
                    sportConsumption = ECGUtil.getCalNum(weight, (sportTime.toFloat())/3600,2).roundToInt()
                }
            }
            map["overTime"] = overTime
            map["targetHeartRate"] = targetHeartrate
            if (heartRateList.isNotEmpty()) map["maxHeartRate"] = CommonUtils.getListMax(heartRateList)
            // The first collected sample is sent as the resting heart rate.
            heartRateList.firstOrNull()?.let { map["restHeartRate"] = it }
            if (CacheUtil.getDoingStartTime()!=null){
                // Start and end times are sent in epoch seconds.
                map["startTime"] = CacheUtil.getDoingStartTime()!!.div(1000)
            }
            map["endTime"] = TimeUtils.getNowMills().div(1000)
            hrvFeatures?.let {map["hrvFeatures"] = it}
            heartEvents?.let {map["events"] = it}
            // Sent only when it is non-zero.
            if (sportConsumption!=0)map["sportConsumption"] = sportConsumption
            //发起运动记录
            requestHealthViewModel.postDoingScore(map)
        }else
            LogUtils.e("评分或者获取数据上传出错，无法提交运动记录")
    }

    /**
     * Cancels the timer only when the fragment is destroyed, not when its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }
}
