/*
 * Shows a live twelve-lead ECG by turning each Bluetooth data packet into twelve point queues and
 * draining them onto twelve wave views. onBleDataEvent parses every packet into per-lead point
 * lists on a Handler's thread and appends them to data0 to data11. Once data11 holds points it
 * calls heartDrawTimer, which schedules a single repeating task. On each tick that task, on the
 * Timer thread, takes at most one point from each queue and draws it. onDestroyView cancels the
 * timer and task and clears both fields so a rebuilt view starts over, and a Bluetooth disconnect
 * leaves the screen.
 */
package www.YSxindianyi.app.ui.fragment.health

import android.os.Bundle
import android.os.Handler

import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.squareup.otto.Subscribe

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentLinkedQueue

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentHeartDBinding
import www.YSxindianyi.app.event.BleConnectChangeEvent
import www.YSxindianyi.app.event.BleDataEvent
import www.YSxindianyi.app.utils.BlueToothUtils
import www.YSxindianyi.app.utils.ECGUtil
import www.YSxindianyi.app.utils.HexUtil

/**
 * Description: 实时心电图
 */

class Heart12Fragment : BaseFragment<BaseViewModel, FragmentHeartDBinding>() {
    // TODO: Rename and change types of parameters
    private var mParam1: String? = null
    private var mParam2: String? = null
    private var timerTaskDay: TimerTask? = null
    private var timerDay: Timer = object : Timer() {}
    /**
     * One queue per lead. onBleDataEvent appends on the Handler's thread while the drawing task
     * polls on the Timer thread, so each queue is a concurrent one. A queue shrinks by only one
     * point per tick, so when packets bring points faster than the timer draws them the backlog
     * grows and the trace falls behind the data.
     */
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
     * Created with the fragment, and created again in initView when null. onDestroyView sets it to
     * null because a cancelled Timer cannot accept new tasks.
     */
    private var drawTimer: Timer? = Timer()
    /**
     * Non-null means the drawing task already exists, and heartDrawTimer checks this so repeated
     * packets never schedule a second task.
     */
    private var drawTimerTask: TimerTask? = null

