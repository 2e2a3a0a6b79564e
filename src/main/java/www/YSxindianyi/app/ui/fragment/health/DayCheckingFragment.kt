/*
 * Runs a timed 12-lead ECG monitoring session and uploads the result. Each Bluetooth packet is
 * appended as hex text to buffer and split into twelve per-lead float queues, and a Timer task
 * drains those queues into twelve wave views. A countdown, chosen from the "time" argument, drives
 * the session; when it ends, the buffered hex is converted, Base64-encoded, written to a file and
 * sent through uploadDailyData. Two LiveData observers chain the upload: the analysis reply is
 * turned into a map and passed to uploadDaily, and that reply either closes the screen or offers a
 * retry. A Handler loop rotates health tips, and bus subscribers handle lead selection, heart rate
 * and connection loss.
 */
package www.YSxindianyi.app.ui.fragment.health

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.LogUtils
import com.squareup.otto.Subscribe
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.bus.AndroidBus
import me.hgj.jetpackmvvm.ext.nav
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentDayCheckingBinding
import www.YSxindianyi.app.event.BleConnectChangeEvent
import www.YSxindianyi.app.event.BleDataEvent
import www.YSxindianyi.app.event.DayReportDataEvent
import www.YSxindianyi.app.event.Heart12SelectEvent
import www.YSxindianyi.app.event.HeartNumEvent
import www.YSxindianyi.app.ui.fragment.health.widget.HeartSelect12Dialog
import www.YSxindianyi.app.ui.fragment.health.widget.UploadAgainDialog
import www.YSxindianyi.app.ui.fragment.health.widget.UploadPercentDialog
import www.YSxindianyi.app.utils.Base64Util
import www.YSxindianyi.app.utils.BlueToothUtils
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.CommonUtils
import www.YSxindianyi.app.utils.ECGUtil
import www.YSxindianyi.app.utils.FileCacheUtil
import www.YSxindianyi.app.utils.HexUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestCommonViewModel

class DayCheckingFragment() : BaseFragment<BaseViewModel, FragmentDayCheckingBinding>() {

