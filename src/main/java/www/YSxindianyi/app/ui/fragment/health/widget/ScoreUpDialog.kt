/*
 * Bottom sheet shown at the end of an activity. It reads the cached start time and user profile to
 * show elapsed time, a calorie figure and a target heart rate, and it lets the user rate exertion
 * on a seek bar. The seek bar listener keeps num and the description text in step. Tapping tvDown
 * posts both, joined by ";", as a DoingDownEvent on mBus and closes the sheet. onStart pins the
 * sheet open so it cannot be dragged away, and setCancelable(false) leaves tvDown as the only way
 * out.
 */
package www.YSxindianyi.app.ui.fragment.health.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import me.hgj.jetpackmvvm.bus.AndroidBus
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.R
import www.YSxindianyi.app.databinding.FragmentScoreUpBinding
import www.YSxindianyi.app.event.DoingDownEvent
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.ECGUtil
import www.YSxindianyi.app.utils.TimeUtil
import www.YSxindianyi.app.widget.BaseBottomSheetDialogFragment
import www.YSxindianyi.app.widget.SeekBarAndText

class ScoreUpDialog(val mBus: AndroidBus = MyApplication.getInstance().mBus) :
    BaseBottomSheetDialogFragment<FragmentScoreUpBinding>() {
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentScoreUpBinding {
        return FragmentScoreUpBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Exertion level from 0 to 10, taken from the seek bar; it stays 0 until the user moves the
     * bar.
     */
    private var num = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setCancelable(false)
        binding.tvDown.setOnClickListener {
            // When the description matches this fixed text, level 0 is sent with it. Otherwise the
            // current num is sent, for example "7;" followed by the text for level 7.
            if (binding.tvDesc.text.toString() == "没什么感觉，这是你在休息时的感觉") {
                mBus.post(
                    DoingDownEvent(
                        0.toString() + ";" + binding.tvDesc.text
                    )
                )
            } else {
                mBus.post(DoingDownEvent(num.toString() + ";" + binding.tvDesc.text))
            }
            dismiss()
        }

        var s = CacheUtil.getDoingStartTime()
        if(null != s){
            val start = s ?: 0L
            val end = TimeUtils.getNowMills()
            // Elapsed whole seconds: a start 30 minutes before now gives 1800, and 1800/3600f
            // passes 0.5 hours to getCalNum below.
            val time = (end - start) / 1000
            binding.tvTime.text = TimeUtil.second2Time(time.toInt())
            val weight = CacheUtil.getUser()?.weight
            if(weight != 0f){
                binding.tvCalNum.text = ECGUtil.getCalNum(weight, time/3600f, 2).toString()
            }
        }
        var age = CacheUtil.getUser()?.age?.toInt()
        var person = CacheUtil.getUser()?.tag?.person
        // Needs a cached user with an age; the !! throws when age is null.
        binding.tvHeartNum.text = ECGUtil.getTargetHeart(age!!, person).toString()
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBarAndText.OnSeekBarAndtextChangeListener{
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromuser: Boolean
            ) {
                // Progress is scaled by 0.1 and rounded half up, so progress 47 gives 4.7 and
                // level 5, while 44 gives level 4. A level outside 0..10 shows empty text.
                num = Math.round ((binding.seekBar.getProgress()*0.1)).toInt();

                binding.tvDesc.text = when (num) {
                    0 -> {
                        context?.resources?.getString(R.string.o_str)!!
                    }
                    1 -> {
                        context?.resources?.getString(R.string.one_str)!!
                    }
                    2 -> {
                        context?.resources?.getString(R.string.two_str)!!
                    }
                    3 -> {
                        context?.resources?.getString(R.string.three_str)!!
                    }
                    4 -> {
                        context?.resources?.getString(R.string.fore_str)!!
                    }
                    5 -> {
                        context?.resources?.getString(R.string.five_str)!!
                    }
                    6 -> {
                        context?.resources?.getString(R.string.six_str)!!
                    }
                    7 -> {
                        context?.resources?.getString(R.string.seven_str)!!
                    }
                    8 -> {
                        context?.resources?.getString(R.string.eight_str)!!
                    }
                    9 -> {
                        context?.resources?.getString(R.string.nine_str)!!
                    }
                    10 -> {
                        context?.resources?.getString(R.string.ten_str)!!
                    }
                    else -> ""
                }
            }

            override fun onProgress(
                seekBar: SeekBar?,
                progress: Int,
                indicatorOffset: Float
            ) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = getDialog()
        val bottomSheet =
            dialog?.window!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        // Any drag is snapped back to collapsed. With the large peek height set
                        // below, the collapsed state still shows the sheet, so it cannot be swiped
                        // away.
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        // A 3000 px peek height keeps the collapsed state tall, so snapping back from a drag hides
        // little or none of the sheet.
        behavior.peekHeight = 3000
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