    private var dataList: Array<String>? = null
    private var index = 0

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * @return A new instance of fragment Fragment.
         */
        // TODO: Rename and change types and number of parameters
        fun newInstance(param1: String?, param2: String?): Heart12Fragment {
            // Stores both values in the argument Bundle, which the framework restores with the
            // fragment; onCreate reads them back under the same keys.
            return Heart12Fragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment was built without newInstance, and both params then
        // stay null.
        arguments?.let {
            mParam1 = it.getString(ARG_PARAM1)
            mParam2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Runs for each new view. It recreates drawTimer if an earlier onDestroyView discarded it,
     * because heartDrawTimer schedules its task on that timer.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setContent("实时12导联动态心电图")
        if (null == drawTimer) {
            drawTimer = Timer()
        }
        initClick()
        BlueToothUtils.getFilterSetting()
        binding.waveview0.setWaveLineWidth(ECGUtil.wave_line_width)

        initEcg()
    }


    private fun initClick() {
        binding.toolbar.setIvLeftClickListener {
            nav().navigateUp()
        }
    }

    /**
     * Applies the shared ECGUtil line width to all twelve wave views, then calls
     * ECGUtil.clearCacheEcgList(false) once the views are set up.
     */
    private fun initEcg() {
        BlueToothUtils.getFilterSetting()
        binding.waveview0.setWaveLineWidth(ECGUtil.wave_line_width)
        binding.waveview1.setWaveLineWidth(ECGUtil.wave_line_width)
        binding.waveview2.setWaveLineWidth(ECGUtil.wave_line_width)
        binding.waveview3.setWaveLineWidth(ECGUtil.wave_line_width)
        binding.waveview4.setWaveLineWidth(ECGUtil.wave_line_width)
        binding.waveview5.setWaveLineWidth(ECGUtil.wave_line_width)
        binding.waveview6.setWaveLineWidth(ECGUtil.wave_line_width)
        binding.waveview7.setWaveLineWidth(ECGUtil.wave_line_width)
        binding.waveview8.setWaveLineWidth(ECGUtil.wave_line_width)
        binding.waveview9.setWaveLineWidth(ECGUtil.wave_line_width)
        binding.waveview10.setWaveLineWidth(ECGUtil.wave_line_width)
        binding.waveview11.setWaveLineWidth(ECGUtil.wave_line_width)
        ECGUtil.clearCacheEcgList(false)
    }

    /**
     * Builds and schedules the drawing task only when none exists. It starts at once and repeats
     * every ECGUtil.ecgPeriod ms on drawTimer. Each tick takes the head of each of the twelve
     * queues in lead order and hands it to the matching wave view's showLine; an empty queue is
     * skipped, so a lead with no data just pauses. Example: with 30 points in data0 and 10 in
     * data1, lead 1 stops after 10 ticks while lead 0 goes on for 20 more.
     */
    fun heartDrawTimer() {

        if (null == drawTimerTask) {
            val task = object : TimerTask() {
                override fun run() {
                    if (null!=binding) {
                        //移除已经画过的点
                        if (!data0.isNullOrEmpty()) {
                            // poll removes the head, so each point is drawn once; the let skips
                            // the null that poll returns for an empty queue.
                            data0.poll()?.let {
                                binding.waveView0.showLine(it)
                            }
                        }
                        //移除已经画过的点
                        if (!data1.isNullOrEmpty()) {
                            data1.poll()?.let {
                                binding.waveView1.showLine(it)
                            }
                        }
                        //移除已经画过的点
                        if (!data2.isNullOrEmpty()) {
                            data2.poll()?.let {
                                binding.waveView2.showLine(it)
                            }
                        }
                        //移除已经画过的点
                        if (!data3.isNullOrEmpty()) {
                            data3.poll()?.let {
                                binding.waveView3.showLine(it)
                            }
                        }
                        //移除已经画过的点
                        if (!data4.isNullOrEmpty()) {
                            data4.poll()?.let {
                                binding.waveView4.showLine(it)
                            }
                        }
                        //移除已经画过的点
                        if (!data5.isNullOrEmpty()) {
                            data5.poll()?.let {
                                binding.waveView5.showLine(it)
                            }
                        }
                        //移除已经画过的点
                        if (!data6.isNullOrEmpty()) {
                            data6.poll()?.let {
                                binding.waveView6.showLine(it)
                            }
                        }
                        //移除已经画过的点
                        if (!data7.isNullOrEmpty()) {
                            data7.poll()?.let {
                                binding.waveView7.showLine(it)
                            }
                        }
                        //移除已经画过的点
                        if (!data8.isNullOrEmpty()) {
                            data8.poll()?.let {
                                binding.waveView8.showLine(it)
                            }
                        }
                        //移除已经画过的点
                        if (!data9.isNullOrEmpty()) {
                            data9.poll()?.let {
                                binding.waveView9.showLine(it)
                            }
                        }
                        //移除已经画过的点
                        if (!data10.isNullOrEmpty()) {
                            data10.poll()?.let {
                                binding.waveView10.showLine(it)
                            }
                        }
                        //移除已经画过的点
                        if (!data11.isNullOrEmpty()) {
                            data11.poll()?.let {
                                binding.waveView11.showLine(it)
                            }
                        }


                    }
                }
            }
            // Recorded before scheduling so that later packets see a task and skip building
            // another.
            drawTimerTask = task
            // initView makes a new timer for a rebuilt view, so the timer is null only between
            // onDestroyView and the next initView.
            if (null != drawTimer) {
                drawTimer?.schedule(task, 0, ECGUtil.ecgPeriod)
            }
        }
    }
    /**
     * Otto calls this for each BleDataEvent, and the work is posted to a Handler bound to the
     * calling thread's looper. The packet is hex-formatted once, and ECGUtil.getEcgDrawList is
     * asked for channel index 0 to 11 with the same other arguments each time. Each non-empty
     * result is appended to the queue of the same index, so lead n always feeds waveViewn.
     */
    @Subscribe
    fun onBleDataEvent(event: BleDataEvent) {
        Handler().post {
            val hexString = HexUtil.formatHexString(event.data)
            val drawList0 = ECGUtil.getEcgDrawList(hexString, 0, 10, false)
            val drawList1 = ECGUtil.getEcgDrawList(hexString, 1, 10, false)
            val drawList2 = ECGUtil.getEcgDrawList(hexString, 2, 10, false)
            val drawList3 = ECGUtil.getEcgDrawList(hexString, 3, 10, false)
            val drawList4 = ECGUtil.getEcgDrawList(hexString, 4, 10, false)
            val drawList5 = ECGUtil.getEcgDrawList(hexString, 5, 10, false)
            val drawList6 = ECGUtil.getEcgDrawList(hexString, 6, 10, false)
            val drawList7 = ECGUtil.getEcgDrawList(hexString, 7, 10, false)
            val drawList8 = ECGUtil.getEcgDrawList(hexString, 8, 10, false)
            val drawList9 = ECGUtil.getEcgDrawList(hexString, 9, 10, false)
            val drawList10 = ECGUtil.getEcgDrawList(hexString, 10, 10, false)
            val drawList11 = ECGUtil.getEcgDrawList(hexString, 11, 10, false)

            // Empty lists are skipped, and addAll appends in order, so points keep their sample
            // order within a lead.
            if (drawList0.isNotEmpty()) {
                data0.addAll(drawList0)
            }
            if (drawList1.isNotEmpty()) {
                data1.addAll(drawList1)
            }
            if (drawList2.isNotEmpty()) {
                data2.addAll(drawList2)
            }
            if (drawList3.isNotEmpty()) {
                data3.addAll(drawList3)
            }
            if (drawList4.isNotEmpty()) {
                data4.addAll(drawList4)
            }
            if (drawList5.isNotEmpty()) {
                data5.addAll(drawList5)
            }
            if (drawList6.isNotEmpty()) {
                data6.addAll(drawList6)
            }
            if (drawList7.isNotEmpty()) {
                data7.addAll(drawList7)
            }
            if (drawList8.isNotEmpty()) {
                data8.addAll(drawList8)
            }
            if (drawList9.isNotEmpty()) {
                data9.addAll(drawList9)
            }
            if (drawList10.isNotEmpty()) {
                data10.addAll(drawList10)
            }
            if (drawList11.isNotEmpty()) {
                data11.addAll(drawList11)
            }
            // 通知绘图
            if (!data11.isEmpty()) {
                  // Drawing starts only once the last lead has points. Later calls return at once
                  // because the task already exists, so calling this for every packet costs
                  // little.
                  heartDrawTimer()
            }
        }
    }



    /**
     * Cancels and purges the timer, then cancels the task, and nulls both so the next initView and
     * the next packet build fresh ones. A cancelled Timer or TimerTask cannot be scheduled again.
     * super runs last, after drawing has stopped.
     */
    override fun onDestroyView() {
        if (null != drawTimer) {
            drawTimer?.cancel()
            drawTimer?.purge()
            drawTimer = null
        }
        if (null != drawTimerTask) {
            drawTimerTask!!.cancel()
            drawTimerTask = null
        }
        super.onDestroyView()
    }

    /**
     * Ignores the event's contents and reads the shared device from MyApplication. Of the three
     * states checked, only a disconnect acts, by navigating back; a null device does nothing.
     */
    @Subscribe
    fun onBleConnectChangeEvent(event: BleConnectChangeEvent) {
        //连接
        val bleDevice: BleDevice? = MyApplication.instance.bleDevice
        if (null != bleDevice) {
            if (bleDevice.isConnected()) { //连接成功

            } else if (bleDevice.isConnecting()) { //正在连接

            } else if (bleDevice.isDisconnected()) { //连接断开
                nav().navigateUp()
            }
        }
    }
}
