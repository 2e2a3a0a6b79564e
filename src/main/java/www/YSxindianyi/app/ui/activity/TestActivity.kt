/*
 * Drives a test screen for a Bluetooth LE device: each button sends a start or stop command and
 * shows the sent frame and the latest reply as hex text. The isSSZL flag picks the path. When
 * false, the buttons write fixed hex frames through BlueToothUtils.writeChar. When true, they call
 * BlueToothUtils helper builders and then display BlueToothUtils.resultSend. Checkboxes build the
 * daolian code string, and the two date/time pickers fill timtS and timtE; the history and upload
 * buttons need these values in helper mode. Otto @Subscribe handlers put incoming data into
 * etCodeRead and show a toast when the connection fails.
 */
package www.YSxindianyi.app.ui.activity

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.util.Log
import android.widget.TimePicker
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import com.squareup.otto.Subscribe
import java.util.Calendar
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import www.YSxindianyi.app.base.BaseActivity
import www.YSxindianyi.app.databinding.ActivityTestBinding
import www.YSxindianyi.app.event.BleConnectEvent
import www.YSxindianyi.app.event.BleDataEvent
import www.YSxindianyi.app.utils.BlueToothUtils
import www.YSxindianyi.app.utils.ToastUtil

class TestActivity : BaseActivity<BaseViewModel, ActivityTestBinding>() {

    /**
     * Selects the command path for every send button: false writes the fixed frames, true goes
     * through the BlueToothUtils builders. Only the two mode buttons change it.
     */
    var isSSZL:Boolean=false
    var isStart2:Boolean=false
    var isStart3:Boolean=false
    var isStart4:Boolean=false
    var isStart5:Boolean=false
    var isStart7:Boolean=false
    var isStart8:Boolean=false
    var isStart9:Boolean=false
    /**
     * Start time as "yyyy:MM:dd HH:mm:00". It stays empty until a time is confirmed in the second
     * dialog opened by btnStart.
     */
    var timtS:String=""
    var timtE:String=""

