/*
 * Shows a bottom sheet during a session with a list of videos, the elapsed time, the calories
 * burned, the target heart rate and a live ECG trace. Otto bus events drive it both ways: taps
 * post play or free-mode events, and incoming BleDataEvent batches are decoded by ECGUtil. Each
 * batch goes to mydata0 at once and into ecgData, which a separate drawing timer drains one sample
 * per ECGUtil.ecgPeriod into waveView. A second timer refreshes time and calories each second. The
 * bus is registered in onCreate and unregistered in onDestroy, where both timers are cancelled.
 */
package www.YSxindianyi.app.ui.fragment.health.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.otto.Subscribe
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentLinkedQueue
import me.hgj.jetpackmvvm.bus.AndroidBus
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.databinding.FragmentDoingShowResultBinding
import www.YSxindianyi.app.event.BleDataEvent
import www.YSxindianyi.app.event.SelectVideoPlayEvent
import www.YSxindianyi.app.event.SelectVideoZiYouEvent
import www.YSxindianyi.app.model.bean.DoingSelectVideoResponse
import www.YSxindianyi.app.ui.adapter.DoingSelectVideoAdapter
import www.YSxindianyi.app.utils.BlueToothUtils
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.ECGUtil
import www.YSxindianyi.app.utils.HexUtil
import www.YSxindianyi.app.utils.TimeUtil
import www.YSxindianyi.app.widget.BaseBottomSheetDialogFragment

/**
 * 测试结果
 */
class DoingShowResultDialog(val mBus:AndroidBus = MyApplication.getInstance().mBus, data:MutableList<DoingSelectVideoResponse>? = null, isDoing:Boolean = false) :
    BaseBottomSheetDialogFragment<FragmentDoingShowResultBinding>() {
    // Kept in the arguments, which the framework hands back to the dialog it rebuilds after a
    // rotation or a restore.
    init {
        arguments = Bundle().apply {
            putParcelableArrayList("data", data?.let { ArrayList(it) })
            putBoolean("isDoing", isDoing)
        }
    }

    /**
     * Read back from the arguments on every access; null when no list was passed.
     */
    val data: MutableList<DoingSelectVideoResponse>? get() = requireArguments().getParcelableArrayList("data")
    val isDoing get() = requireArguments().getBoolean("isDoing")

    private var doingSelectVideoAdapter = DoingSelectVideoAdapter()
    private var timer:Timer? = Timer()//计时器
    private var index = 0
    private var drawTimerTask: TimerTask? = null
    /**
     * Filled on the UI thread by onBleDataEvent and drained on the drawing timer's thread, so it
     * is shared between two threads.
     */
    private val ecgData = ConcurrentLinkedQueue<Float>()//用于心电流畅绘图
    private var drawTimer: Timer? = Timer()//绘图计时器
    private var dataList: Array<String>? = null

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDoingShowResultBinding {
        return FragmentDoingShowResultBinding.inflate(inflater,container,false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBus.register(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initAdapter()
        // initAdapter has just installed an empty list, so this replaces it with the videos from
        // the arguments.
        doingSelectVideoAdapter.submitList(data)
        doingSelectVideoAdapter.notifyDataSetChanged()
        //自由界面
        binding.llZiyou.setOnClickListener {
            mBus.post(SelectVideoZiYouEvent())
            dismiss()
        }
        //计时
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so the views are updated on the UI
                // thread.
                requireActivity().runOnUiThread {
                    val doingStartTime = CacheUtil.getDoingStartTime()
                    if (doingStartTime != null) {
                        if (isDoing){
                            timeP++
                        }
                        binding.tvTime.text = TimeUtil.second2Time((CacheUtil.getDoingAllTimeMiao()?.plus(timeP)))
                        val userWeight = CacheUtil.getUser()?.weight
                        if (userWeight != 0f) {
                            val num = ECGUtil.getCalNum(userWeight, (CacheUtil.getDoingAllTimeMiao()?.plus(timeP))?.div(3600f), 2)
                            binding.tvCalNum.text = "$num"
                        }
                    }
                }
            }
        }, 1000, 1000)
        val age = CacheUtil.getUser()?.age?.toInt()
        val type = CacheUtil.getUser()?.tag?.person
        // The !! throws if no user or no age is cached.
        binding.tvTargetHeart.text = ECGUtil.getTargetHeart(age!!,type).toString()
        BlueToothUtils.getFilterSetting()
        ECGUtil.clearCacheEcgList(false)
    }
    /**
     * Seconds added on top of the cached total since this dialog opened. It starts at 0 when the
     * object is built, before any tick reads it.
     */
    private var timeP = 0
    private fun initAdapter() {
        doingSelectVideoAdapter.apply {
            submitList(mutableListOf())
            setOnItemClickListener { adapter, view, position ->
                mBus.post(SelectVideoPlayEvent(position))
            }
        }
        binding.rv.apply {
            // The layout manager and adapter are attached only when the list has a context.
            if (context != null){
                layoutManager = LinearLayoutManager(binding.rv.context)
                setHasFixedSize( true);
                adapter = doingSelectVideoAdapter
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // The sheet container is found by its id in the dialog window. The !! calls throw if the
        // window or the container is absent.
        val mBottomSheetBehavior = BottomSheetBehavior.from(
            window!!.findViewById<FrameLayout>(com.just.agentweb.R.id.design_bottom_sheet)!!
        )
        mBottomSheetBehavior.peekHeight = getPeekHeight()
    }

    protected fun getPeekHeight(): Int {
        val height = resources.displayMetrics.heightPixels
        // Two thirds of the screen height, for example 2400 px gives 1600 px.
        val designPeekHeight = 2 * height / 3
        return designPeekHeight
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the per-second task so it no longer touches views after destruction.
        timer?.cancel()
        timer?.purge()
        drawTimer?.cancel()
        drawTimer?.purge()
        // With drawTimer null, the safe call in heartDrawTimer schedules nothing.
        drawTimer = null
        mBus.unregister(this);
    }

    /**
     * 注册心电绘图定时器
     */
    fun heartDrawTimer() {
        // Only one drawing task is ever scheduled. It starts with the first non-empty batch and is
        // never recreated.
        if (drawTimerTask == null) {
            val task = object : TimerTask() {
                override fun run() {
                    // Drawing one sample per period keeps the trace moving at a steady pace
                    // however unevenly batches arrive.
                    if (ecgData.isNotEmpty()) {
                        ecgData.poll()
                            ?.let {
                                binding.waveView.showLine(it)
                            }
                    }
                }
            }
            drawTimerTask = task
            drawTimer?.schedule(task, 0, ECGUtil.ecgPeriod)
        }
    }


    @Subscribe
    fun onBleDataEvent(event: BleDataEvent) {
        // When the fragment is detached, activity is null and the batch is dropped.
        activity?.runOnUiThread {
            val data = ECGUtil.getEcgDrawList(HexUtil.formatHexString(event.data),1,100,false)
            if (data.size != 0){
                for (value in data) {
                    binding.mydata0.addData(value)
                }
                // The task may start before the samples are queued. An empty queue just skips that
                // tick.
                heartDrawTimer()
                ecgData.addAll(data)
            }

        }
    }

    private fun initEcg() {
    }
}