    /**
     * Assigned only in initView, so the "time" argument must be one of the four matched values
     * before start() there or cancel() in onDestroyView is reached.
     */
    private lateinit var mCountDownTimer: MyCountDownTimer
    private var dialogUpLoadAgain : UploadAgainDialog? = null
    /**
     * One progress dialog shared by the countdown's onFinish and both observers; its progress
     * steps from 40 to 50 to 100 as the upload chain advances.
     */
    private var dialogUpLoad = UploadPercentDialog()
    /**
     * Lead labels for HeartSelect12Dialog; the "导联" prefix is stripped before display and before
     * matching in shouHeartSelectIndex.
     */
    private var data = listOf("导联I","导联Ⅱ","导联Ⅲ","导联aVR","导联aVL","导联aVF","导联V1","导联V2","导联V3","导联V4","导联V5","导联V6")
    /**
     * Set in MyCountDownTimer.onFinish; the retry dialog re-sends it and the analysis observer
     * adds it to the map as "data".
     */
    private var base64Cache = ""
    private var time:String? = ""
    private var status:String? = ""
    /**
     * Epoch seconds stamped in initEcg; onBleDataEvent only sets it again if it is still zero or
     * below.
     */
    private var startTime = 0
    /**
     * Epoch seconds stamped in onFinish; sent with startTime in the upload map, so a "1min"
     * session gives a difference of about 60.
     */
    private var endTime = 0
    private val requestCommonViewModel: RequestCommonViewModel by viewModels()
    private var dataFs: Int = 125
    private var mParam1: String? = null
    private var mParam2: String? = null
    /**
     * Lazy so requireContext runs only once the fragment is attached; falls back to the internal
     * files directory when external storage returns null.
     */
    val path: String by lazy {
        val dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) ?: requireContext().filesDir
        dir.path + File.separator + "heartXDY.txt"
    }
    /**
     * Holds the hex text of every packet in arrival order for the whole session; read once by the
     * countdown's onFinish.
     */
    val buffer = StringBuilder()
    private var index: Int = 0
    private val ecgData = ConcurrentLinkedQueue<Float>()
    private val data0 = ConcurrentLinkedQueue<Float>()
    private val data1 = ConcurrentLinkedQueue<Float>()
    private val data2 = ConcurrentLinkedQueue<Float>()
    private val data3 = ConcurrentLinkedQueue<Float>()
    private val data4 = ConcurrentLinkedQueue<Float>()
    private val data5 = ConcurrentLinkedQueue<Float>()
    private val data6 = ConcurrentLinkedQueue<Float>()
    private val data7 = ConcurrentLinkedQueue<Float>()
    private val data8 = ConcurrentLinkedQueue<Float>()
    private val data9 = ConcurrentLinkedQueue<Float>()
    private val data10 = ConcurrentLinkedQueue<Float>()
    private val data11 = ConcurrentLinkedQueue<Float>()
    /**
     * Created once with the fragment; endDraw sets it to null and nothing recreates it, so drawing
     * cannot restart after endDraw.
     */
    private var drawTimer: Timer? = Timer()
    /**
     * Non-null once drawing is scheduled; heartDrawTimer checks it so repeated packets schedule
     * the task only once.
     */
    private var drawTimerTask: TimerTask? = null
    private var dataList: Array<String>? = null
    private var tipsList = listOf(
        "低盐低脂多蔬果，优质蛋白轻油烟",
        "适度散步，游泳，骑车，增强心肺功能",
        "保持作息规律，睡眠质量提升",
        "尝试冥想减压，保持积极态度",
        "维持健康BMI，减轻心脏负担",
        "少生气减少对心脏的负面影响",
        "每周多次，增强心脏力量训练",
        "寻找适合的应对方法，避免长期压力",
        "远离过度工作，享受生活，降低心脏压力",
        "早期发现问题，早就医，保持心脏健康"
    )
    /**
     * Index of the next tip to show; wraps to 0 after the last entry of tipsList.
     */
    private var tipItem :Int = 0

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        /**
         * The bundle built here holds only param1 and param2, while onCreate also reads "time" and
         * "status" from the same arguments, so callers needing a countdown must supply those keys.
         */
        fun newInstance(param1: String?,param2: String?) =
            DayCheckingFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, time and status keep their empty-string defaults.
        arguments?.let {
            mParam1 = it.getString(ARG_PARAM1)
            mParam2 = it.getString(ARG_PARAM2)
            time = it.getString("time")
            status = it.getString("status")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setContent("监测中")
        initClick()
        // Maps the label to milliseconds, and tvTime starts at the same value in seconds, e.g.
        // "2min" gives 120000 ms and "120". No other label assigns the timer.
        when(time){
            "5s" ->{
                binding.tvTime.text = "5"
                mCountDownTimer = MyCountDownTimer(this, binding.tvTime, mBus, 5000, 1000,dialogUpLoad,requestCommonViewModel)
            }
            "1min" ->{
                binding.tvTime.text = "60"
                mCountDownTimer = MyCountDownTimer(this, binding.tvTime, mBus, 60000, 1000,dialogUpLoad,requestCommonViewModel)
            }
            "2min" ->{
                binding.tvTime.text = "120"
                mCountDownTimer = MyCountDownTimer(this, binding.tvTime, mBus, 120000, 1000,dialogUpLoad,requestCommonViewModel)
            }
            "5min" ->{
                binding.tvTime.text = "300"
                mCountDownTimer = MyCountDownTimer(this, binding.tvTime, mBus, 300000, 1000,dialogUpLoad,requestCommonViewModel)
            }
        }
        mCountDownTimer.start()
        initEcg()
        initShowTips()
    }
    /**
     * Stamps the session start before any packet arrives, then calls the two ECG/Bluetooth
     * utilities for the new session.
     */
    fun initEcg(){
        startTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
        LogUtils.e("日常监测开始时间="+ startTime)
        BlueToothUtils.getFilterSetting()
        ECGUtil.clearCacheEcgList(false)
    }
    /**
     * The local dialog shadows the field. Retry re-sends the cached base64Cache and startTime
     * through uploadDailyData, so the chain starts again at the uploadStateCode1 observer; cancel
     * leaves the screen.
     */
    fun showUploadAgainDialog(){
        val dialogUpLoadAgain = UploadAgainDialog()
        dialogUpLoadAgain.show(childFragmentManager,"")
        dialogUpLoadAgain.setUploadAgainClickListener(object : UploadAgainDialog.UploadAgainClickListener {
            override fun uploadAgainClick() {
                // Dialog and upload calls from the click are posted to the UI thread.
                requireActivity().runOnUiThread {
                    dialogUpLoadAgain.dismiss()
                    dialogUpLoad.show(childFragmentManager,"")
                    requestCommonViewModel.uploadDailyData(base64Cache,startTime,null)

                }
            }

            override fun uploadCancelClick() {
                dialogUpLoadAgain.dismiss()
                nav().navigateUp()
            }
        })
    }
    /**
     * The two observers run in sequence: uploadStateCode1 carries the ECG analysis reply, and only
     * its success path triggers uploadDaily, whose outcome arrives on uploadStateCode.
     */
    override fun createObserver() {
        super.createObserver()
        //上传监测数据是否成功
        requestCommonViewModel.uploadStateCode.observe(viewLifecycleOwner) { resultState ->
            if(resultState.isSuccess){
                dialogUpLoad.setProgress(100)
                ToastUtil.showToast("数据上传成功")
                if (!TextUtils.isEmpty(resultState.data)){
                    mBus.post(DayReportDataEvent(resultState.data.toString()))
                }
                Handler().postDelayed({
                    dialogUpLoad.dismiss()
                    nav().navigateUp()
                },500)
            }else{
                // On failure the progress dialog gives way to the retry dialog, which re-sends the
                // same data.
                ToastUtil.showToast(resultState.errorMsg)
                dialogUpLoad.dismiss()
                showUploadAgainDialog()
            }
        }
        //心电数据是否异常
        requestCommonViewModel.uploadStateCode1.observe(viewLifecycleOwner) { resultState ->
            if(resultState.code == 200){
                dialogUpLoad.setProgress(40)
                val entityToMap = CommonUtils.entityToMap(resultState)
                val map = entityToMap.toMutableMap()
                CacheUtil.getUuid()?.let { map.put("uuid", it) }
                map.put("state",status)
                map.put("startTime",startTime)
                map.put("endTime",endTime)
                map.put("data", base64Cache)
                map.remove("code")
                val featureString = map["hrv_features"]
                // Without "hrv_features" in the reply nothing is uploaded; the user is told to
                // re-screen and the screen closes.
                if(featureString == null){
                    ToastUtil.showToast("心电数据异常，无法生成准确的AI报告，请重新筛查")
                    dialogUpLoad.dismiss()
                    nav().navigateUp()
                }else{
                    requestCommonViewModel.uploadDaily(map,dialogUpLoad)
                    // Set after uploadDaily is issued, marking the second stage as started.
                    dialogUpLoad.setProgress(50)
                }
            }else if(resultState.code == 500){
                //提示数据太短
                ToastUtil.showToast("心电数据长度不够，无法生成准确的AI报告")
                dialogUpLoad.dismiss()
            }else{
                ToastUtil.showToast(resultState.errorMsg)
                dialogUpLoad.dismiss()
                showUploadAgainDialog()
            }
        }
    }
    //点击事件
    private fun initClick() {

        binding.toolbar.setIvLeftClickListener {
            // Leaving here triggers onDestroyView, which cancels the countdown, so onFinish and
            // its upload do not run.
            nav().navigateUp()
        }

        binding.llChange.setOnClickListener {
            // The current label, with its prefix stripped, lets the dialog mark the selected lead;
            // the choice returns as a Heart12SelectEvent on mBus.
            HeartSelect12Dialog(mBus,
                data,
                binding.tv12.text.toString().replace("导联", ""),
                requireContext()
            ).show()
        }

    }
    @Subscribe
    fun onHeart12SelectEvent(event: Heart12SelectEvent) {
        // Stripping the prefix makes the text match the keys in shouHeartSelectIndex, e.g. "导联V3"
        // becomes "V3" and shows waveView8.
        val selectStr: String = event.str.replace("导联", "")
        binding.tv12.text = selectStr
        shouHeartSelectIndex(selectStr)
    }
    override fun onDestroyView() {
        // Cancelling the countdown first stops onFinish from starting an upload after the view is
        // gone. endDraw stops the Timer thread that writes to binding, and removing Handler
        // messages ends the tip loop.
        mCountDownTimer.cancel()
        endDraw()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
    /**
     * A two-message loop with initShowTips. initShowTips fades a tip in and sends 0 after 3000 ms;
     * 0 fades it out and sends 1 after 1500 ms; 1 shows the next tip, so each tip lasts about 4.5
     * s.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    var animation = AnimationUtils.loadAnimation(requireContext(), R.anim.item_alpha_gone)
                    binding.tvTips.startAnimation(animation)
                    sendEmptyMessageDelayed(1,1500)
                }
                1 ->{
                    initShowTips()
                }
            }
        }

    }
    @Subscribe
    fun onBleConnectChangeEvent(event: BleConnectChangeEvent) {
        // Navigates up only when a device exists and is neither connected nor connecting, and also
        // reports disconnected; a null device is ignored.
        var mBleDevice =  MyApplication.getInstance().bleDevice
        if (mBleDevice != null){
            if (!mBleDevice.isConnected && !mBleDevice.isConnecting) {
                if (mBleDevice.isDisconnected){
                    nav().navigateUp()
                }
            }
        }
    }
    @Subscribe
    fun onHeartNumEvent(event: HeartNumEvent) {
        binding.tvHeartNum.text = event.rate.toString()
    }
    //实时发送过来的蓝牙数据
    @Subscribe
    fun onBleDataEvent(event: BleDataEvent) {
        // tvTime holds a whole number set by initView or onTick, so the parse yields the seconds
        // remaining; negative values drop the packet.
        val time = binding.tvTime.text.toString().toInt()
        if (time < 0){
            return
        }
        if (startTime <= 0){
            startTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
            binding.tvStart.text = startTime.toString()
        }
        // The raw hex is appended immediately, so the upload buffer keeps every packet even though
        // parsing for drawing happens later.
        buffer.append(HexUtil.formatHexString(event.data))
        //根据传回来的 数据绘制 波形
        //绘制
        Handler().post {
            val formatHexString = HexUtil.formatHexString(event.data)
            // Lead indices 0 to 11 are parsed from the same packet into draw samples for the
            // matching queue.
            val ecgDrawList0 = ECGUtil.getEcgDrawList(formatHexString, 0, 10, false)
            val ecgDrawList1 = ECGUtil.getEcgDrawList(formatHexString, 1, 10, false)
            val ecgDrawList2 = ECGUtil.getEcgDrawList(formatHexString, 2, 10, false)
            val ecgDrawList3 = ECGUtil.getEcgDrawList(formatHexString, 3, 10, false)
            val ecgDrawList4 = ECGUtil.getEcgDrawList(formatHexString, 4, 10, false)
            val ecgDrawList5 = ECGUtil.getEcgDrawList(formatHexString, 5, 10, false)
            val ecgDrawList6 = ECGUtil.getEcgDrawList(formatHexString, 6, 10, false)
            val ecgDrawList7 = ECGUtil.getEcgDrawList(formatHexString, 7, 10, false)
            val ecgDrawList8 = ECGUtil.getEcgDrawList(formatHexString, 8, 10, false)
            val ecgDrawList9= ECGUtil.getEcgDrawList(formatHexString, 9, 10, false)
            val ecgDrawList10 = ECGUtil.getEcgDrawList(formatHexString, 10, 10, false)
            val ecgDrawList11 = ECGUtil.getEcgDrawList(formatHexString, 11, 10, false)
            if (ecgDrawList0.isNotEmpty()) {
                data0.addAll(ecgDrawList0)
            }
            if (ecgDrawList1.isNotEmpty()) {
                data1.addAll(ecgDrawList1)
            }
            if (ecgDrawList2.isNotEmpty()) {
                data2.addAll(ecgDrawList2)
            }
            if (ecgDrawList3.isNotEmpty()) {
                data3.addAll(ecgDrawList3)
            }
            if (ecgDrawList4.isNotEmpty()) {
                data4.addAll(ecgDrawList4)
            }
            if (ecgDrawList5.isNotEmpty()) {
                data5.addAll(ecgDrawList5)
            }
            if (ecgDrawList6.isNotEmpty()) {
                data6.addAll(ecgDrawList6)
            }
            if (ecgDrawList7.isNotEmpty()) {
                data7.addAll(ecgDrawList7)
            }
            if (ecgDrawList8.isNotEmpty()) {
                data8.addAll(ecgDrawList8)
            }
            if (ecgDrawList9.isNotEmpty()) {
                data9.addAll(ecgDrawList9)
            }
            if (ecgDrawList10.isNotEmpty()) {
                data10.addAll(ecgDrawList10)
            }
            if (ecgDrawList11.isNotEmpty()) {
                data11.addAll(ecgDrawList11)
            }
            // Drawing starts once lead 11 has samples; later calls return at the drawTimerTask
            // check in heartDrawTimer.
            val ecg = data11.any()
            if (ecg) {
                // 启动定时器
                heartDrawTimer()
            }
        }
    }
    //心电监测倒计时定时器
    class MyCountDownTimer(var dayCheckingFragment: DayCheckingFragment, var tv: TextView, var mBus: AndroidBus, millisInFuture: Long, countDownInterval: Long,var dialogUpLoad: UploadPercentDialog,var requestCommonViewModel: RequestCommonViewModel) :
        CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * The steps run in order: show progress, stamp endTime, convert the hex buffer, then
         * Base64-encode it. base64Cache is stored before uploadDailyData so the analysis observer
         * and the retry dialog both see the same payload. The file write and endDraw follow after
         * the request is issued.
         */
        override fun onFinish() {
            dialogUpLoad.show(dayCheckingFragment.childFragmentManager,"")
            dayCheckingFragment.endTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
            LogUtils.e("日常监测结束时间="+dayCheckingFragment.endTime)
            // The result is parsed with hexStringToBytes below, so it must be a hex string.
            val receiveData = ECGUtil.getUploadECG(dayCheckingFragment.buffer.toString())
            //数据转化
            dayCheckingFragment.base64Cache = Base64Util.encode(HexUtil.hexStringToBytes(receiveData))
            LogUtils.e("心电数据转化前长度="+receiveData.length)
            LogUtils.e("心电数据转化后的长度="+dayCheckingFragment.base64Cache.length)
            LogUtils.e("时间间隔="+(dayCheckingFragment.endTime - dayCheckingFragment.startTime))
            requestCommonViewModel.uploadDailyData(dayCheckingFragment.base64Cache,dayCheckingFragment.startTime,null)
            // Passes the Base64 text, so the String overload is used and the file holds that text
            // rather than raw bytes.
            dayCheckingFragment.writeHeartDataFile(dayCheckingFragment.base64Cache)
            // Stops the wave animation; samples still queued are left undrawn.
            dayCheckingFragment.endDraw()

        }


        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, e.g. 59400 ms remaining shows "59".
            tv.text = ""+millisUntilFinished/1000

        }
    }
    /**
     * 停止绘制
     */
    fun endDraw() {
        // The null checks make a second call, from onDestroyView after onFinish, do nothing.
        if (drawTimer != null) {
            drawTimer!!.cancel()
            drawTimer!!.purge()
            drawTimer = null
        }
        if (drawTimerTask != null) {
            drawTimerTask?.cancel()
            drawTimerTask = null
        }
    }
    /**写入心电数据文件*/
    private fun writeHeartDataFile(heartData: ByteArray) {
        // Copies the bytes to path in 1024-byte chunks; any exception is printed and ignored.
        try {
            activity!!.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            val file = File(path)

            LogUtils.e("ecgPath:" + file.path)
            val outputString: OutputStream = FileOutputStream(file)
            val fs: InputStream = ByteArrayInputStream(heartData)

            val buffer = ByteArray(1024)
            var byteRead: Int
            while (fs.read(buffer).also { byteRead = it } != -1) {
                outputString.write(buffer, 0, byteRead)
            }

            fs.close()
            outputString.close()
        } catch (e: Exception) {
            // 异常处理的代码
            e.printStackTrace()
        }
    }
    /**
     * 写入心电数据文件
     *
     * @param heartData
     */
    private fun writeHeartDataFile(heartData: String) {
        // The previous session's file is removed first, so the file holds only this session's
        // data.
        FileCacheUtil.deleteSingleFile(path)
        try {
            // The Base64 text is ASCII, so its UTF-8 bytes equal its characters one for one.
            val fs: InputStream = ByteArrayInputStream(heartData.toByteArray(charset("UTF-8")))


            val file = File(path)
            val outputString: OutputStream = FileOutputStream(file)
            // The inner finally closes both streams even if a write throws; the outer catch prints
            // and ignores the error, and the upload, already issued, is unaffected.
            try {

            LogUtils.e("Ecg file test path:" + file.path)

            val buffer = ByteArray(1024)
            var byteRead: Int
            while (fs.read(buffer).also { byteRead = it } != -1) {
                outputString.write(buffer, 0, byteRead)
            }
            } finally {
            fs.close()
            outputString.close()
            }
        } catch (e: Exception) {
            // 异常处理的代码
            e.printStackTrace()
        }
    }
    /**
     * 绘制
     */
    fun heartDrawTimer() {
        // Each run pops at most one sample per lead, so every visible wave advances one point per
        // period. showLine is called from the Timer's thread.
        if (drawTimerTask == null) {
            drawTimerTask = object : TimerTask() {

                override fun run() {
                    if (data0.isNotEmpty()) {
                        val ecg = data0.poll()
                        if (ecg != null) {
                            binding.waveView0.showLine(ecg)
                        }
                    }
                    if (data1.isNotEmpty()) {
                        val ecg = data1.poll()
                        if (ecg != null) {
                            binding.waveView1.showLine(ecg)
                        }
                    }
                    if (data2.isNotEmpty()) {
                        val ecg = data2.poll()
                        if (ecg != null) {
                            binding.waveView2.showLine(ecg)
                        }
                    }
                    if (data3.isNotEmpty()) {
                        val ecg = data3.poll()
                        if (ecg != null) {
                            binding.waveView3.showLine(ecg)
                        }
                    }
                    if (data4.isNotEmpty()) {
                        val ecg = data4.poll()
                        if (ecg != null) {
                            binding.waveView4.showLine(ecg)
                        }
                    }
                    if (data5.isNotEmpty()) {
                        val ecg = data5.poll()
                        if (ecg != null) {
                            binding.waveView5.showLine(ecg)
                        }
                    }
                    if (data6.isNotEmpty()) {
                        val ecg = data6.poll()
                        if (ecg != null) {
                            binding.waveView6.showLine(ecg)
                        }
                    }
                    if (data7.isNotEmpty()) {
                        val ecg = data7.poll()
                        if (ecg != null) {
                            binding.waveView7.showLine(ecg)
                        }
                    }
                    if (data8.isNotEmpty()) {
                        val ecg = data8.poll()
                        if (ecg != null) {
                            binding.waveView8.showLine(ecg)
                        }
                    }
                    if (data9.isNotEmpty()) {
                        val ecg = data9.poll()
                        if (ecg != null) {
                            binding.waveView9.showLine(ecg)
                        }
                    }
                    if (data10.isNotEmpty()) {
                        val ecg = data10.poll()
                        if (ecg != null) {
                            binding.waveView10.showLine(ecg)
                        }
                    }
                    if (data11.isNotEmpty()) {
                        val ecg = data11.poll()
                        if (ecg != null) {
                            binding.waveView11.showLine(ecg)
                        }
                    }
                }
            }
            // No initial delay, then every ECGUtil.ecgPeriod ms. If endDraw has already nulled
            // drawTimer, nothing is scheduled, yet drawTimerTask stays set, so later calls
            // schedule nothing either.
            drawTimer?.schedule(drawTimerTask!!, 0, ECGUtil.ecgPeriod)
        }
    }
    /**
     * Hides all twelve views, then shows only the one for the selected lead; an unknown name
     * leaves all of them hidden. The keys for leads II and III use the same Roman numeral
     * characters as the labels in data.
     */
    fun shouHeartSelectIndex(name: String) {
        binding.waveView0.visibility = View.INVISIBLE
        binding.waveView1.visibility = View.INVISIBLE
        binding.waveView2.visibility = View.INVISIBLE
        binding.waveView3.visibility = View.INVISIBLE
        binding.waveView4.visibility = View.INVISIBLE
        binding.waveView5.visibility = View.INVISIBLE
        binding.waveView6.visibility = View.INVISIBLE
        binding.waveView7.visibility = View.INVISIBLE
        binding.waveView8.visibility = View.INVISIBLE
        binding.waveView9.visibility = View.INVISIBLE
        binding.waveView10.visibility = View.INVISIBLE
        binding.waveView11.visibility = View.INVISIBLE
        when (name) {
            "I" -> binding.waveView0.visibility = View.VISIBLE
            "Ⅱ" -> binding.waveView1.visibility = View.VISIBLE
            "Ⅲ" -> binding.waveView2.visibility = View.VISIBLE
            "aVR" -> binding.waveView3.visibility = View.VISIBLE
            "aVL" -> binding.waveView4.visibility = View.VISIBLE
            "aVF" -> binding.waveView5.visibility = View.VISIBLE
            "V1" -> binding.waveView6.visibility = View.VISIBLE
            "V2" -> binding.waveView7.visibility = View.VISIBLE
            "V3" -> binding.waveView8.visibility = View.VISIBLE
            "V4" -> binding.waveView9.visibility = View.VISIBLE
            "V5" -> binding.waveView10.visibility = View.VISIBLE
            "V6" -> binding.waveView11.visibility = View.VISIBLE
        }
    }
    /**
     * 初始化提示
     */

    private fun initShowTips() {
        // Shows the tip at tipItem with the fade-in, then advances the index and queues the
        // fade-out message that continues the loop.
        binding.tvTips.text = tipsList[tipItem]
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.item_alpha)
        binding.tvTips.startAnimation(animation)

        // With ten tips, index 9 wraps back to 0.
        tipItem = if (tipItem + 1 < tipsList.size) tipItem + 1 else 0;
        mHandler.sendEmptyMessageDelayed(0, 3000)
    }
}