    /**
     * Concatenation of two-character codes, one for each checked checkbox, in the order they were
     * checked, for example "0103" after checking cb1 and then cb3.
     */
    var daolian:String=""
     override fun initView(savedInstanceState: Bundle?){

        binding.ivBack.setOnClickListener { finish() }

        // Mode changes only flip the flag and the label. Each toggle button keeps its own
        // start/stop label, so a stream started in one mode is stopped through the other mode's
        // path if the mode is switched in between.
        binding.btnOld.setOnClickListener {
            isSSZL=false
            binding.btnRr.text="选择模式：协议指令"
        }
        binding.btnSystem.setOnClickListener {
            isSSZL=true
            binding.btnRr.text="选择模式：实时指令"
        }

        // Each toggle button reads its own label to decide what to send. A label containing 开始
        // sends the start form and relabels to 结束, and the reverse also holds. A label containing
        // neither sends nothing.
        binding.btn2.setOnClickListener {
            // Clears the reply box so it only shows data that arrives after this command.
            binding.etCodeRead.text=""
            if(isSSZL) {
                if(binding.btn2.text.contains("开始")) {
                    // The helper receives the same "01" code both times; only the boolean tells
                    // start from stop.
                    BlueToothUtils.writeForePre("01",true)
                    binding.btn2.text="监测指令结束"
                }else if(binding.btn2.text.contains("结束")) {
                    BlueToothUtils.writeForePre("01",false)
                    binding.btn2.text="监测指令开始"
                }
                // resultSend is read only after the write call, so the box shows whatever that
                // call left there.
                binding.etCodeSend.text=BlueToothUtils.resultSend
            }else{
                if(binding.btn2.text.contains("开始")) {
                    // The displayed text and the written bytes are kept as two separate literals
                    // that match byte for byte. Changing one frame means editing both.
                    binding.etCodeSend.text="EF 01 01 16 08 06 09 01 00 30 FE"
                    BlueToothUtils.writeChar(ByteUtils.hexStr2Bytes("EF010116080609010030FE"))
                    binding.btn2.text="监测指令结束"
                }else if(binding.btn2.text.contains("结束")) {
                    binding.btn2.text="监测指令开始"
                    binding.etCodeSend.text="EF 01 00 16 08 06 09 01 00 2F FE"
                    BlueToothUtils.writeChar(ByteUtils.hexStr2Bytes("EF01001608060901002FFE"))
                }
            }
        }
        binding.btn3.setOnClickListener {
            binding.etCodeRead.text=""
            if(isSSZL) {
                if(binding.btn3.text.contains("开始")){
                    BlueToothUtils.writeForePre("02",true)
                    binding.btn3.text="运动指令结束"
                }else if(binding.btn3.text.contains("结束")) {
                    BlueToothUtils.writeForePre("02",false)
                    binding.btn3.text="运动指令开始"
                }
                binding.etCodeSend.text=BlueToothUtils.resultSend
            }else{
                if(binding.btn3.text.contains("开始")) {
                    binding.etCodeSend.text="EF 02 01 16 08 06 09 01 00 31 FE"
                    BlueToothUtils.writeChar(ByteUtils.hexStr2Bytes("EF020116080609010031FE"))
                    binding.btn3.text="运动指令结束"
                }else if(binding.btn3.text.contains("结束")) {
                    binding.etCodeSend.text="EF 02 00 16 08 06 09 01 00 30 FE"
                    binding.btn3.text="运动指令开始"
                    BlueToothUtils.writeChar(ByteUtils.hexStr2Bytes("EF020016080609010030FE"))
                }
            }
        }
        binding.btn4.setOnClickListener {
            binding.etCodeRead.text=""
            if(isSSZL) {
                if(binding.btn4.text.contains("开始")){
                    BlueToothUtils.writeForePre("03",true)
                    binding.btn4.text="睡眠指令结束"
                }else if(binding.btn4.text.contains("结束")) {
                    BlueToothUtils.writeForePre("03",false)
                    binding.btn4.text="睡眠指令开始"
                }
                binding.etCodeSend.text=BlueToothUtils.resultSend
            }else{
                if(binding.btn4.text.contains("开始"))   {
                    binding.etCodeSend.text="EF 03 01 16 08 06 09 01 00 32 FE"
                    BlueToothUtils.writeChar(ByteUtils.hexStr2Bytes("EF030116080609010032FE"))
                    binding.btn4.text="睡眠指令结束"
                }else if(binding.btn4.text.contains("结束")) {
                    binding.etCodeSend.text="EF 03 00 16 08 06 09 01 00 31 FE"
                    BlueToothUtils.writeChar(ByteUtils.hexStr2Bytes("EF030016080609010031FE"))
                    binding.btn4.text="睡眠指令开始"
                }
            }
        }
        binding.btn5.setOnClickListener {
            binding.etCodeRead.text=""
            if(isSSZL) {
                if(binding.btn5.text.contains("开始")){
                    BlueToothUtils.writeForePre("04",true)
                    binding.btn5.text="日常监测指令结束"
                }else if(binding.btn5.text.contains("结束")) {
                    BlueToothUtils.writeForePre("04",false)
                    binding.btn5.text="日常监测指令开始"
                }
                binding.etCodeSend.text=BlueToothUtils.resultSend
            }else{
                if(binding.btn5.text.contains("开始"))  {
                    binding.etCodeSend.text="EF 04 01 16 08 06 09 01 00 33 FE"
                    BlueToothUtils.writeChar(ByteUtils.hexStr2Bytes("EF040116080609010033FE"))
                    binding.btn5.text="日常监测指令结束"
                }else if(binding.btn5.text.contains("结束")) {
                    binding.etCodeSend.text="EF 04 00 16 08 06 09 01 00 32 FE"
                    BlueToothUtils.writeChar(ByteUtils.hexStr2Bytes("EF040016080609010032FE"))
                    binding.btn5.text="日常监测指令开始"
                }
            }
        }

        //过往数据
        binding.btn7.setOnClickListener {
            binding.etCodeRead.text=""
            if(isSSZL){
                if(timtS.isNullOrEmpty()||timtE.isNullOrEmpty()){
                    ToastUtil.showToast("请选择开始时间结束时间")
                    return@setOnClickListener
                }
                Log.i("","---daolian----"+daolian)
                if(daolian.isNullOrEmpty()||daolian==""){
                    ToastUtil.showToast("请选择导联")
                    return@setOnClickListener
                }
                if(binding.btn7.text.contains("开始")){
                    // The time strings and the lead string are passed as they are. The helper
                    // receives the "yyyy:MM:dd HH:mm:00" text and the concatenated two-character
                    // codes.
                    BlueToothUtils.writeOld(timtS,timtE,daolian,true)
                    binding.btn7.text="获取过往数据结束"
                }else if(binding.btn7.text.contains("结束")) {
                    BlueToothUtils.writeOld(timtS,timtE,daolian,false)
                    binding.btn7.text="获取过往数据开始"
                }
                binding.etCodeSend.text=BlueToothUtils.resultSend
            }else{
                if(binding.btn7.text.contains("开始")){
                    binding.etCodeSend.text="EF 06 01 16 08 06 09 01 00 16 08 06 09 04 00 02 10 01 16 FE"
                    BlueToothUtils.writeChar(ByteUtils.hexStr2Bytes("EF060116080609010016080609040002100116FE"))
                    binding.btn7.text="获取过往数据结束"
                }else if(binding.btn7.text.contains("结束")) {
                    binding.etCodeSend.text="EF 06 00 16 08 06 09 01 00 16 08 06 09 04 00 02 10 01 15 FE"
                    BlueToothUtils.writeChar(ByteUtils.hexStr2Bytes("EF060016080609010016080609040002100115FE"))
                    binding.btn7.text="获取过往数据开始"
                }
            }
        }

        //实时上传
        binding.btn8.setOnClickListener {
            binding.etCodeRead.text=""
            if(isSSZL) {
                Log.i("","---daolian----"+daolian)
                if(daolian.isNullOrEmpty()){
                    ToastUtil.showToast("请选择导联")
                    return@setOnClickListener
                }

                if(binding.btn8.text.contains("开始")){
                    BlueToothUtils.writeUpload(daolian,true)
                    binding.btn8.text="实时上传结束"
                }else if(binding.btn8.text.contains("结束")) {
                    BlueToothUtils.writeUpload(daolian,false)
                    binding.btn8.text="实时上传开始"
                }
                binding.etCodeSend.text=BlueToothUtils.resultSend
            }else{
                if(binding.btn8.text.contains("开始")) {
                    binding.etCodeSend.text="EF 07 01 02 10 01 16 FE"
                    BlueToothUtils.writeChar(ByteUtils.hexStr2Bytes("EF070102100116FE"))
                    binding.btn8.text="实时上传结束"
                }else if(binding.btn8.text.contains("结束")) {
                    binding.etCodeSend.text="EF 07 00 02 10 01 15 FE"
                    BlueToothUtils.writeChar(ByteUtils.hexStr2Bytes("EF070002100115FE"))
                    binding.btn8.text="实时上传开始"
                }
            }
        }
        // A one-shot command: there is no start/stop label toggle, so every press sends the same
        // request.
        binding.btn9.setOnClickListener {
            binding.etCodeRead.text=""
            if(isSSZL) {
                BlueToothUtils.writeEY()
                binding.etCodeSend.text=BlueToothUtils.resultSend
            }else{
                binding.etCodeSend.text="EF 08 16 08 06 09 01 00 16 FE"
                BlueToothUtils.writeChar(ByteUtils.hexStr2Bytes("EF0816080609010016FE"))
            }
        }

        binding.btnStart.setOnClickListener {
            // The date dialog opens first, and only a confirmed date opens the time dialog.
            // Cancelling either dialog leaves timtS unchanged.
            val dialog = DatePickerDialog(this)
            dialog.setOnDateSetListener { view, year, month, dayOfMonth ->
                val calendar = Calendar.getInstance()
                // The time picker starts at the current hour and minute in 24-hour form. year,
                // month and dayOfMonth are captured from the enclosing date callback.
                val dialog2 = TimePickerDialog(this,3,object :TimePickerDialog.OnTimeSetListener {
                    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
                        // DatePicker months are zero-based, hence month + 1. For example, month 2,
                        // day 5, 9:30 becomes "...:03:05 09:30:00".
                        binding.tvTimeS.text= "$year:${getStr(month + 1)}:${getStr(dayOfMonth)} ${getStr(hourOfDay)}:${getStr(minute)}:00"
                        timtS= "$year:${getStr(month + 1)}:${getStr(dayOfMonth)} ${getStr(hourOfDay)}:${getStr(minute)}:00"
                    }
                },
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    true
                )
                dialog2.show()
            }
            dialog.show()
        }

