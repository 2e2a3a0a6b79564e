package www.YSxindianyi.app.utils

import android.os.CountDownTimer

/**
 * 倒计时: counts totalSeconds down in interval ms steps, reporting the whole seconds left
 */
class FixCountDownTimer(private val totalSeconds: Int, private val interval: Int) {

    fun start(callBack: OnTimerCallBack) {
        callBack.onStart()
        object : CountDownTimer(totalSeconds * 1000L, interval.toLong()) {
            override fun onTick(millisUntilFinished: Long) = callBack.onTick(((millisUntilFinished + 999) / 1000).toInt())

            override fun onFinish() = callBack.onFinish()
        }.start()
    }

    interface OnTimerCallBack {
        fun onStart()
        fun onTick(times: Int)
        fun onFinish()
    }
}