        // Mirrors btnStart but writes tvTimeE and timtE. Nothing checks that the end time is after
        // the start time.
        binding.btnEnd.setOnClickListener {
            val dialog = DatePickerDialog(this)
            dialog.setOnDateSetListener { view, year, month, dayOfMonth ->
                val calendar = Calendar.getInstance()
                val dialog2 = TimePickerDialog(this,3,object :TimePickerDialog.OnTimeSetListener {
                    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
                        binding.tvTimeE.text= "$year:${getStr(month + 1)}:${getStr(dayOfMonth)} ${getStr(hourOfDay)}:${getStr(minute)}:00"
                        timtE= "$year:${getStr(month + 1)}:${getStr(dayOfMonth)} ${getStr(hourOfDay)}:${getStr(minute)}:00"
                    }
                },
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    true
                )
                dialog2.show()
            }
            dialog.show()
        }

        // Checking a box appends its code and unchecking removes it. Every entry is exactly two
        // characters, which removeLead depends on to split the string correctly.
        binding.cb1.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                daolian+="01"
            }else{
                daolian=removeLead("01")
            }
        }
        binding.cb2.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                daolian+="02"
            }else{
                daolian=removeLead("02")
            }
        }
        binding.cb3.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                daolian+="03"
            }else{
                daolian=removeLead("03")
            }
        }
        binding.cb4.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                daolian+="04"
            }else{
                daolian=removeLead("04")
            }
        }
        binding.cb5.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                daolian+="05"
            }else{
                daolian=removeLead("05")
            }
        }
        binding.cb6.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                daolian+="06"
            }else{
                daolian=removeLead("06")
            }
        }
        binding.cb7.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                daolian+="07"
            }else{
                daolian=removeLead("07")
            }
        }
        binding.cb8.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                daolian+="08"
            }else{
                daolian=removeLead("08")
            }
        }
        binding.cb9.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                daolian+="09"
            }else{
                daolian=removeLead("09")
            }
        }
        binding.cb10.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                daolian+="10"
            }else{
                daolian=removeLead("10")
            }
        }
        binding.cb11.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                daolian+="11"
            }else{
                daolian=removeLead("11")
            }
        }
        binding.cb12.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                daolian+="12"
            }else{
                daolian=removeLead("12")
            }
        }

    }
    /**
     * Zero-pads to two digits for the date and time strings: 7 becomes "07" and 12 stays "12".
     */
    fun getStr(ss :Int):String {
        return if (ss > 9)
            ss.toString()
        else
            "0$ss"
    }

    /**
     * Splits daolian into two-character chunks and drops every chunk equal to code. For example,
     * "010310" without "03" becomes "0110". This only works while every stored code is two
     * characters long.
     */
    private fun removeLead(code: String): String {
        return daolian.chunked(2).filter { it != code }.joinToString("")
    }


    @Subscribe
    fun onBleDataEvent(event: BleDataEvent) {
        binding.etCodeRead.text=ByteUtils.toHexString(event.data)
    }


    @Subscribe
    fun onBleConnectEvent(event: BleConnectEvent) {
        when (event.getType()) {
            "discovered" -> {
            }
            "failed" -> ToastUtil.showToast("蓝牙连接已断开")
            "cancel" -> {
            }
        }
    }


    /**
     * No action bar setup is needed for this screen, so the override is left empty.
     */
    override fun initActionBar() {

    }

}
