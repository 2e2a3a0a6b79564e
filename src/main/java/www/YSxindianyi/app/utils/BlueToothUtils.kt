/*
 * Links the app to a BLE recorder through the Ble library and the app bus, and builds the hex
 * command frames it is sent. getPermissions asks for permissions, then checkBlue starts a scan.
 * scanCallback gathers matching devices and, when the scan stops, shows them in a dialog; picking
 * one connects through connectCallback, which enables notifications and forwards each raw packet
 * as a BleDataEvent. Command builders wrap a type, payload and sum checksum between EF and FE and
 * pass the bytes to writeChar, often repeated from a background thread. The draw functions turn
 * ECG packets into float samples that timers feed into an EcgShowView.
 */
package www.YSxindianyi.app.utils

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.util.Log

import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.BleLog
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import cn.com.heaton.blelibrary.ble.model.ScanRecord
import cn.com.heaton.blelibrary.ble.utils.ByteUtils

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

import java.text.SimpleDateFormat
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.event.BleConnectChangeEvent
import www.YSxindianyi.app.event.BleConnectEvent
import www.YSxindianyi.app.event.BleDataEvent
import www.YSxindianyi.app.event.BleStatusEvent
import www.YSxindianyi.app.model.bean.EquipmentResponse
import www.YSxindianyi.app.widget.EcgShowView
import www.YSxindianyi.app.widget.dialog.BleDeviceSelectDialog

object BlueToothUtils {

    /**
     * Set to true only in onConnectionChanged when the device reports connected. It is cleared on
     * disconnect, connect failure, cancel, and when the adapter reports off. checkBlue and onStop
     * read it to decide between scanning and showing the dialog.
     */
    var isConnect = false
    /**
     * Stored by getPermissions and later used by scanCallback.onStop to build the device dialog,
     * so getPermissions must run before the first scan ends.
     */
    private var context: Context? = null

    private var characteristicW: BluetoothGattCharacteristic? = null
    private var characteristicR: BluetoothGattCharacteristic? = null
    private var gattService: BluetoothGattService? = null
    private var gattServices = arrayListOf<BluetoothGattService>()


    /**
     * A non-null task means that draw mode's 100 ms animation has already been scheduled, so later
     * draw calls only replace the view's data.
     */
    private var timerTaskDay: TimerTask? = null
    private var timerTaskSleep: TimerTask? = null
    private var timerTaskDoing: TimerTask? = null

    //当日心电波形动图
    private var timerDay = Timer()

    //活动心电波形动图
    private var timerDoing = Timer()

    //睡眠心电波形动图
    private var timerSleep = Timer()

    /**
     * Devices found during the current scan, deduplicated by address. onStop hands the list to the
     * dialog and then clears it, so each scan starts empty.
     */
    val bleList = arrayListOf<EquipmentResponse>()
    //设备代码
    var bleCode = ""
    var battery = 0
    var heartNumber=0
    var jcTime=0

    /**
     * Frame markers. Every command built here is codeStart + body + checksum + codeEnd, and the
     * checksum covers only the body.
     */
    var codeStart = "EF"
    var codeEnd = "FE"

    /**
     * Flag bytes placed after the type to ask the device to start ("01") or stop ("00") a mode.
     */
    var start = "01"
    var end = "00"

    /**
     * Stays null until the first scan stop after checkBlue, which resets it so each scan session
     * gets a fresh dialog and selection listener.
     */
    var dialog: BleDeviceSelectDialog? =null
    /**
     * Holds the last frame built by any writer. It is shared by every sending thread and
     * overwritten on each build.
     */
    var resultSend = ""
    var scanCallback: BleScanCallback<BleDevice> =
        object : BleScanCallback<BleDevice>() {
            override fun onLeScan(device: BleDevice, rssi: Int, scanRecord: ByteArray) {
                //扫描的设备结果，可以直接使用，或者根据项目进行改进
                Log.e("TAG", "onLeScan")
                // Takes the Ble library's locker so that additions to bleList do not interleave
                // with other holders of that lock.
                synchronized(MyApplication.instance.ble.locker) {
                    device.scanRecord = ScanRecord.parseFromBytes(scanRecord)
                    var isNewDevice = true
                    // Linear search by address: a device already listed stays out, so repeated
                    // advertisements of one recorder add only one entry.
                    for (ble in bleList) {
                        if (ble.equipmentId == device.bleAddress) {
                            isNewDevice = false
                        }
                    }
                    // Devices without a name are dropped before the name filter, so isRecorderName
                    // never sees null or an empty name.
                    if (isNewDevice&&(!device.bleName.isNullOrEmpty())){
                        if (isRecorderName(device.bleName)){
                            bleList.add(
                                EquipmentResponse(
                                    device.bleAddress,
                                    device.bleName,
                                    0,
                                    "",
                                    ""
                                )
                            )
                        }
                    }
                }
            }

            override fun onStart() {
                super.onStart()
                //开始扫描
                Log.e("TAG", "onStart")
                MyApplication.instance.mBus.post(BleConnectEvent("onStart"))
            }

            override fun onStop() {
                super.onStop()

                Log.e("TAG", "onStop")
                // The dialog and its click listener are built once per session. A selection
                // connects to the chosen entry's equipmentId, which holds the scanned address, and
                // results go to connectCallback.
                if (dialog==null){
                    dialog= BleDeviceSelectDialog(context)
                    dialog!!.setOnSelectClickListener {
                        val eb = dialog!!.data[it] as EquipmentResponse
                        MyApplication.instance.ble.connect(eb.equipmentId, connectCallback)

                    }
                }

                if (dialog!=null){
                    // The list is handed over before bleList.clear() below, and the dialog appears
                    // only if it is not already on screen and no device is connected.
                    dialog!!.addData(bleList)
                    if (!dialog!!.isShowing&&!isConnect){
                        Log.e("TAG", "弹窗是否在运行")
                        dialog!!.show()
                    }
                }
                bleList.clear()
                MyApplication.instance.mBus.post(BleConnectEvent("onStop"))
            }

            override fun onScanFailed(errorCode: Int) {
                super.onScanFailed(errorCode)
                Log.e("TAG", "onScanFailed: $errorCode")
                MyApplication.instance.mBus.post(BleConnectEvent("onScanFailed"))
            }
        }

    var connectCallback: BleConnectCallback<BleDevice> =
        object : BleConnectCallback<BleDevice>() {
            override fun onConnectionChanged(device: BleDevice) {

                LogUtils.e("ble_onConnectionChanged: " + device.getConnectionState() + " " + Thread.currentThread().name)
                // On connect, the device becomes the app-wide bleDevice that every write targets,
                // and scanning stops so no further results reach the dialog.
                if (device.isConnected) {
                    MyApplication.instance.bleDevice = device
                    MyApplication.instance.ble.stopScan()
                    isConnect = true
                    LogUtils.e("ble_onConnectionChanged: =true")
                }else{
                    isConnect = false

                }


                // The library's raw connection state is posted for every change, connected or not.
                // The selection dialog is then closed if it is open.
                MyApplication.instance.mBus.post(BleConnectChangeEvent(device.getConnectionState()))

                if (dialog!=null){
                    if (dialog!!.isShowing) dialog!!.dismiss()
                }
            }

            override fun onConnectFailed(device: BleDevice, errorCode: Int) {
                super.onConnectFailed(device, errorCode)
                MyApplication.instance.mBus.post(BleConnectEvent("failed"))
                isConnect = false
                LogUtils.e("ble_onConnectFailed:errorCode=$errorCode")
                //连接失败
            }

            override fun onConnectCancel(device: BleDevice) {
                super.onConnectCancel(device)
                MyApplication.instance.mBus.post(BleConnectEvent("cancel"))
                isConnect = false
                LogUtils.e("ble_onConnectCancel:")
                //手动断开连接
            }

            override fun onServicesDiscovered(device: BleDevice, gatt: BluetoothGatt) {
                super.onServicesDiscovered(device, gatt)
                MyApplication.instance.mBus.post(BleConnectEvent("discovered"))
                LogUtils.e("ble_onServicesDiscovered:")
                //连接成功后，设备的服务被发现，，在这里可以获取到该服务（BluetoothGattService）内的所有特征（BluetoothGattCharacteristic）以及该特征内的所有描述（BluetoothGattDescriptor）。
            }

            override fun onReady(device: BleDevice) {
                super.onReady(device)
                LogUtils.e("ble_onReady:")
                // Notifications are enabled only once the device is ready. From then on each
                // characteristic change posts its raw bytes, unparsed, as a BleDataEvent; the draw
                // functions below split these bytes.
                MyApplication.instance.ble.enableNotify(device, true, object : BleNotifyCallback<BleDevice>() {
                    override fun onChanged(device: BleDevice, characteristic: BluetoothGattCharacteristic) {
                        //特征值变化时把数据转发到总线
                    MyApplication.instance.mBus.post(BleDataEvent(characteristic.value))
                        LogUtils.i("蓝牙通知=" + HexUtil.formatHexString(characteristic.value))
                    }

                    override fun onNotifySuccess(device: BleDevice) {
                        super.onNotifySuccess(device)
                        LogUtils.e("onNotifySuccess:${device.bleName}")
                        BleLog.e("TAG", "onNotifySuccess: ${device.bleName}")
                        // Two events are posted for one success, and listeners receive exactly
                        // these strings, spelling included.
                        MyApplication.instance.mBus.post(BleConnectEvent("onNotifySuccess"))
                        MyApplication.instance.mBus.post(BleConnectEvent("succes"))

                        //通知设置成功
                    }

                    override fun onNotifyFailed(device: BleDevice?, failedCode: Int) {
                        super.onNotifyFailed(device, failedCode)
                        BleLog.e("TAG", "onNotifyFailed: $failedCode")
                    MyApplication.instance.mBus.post(BleConnectEvent("onNotifyFailed"))

                        //通知设置失败
                    }

                    override fun onNotifyCanceled(device: BleDevice?) {
                        super.onNotifyCanceled(device)
                        BleLog.e("TAG", "onNotifyCanceled: ")
                        MyApplication.instance.mBus.post(BleConnectEvent("onNotifyCanceled"))

                        //设置通知取消
                    }
                })

            }
        }

    var bleStatusCallback: BleStatusCallback =
        BleStatusCallback { available ->

            //蓝牙的开关状态回调,true为开，false为关
            MyApplication.instance.mBus.post(BleStatusEvent(available))
            // Only the off state changes isConnect. Turning Bluetooth back on leaves it false
            // until a new connection is reported.
            if (!available) isConnect = available
        }

    /** The recorder is told by its name: it contains "cjq" or "M.A.I.L". */
    fun isRecorderName(name: String) = name.contains("cjq") || name.contains("M.A.I.L")

    /**
     * Saves the context for the later dialog, then requests location and Bluetooth permissions
     * together.
     */
    fun getPermissions(context: Context) {
        BlueToothUtils.context = context
        XXPermissions.with(context)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .permission(Permission.ACCESS_COARSE_LOCATION)
            .permission(Permission.BLUETOOTH_ADVERTISE)
            .permission(Permission.BLUETOOTH_SCAN)
            .permission(Permission.BLUETOOTH_CONNECT)
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // checkBlue runs only when every requested permission was granted; a partial
                    // grant does nothing further.
                    if (all) {
                        checkBlue(context)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // For a permanent denial the user is sent to the app's permission settings
                    // page; otherwise only a toast is shown.
                    if (never) {
                        ToastUtil.showToast("被永久拒绝授权，请手动开启定位权限")
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(context, permissions)
                    } else {
                        ToastUtil.showToast("获取定位权限失败")
                    }
                }
            })
    }

    fun checkBlue(context: Context) {

        // The decision goes by the isConnect flag. When it is set and the stored device is
        // connected and not mid-connect, the login-set cache flag is raised and no scan starts.
        if (isConnect) {
            if (MyApplication.instance.bleDevice != null) {
                if (!MyApplication.instance.bleDevice!!.isConnecting&&MyApplication.instance.bleDevice!!.isConnected) {
                    CacheUtil.setIsLoginSet(true)
                }

            }
        } else {
            // The dialog is cleared before scanning so that onStop builds a new one bound to the
            // current context.
            dialog=null
            MyApplication.instance.ble.startScan(scanCallback)
            MyApplication.instance.mBus.post(BleConnectEvent("onStart"))
        }
    }

    /**
     * Builds EF + type + 01/00 + six time bytes + checksum + FE. For example, type "04" at
     * 09:05:30 ends its time part with 09 05 1e, and the checksum is the low byte of the sum of
     * every body byte.
     */
    fun writeForePre(type: String, isStart: Boolean) {
        var ti = time2Hex()
        if (isStart) {
            resultSend = codeStart + type + start + ti + getHex(type + start + ti) + codeEnd
        } else if (isStart == false) {
            resultSend = codeStart + type + end + ti + getHex(type + end + ti) + codeEnd
        }
        LogUtils.e("writeForePre下入指令="+resultSend)

        val value2 = ByteUtils.hexStr2Bytes(resultSend)
        writeChar(value2)
    }

    /**
     * Same layout as writeForePre but without the start/stop flag: EF, type, current time,
     * checksum, FE.
     */
    fun writeForePreType(type: String) {
        var ti = time2Hex()
        resultSend = codeStart + type + ti + getHex(type + ti) + codeEnd
        val value2 = ByteUtils.hexStr2Bytes(resultSend)
        writeChar(value2)
    }

    /**
     * Produces the same frame as writeForePreType("08").
     */
    fun writeEY() {
        var ti = time2Hex()
        resultSend = codeStart + "08" + ti + getHex("08" + ti) + codeEnd
        val value2 = ByteUtils.hexStr2Bytes(resultSend)
        writeChar(value2)
    }

    /**
     * Type 06 frame: flag, two timestamps of six bytes each from timeGetHex, daolian as given,
     * then the fixed byte 01. The checksum covers everything from 06 through that 01.
     */
    fun writeOld(timeS: String, timeE: String, daolian: String, isStart: Boolean) {
        val ti = timeGetHex(timeS) + timeGetHex(timeE)
        if (isStart) {
            resultSend =
                codeStart + "06" + start + ti + daolian + "01" + getHex("06" + start + ti + daolian + "01") + codeEnd
        } else if (isStart == false) {
            resultSend =
                codeStart + "06" + end + ti + daolian + "01" + getHex("06" + end + ti + daolian + "01") + codeEnd
        }

        val value2 = ByteUtils.hexStr2Bytes(resultSend)
        writeChar(value2)
    }

    /**
     * 实时上传
     */
    fun writeUpload( daolian: String,isStart: Boolean) {
        // This frame carries no time. With daolian "0203" and start, the checksum is
        // 07+01+02+03+02 = 0x0f, giving EF07010203020fFE; for stop the sum is 0x0e.
        if (isStart) {
            resultSend= codeStart + "07" + start + daolian + "02" +  getHex("07" + start + daolian+ "02" ) + codeEnd
        } else if (isStart == false) {
            resultSend= codeStart + "07" + end + daolian + "02" +  getHex("07" + end + daolian +  "02") + codeEnd
        }
        LogUtils.e("实时上传指令=$resultSend")
        val value2 = ByteUtils.hexStr2Bytes(resultSend)
        writeChar(value2)
    }

    /**
     * 时间转16进制
     */
    fun timeGetHex(date: String): String {
        // Fixed offsets read a "yyyy-MM-dd HH:mm:ss" layout and keep the two-digit year. Shorter
        // text throws StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        var Y = date.substring(2, 4)
        var M = date.substring(5, 7)
        var D = date.substring(8, 10)
        var H = date.substring(11, 13)
        var Mi = date.substring(14, 16)
        var S = date.substring(17, 19)

        return str2H(Y.toInt()) + str2H(M.toInt()) + str2H(D.toInt()) + str2H(H.toInt()) + str2H(
            Mi.toInt()
        ) + str2H(S.toInt())
    }


    /**
     * Sums the text two hex characters at a time and keeps the sum modulo 256 as two lowercase
     * digits. For example, "0812" gives 0x08+0x12 = 0x1a, so "1a"; a sum of 0x105 gives "05". A
     * trailing odd character is ignored.
     */
    fun getHex(data: String): String {
        val count = data.length / 2
        var int = 0
        for (i in 0 until count) {
            var dataS = data.substring(2 * i, 2 * i + 2)
            var dataInt = dataS.toInt(16)
            int += dataInt
        }
        var mi = int % 0x100
        var hexStr = mi.toString(16)
        if (hexStr.length == 2) {
            return hexStr
        } else {
            return "0$hexStr"
        }
    }

    /**
     * Each clock field is read by its own call, so the fields can straddle a second or minute
     * boundary. Every field becomes one byte through str2H.
     */
    fun time2Hex(): String {
        var Y = TimeUtils.getNowString(SimpleDateFormat("yy"))
        var M = TimeUtils.getNowString(SimpleDateFormat("MM"))
        var D = TimeUtils.getNowString(SimpleDateFormat("dd"))
        var H = TimeUtils.getNowString(SimpleDateFormat("HH"))
        var Mi = TimeUtils.getNowString(SimpleDateFormat("mm"))
        var S = TimeUtils.getNowString(SimpleDateFormat("ss"))

        return str2H(Y.toInt()) + str2H(M.toInt()) + str2H(D.toInt()) + str2H(H.toInt()) + str2H(
            Mi.toInt()
        ) + str2H(S.toInt())
    }

    /**
     * Pads to two hex digits only when the result has one: 5 gives "05" and 23 gives "17". Values
     * of 256 or more give three digits, and negative values keep their sign.
     */
    fun str2H(str: Int): String {
        var mi = str
        var hexStr = mi.toString(16)
        if (hexStr.length == 2) {
            return hexStr
        } else {
            return "0$hexStr"
        }
    }

    /**
     * 写入数据
     *
     * @param bytes
     */
    fun writeChar(bytes: ByteArray) {
        // Writes to whichever device connectCallback stored last. Any exception thrown by the call
        // is caught and only an empty log line is written.
        try {
            Ble.getInstance().write(MyApplication.instance.bleDevice, bytes, object : BleWriteCallback<BleDevice>() {
                override fun onWriteSuccess(device: BleDevice?, characteristic: BluetoothGattCharacteristic) {
                    LogUtils.i("蓝牙写入=" + HexUtil.formatHexString(characteristic.value))
                }

                override fun onWriteFailed(device: BleDevice?, failedCode: Int) {
                    super.onWriteFailed(device, failedCode)
                    LogUtils.e("写入特征失败:$failedCode")

                }
            })
        }catch (e:Exception){
            Log.i("","")
        }

    }
    /**
     * Unlike writeChar, this names the service and characteristic UUIDs explicitly for the write.
     */
    fun writeCharByUUID(bytes: ByteArray) {
        try {
            Ble.getInstance().writeByUuid(
                MyApplication.instance.bleDevice,
                bytes,
                UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                object : BleWriteCallback<BleDevice>() {
                    override fun onWriteSuccess(
                        device: BleDevice?,
                        characteristic: BluetoothGattCharacteristic
                    ) {
                        LogUtils.i("蓝牙写入=" + HexUtil.formatHexString(characteristic.value))
                    }

                    override fun onWriteFailed(device: BleDevice?, failedCode: Int) {
                        super.onWriteFailed(device, failedCode)
                        LogUtils.e("写入特征失败:$failedCode")

                    }
                })
        }catch (e:Exception){
            Log.i("","")
        }

    }

    fun getBleConnectedInfo(){
        // Runs seven rounds 300 ms apart, about 2.1 s in total, on a new thread so the sleeps do
        // not block the caller.
        Thread{

            for (i in 0 until 7) {

               when(i){
                   0->{
                       writeForePreType("08")
                   }
                   1->{
                       writeForePreType("0C")
                   }
                   2->{
                       // ef0a0afe follows the same frame layout: type 0a, no payload, and a
                       // checksum of 0a alone.
                       val data2 = ByteUtils.hexStr2Bytes("ef0a0afe")
                       writeChar(data2)
                   }
                   else->{
                       // Rounds 3 to 6 retry only what is still missing. While battery is 0, the
                       // battery query is resent. Once battery is nonzero, the code query is
                       // resent only while bleCode is empty; once both are set, the round sends
                       // nothing.
                       if (battery==0){
                           writeForePreType("0C")
                       }else{
                           if (bleCode.isEmpty()){
                               writeForePreType("08")
                           }

                       }

                   }
               }
                Thread.sleep(300)

            }
        }.start()

    }

    /**
     * 获取蓝牙设备的电量
     */
    fun getBleElectricQuantity(){
        // Five battery queries 300 ms apart. Each call to writeForePreType takes a new timestamp,
        // so the repeated frames can differ.
        Thread{

            for (i in 0 until 5) {
                writeForePreType("0C")
                Thread.sleep(300)

            }
        }.start()
    }

    /**
     * 获取蓝牙设备代码
     */
    fun getBleDeviceCode(){
        // Three code queries 300 ms apart on a background thread.
        Thread{
            for (i in 0 until 3) {
                writeForePreType("08")
                Thread.sleep(300)
            }
        }.start()
    }

    /**
     * 获取蓝牙Wifi信息
     */
    fun getBleWifiInfo(){
        Thread{
            for (i in 0 until 3) {
                val data2 = ByteUtils.hexStr2Bytes("ef0a0afe")
                writeChar(data2)
                Thread.sleep(300)
            }
        }.start()
    }
    /**
     * 设置蓝牙日常心电开始、关闭
     */
    fun setDayStartOrEnd(isStart:Boolean){
        // Sends the type 04 start or stop frame three times, 300 ms apart. The time bytes are
        // recomputed on each send.
        Thread {
            for (i in 0 until 3) {
                writeForePre("04", isStart)
                Thread.sleep(300)
            }

        }.start()
    }

    /**
     * 设置蓝牙打鼾开始、关闭
     */
    fun setSleepStartOrEnd(isStart:Boolean){
        // Same pattern as the other mode switches, using type 03.
        Thread {
            for (i in 0 until 3) {
                writeForePre("03", isStart)
                Thread.sleep(300)
            }

        }.start()
    }

    /**
     * 设置蓝牙活动心电开始、关闭
     */
    fun setDoingStartOrEnd(isStart:Boolean){
        // Same pattern as the other mode switches, using type 02.
        Thread {
            for (i in 0 until 3) {
                writeForePre("02", isStart)
                Thread.sleep(300)
            }

        }.start()
    }

    /**
     * 设置蓝牙实时上传开始、关闭
     */
    fun setUploadStartOrEnd(isStart:Boolean){
        Thread {
            // Starting sends the frame 20 times, about 6 s in total; stopping sends it twice.
            val nums=if (isStart){
                20
            }else{
                2
            }
            for (i in 0 until nums) {
                writeUpload("0203", isStart)
                Thread.sleep(300)
            }
        }.start()
    }


    /**
     * 下发Wifi信息
     */
    fun setWifiInfoDex(password:String){
        // The SSID is read and the frame built on the calling thread; only the write runs on the
        // new thread.
        val wifiName=ECGUtil.getConnectWifiSsid()
     var hex= getWifiInfoDex(wifiName,password)
        Thread {
            for (i in 0 until 2) {
                // Only the first of the two rounds writes, so the frame goes out once and the
                // thread then sleeps 300 ms.
                if (i==0){
                    val data2 = ByteUtils.hexStr2Bytes(hex)
                    writeChar(data2)
                }
                Thread.sleep(300)
            }
        }.start()
    }

    fun getWifiInfoDex(name:String,password:String):String{
        val stringBuffer= StringBuffer()
        stringBuffer.append("0a")
        // The length is written as at least two hex digits, so a 2-character name gives "02".
        // Lengths of 256 or more give three digits, and the count is taken in characters.
        stringBuffer.append(if (name.length.toString(16).length==1) "0${name.length.toString(16)}" else name.length.toString(16))
        stringBuffer.append(HexUtil.ascllStringToHex(name))
        stringBuffer.append(if (password.length.toString(16).length==1) "0${password.length.toString(16)}" else password.length.toString(16))
        stringBuffer.append(HexUtil.ascllStringToHex(password))
        // The checksum covers 0a, both lengths and both strings, and the result is wrapped as ef +
        // body + checksum + fe.
        val hex=getHex(stringBuffer.toString())
        return  "ef"+stringBuffer+hex+"fe"
    }

    fun setBleServiceInfoDex(host:String,ip:String){
        val hex= getBleServiceIPDex(host,ip)
        val data2 = ByteUtils.hexStr2Bytes(hex)
        writeChar(data2)
    }

    fun getBleServiceIPDex(host:String,ip:String):String{
        val stringBuffer= StringBuffer()
        stringBuffer.append("0b")
        // An empty host adds neither a length nor text, so that frame is 0b + IP length + IP text.
        if (host.isNotEmpty()){
            stringBuffer.append(if (host.length.toString(16).length==1) "0${host.length.toString(16)}" else host.length.toString(16))
            stringBuffer.append(HexUtil.ascllStringToHex(host))
        }
        stringBuffer.append(if (ip.length.toString(16).length==1) "0${ip.length.toString(16)}" else ip.length.toString(16))
        stringBuffer.append(HexUtil.ascllStringToHex(ip))
        val hex=getHex(stringBuffer.toString())
        return  "ef"+stringBuffer+hex+"fe"
    }

    //data1为心电数据data 形成一层画面；num为心电数据的第一次数据包的数据 数组下标
    fun drawLineHeartDaily(ecgShowView: EcgShowView, data1: ByteArray, num:Int) {
        // The hex text is split at each "ef07". The piece before the first marker and the piece
        // after the last are dropped, so at least one marker is required or subList throws. Each
        // kept piece loses its last 10 hex characters, which is five bytes.
        var value = HexUtil.formatHexString(data1)//转进制字符串 二进制数据用00
        val spli = value.split("ef07")
        var sa = spli.subList(1, spli.size - 1).toMutableList()//切割不需要的数据
        var allData = arrayListOf<Byte>()
        repeat(sa.size) {
            var s = sa[it]
            s = s.substring(0, s.length - 10)
              sa[it] = s
            allData.addAll(HexUtil.hexStringToBytes(s).toList())
        }
         var data_write= arrayListOf<Float>()
        var ss2 = ByteArray(2)
        // Steps through allData in 24-byte groups, and fewer than 24 bytes produce no samples.
        // Every group reads the same two bytes at num*2 and num*2+1, so all samples repeat that
        // one value.
        for (a in 0..allData.size-24 step 24) {
            ss2[0] = allData[num*2+1]
            ss2[1] = allData[num*2]
            val ss3 = ByteUtils.bytes2Short2(ss2)
            data_write.add(ss3 / 10000f)
        }
        ecgShowView.data=data_write
    }
    //data1为心电数据data 形成一层画面
    fun drawLineHeartDay(ecgShowView: EcgShowView, data1: ByteArray, num:Int) {
        var value = HexUtil.formatHexString(data1)//转进制字符串 二进制数据用00
        val spli = value.split("ef07")
        var sa = spli.subList(1, spli.size - 1).toMutableList()//切割不需要的数据
        var allData = arrayListOf<Byte>()
        repeat(sa.size) {
            var s = sa[it]
            s = s.substring(0, s.length - 10)
              sa[it] = s
            allData.addAll(HexUtil.hexStringToBytes(s).toList())
        }
        // allData[0] and allData[1] are read here, so the packet must yield at least two payload
        // bytes.
        val type=String.format("%02x", allData[0].toInt() and 0xFF)
        val type1=String.format("%02x", allData[1].toInt() and 0xFF)
        var data_write= arrayListOf<Float>()
        var index = 0
        var ss2 = ByteArray(2)
        // Takes the first two bytes of each 24-byte group, passes them to bytes2Short2 in reversed
        // order, and scales by 1/10000. Example: 48 bytes give two samples, from offsets 0 and 24.
        for (a in 0..allData.size-24 step 24) {
            ss2[0] = allData[a+1]
            ss2[1] = allData[a]
            val ss3 = ByteUtils.bytes2Short2(ss2)
            data_write.add(ss3 / 10000f)
        }
        ecgShowView.data=data_write
        // Scheduled only once. The task keeps this call's view and index, and each later call only
        // replaces the data it reads.
        if (timerTaskDay==null){

            timerTaskDay=object : TimerTask() {
                override fun run() {

                    // Wraps to the start once the index passes the current data size. A tick that
                    // lands on a sample equal to 0f draws nothing and does not advance.
                    if(index>=ecgShowView.data.size)
                        index=0
                    if (ecgShowView.data[index]==0f){
                        return
                    }
                    if (ecgShowView != null) {
                        ecgShowView.showLine(ecgShowView.data[index])

                        Log.i("", "data_write[index]------" + ecgShowView.data[index])
                        index++

                    }
                }
            }
            // The first tick comes after 100 ms, then one sample every 100 ms.
            timerDay.schedule(timerTaskDay, 100, 100)
        }
    }


    //data1为心电数据data 形成一层画面
    fun drawLineHeartDoing(ecgShowView: EcgShowView, data1: ByteArray, num:Int) {
        var value = HexUtil.formatHexString(data1)//转进制字符串 二进制数据用00
        val spli = value.split("ef07")
        var sa = spli.subList(1, spli.size - 1).toMutableList()//切割不需要的数据
        var allData = arrayListOf<Byte>()
        repeat(sa.size) {
            var s = sa[it]
            s = s.substring(0, s.length - 10)
              sa[it] = s
            allData.addAll(HexUtil.hexStringToBytes(s).toList())
        }
        var data_write= arrayListOf<Float>()
        var index = 0
        var ss2 = ByteArray(2)
        // This mode reads bytes 2 and 3 of each 24-byte group rather than 0 and 1.
        for (a in 0..allData.size-24 step 24) {
            ss2[0] = allData[a+3]
            ss2[1] = allData[a+2]
            val ss3 = ByteUtils.bytes2Short2(ss2)
            data_write.add(ss3 / 10000f)
        }
        ecgShowView.data=data_write
        // Same one-time scheduling as the day view, but on its own timer and task field.
        if (timerTaskDoing==null){

            timerTaskDoing=object : TimerTask() {
                override fun run() {

                    if(index>=ecgShowView.data.size)
                        index=0
                    if (ecgShowView.data[index]==0f){
                        return
                    }
                    if (ecgShowView != null) {
                        ecgShowView.showLine(ecgShowView.data[index])

                        Log.i("", "data_write[index]------" + ecgShowView.data[index])
                        index++

                    }
                }
            }
            timerDoing.schedule(timerTaskDoing, 100, 100)
        }
    }

    //data1为心电数据data 形成一层画面
    fun drawLineHeartSleep(ecgShowView: EcgShowView, data1: ByteArray, num:Int) {
        var value = HexUtil.formatHexString(data1)//转进制字符串 二进制数据用00
        val spli = value.split("ef07")
        var sa = spli.subList(1, spli.size - 1).toMutableList()//切割不需要的数据
        var allData = arrayListOf<Byte>()
        repeat(sa.size) {
            var s = sa[it]
            s = s.substring(0, s.length - 10)
              sa[it] = s
            allData.addAll(HexUtil.hexStringToBytes(s).toList())
        }
        var data_write= arrayListOf<Float>()
        var index = 0
        var ss2 = ByteArray(2)
        // Same byte offsets as the activity view, bytes 2 and 3 of each group.
        for (a in 0..allData.size-24 step 24) {
            ss2[0] = allData[a+3]
            ss2[1] = allData[a+2]
            val ss3 = ByteUtils.bytes2Short2(ss2)
            data_write.add(ss3 / 10000f)
        }
        ecgShowView.data=data_write
        // Same one-time scheduling, on the sleep timer.
        if (timerTaskSleep==null){

            timerTaskSleep=object : TimerTask() {
                override fun run() {

                    if(index>=ecgShowView.data.size)
                        index=0
                    if (ecgShowView.data[index]==0f){
                        return
                    }
                    if (ecgShowView != null) {
                        ecgShowView.showLine(ecgShowView.data[index])

                        Log.i("", "data_write[index]------" + ecgShowView.data[index])
                        index++

                    }
                }
            }
            timerSleep.schedule(timerTaskSleep, 100, 100)
        }
    }
    /**
     * Cancels all three timers. The task fields stay set, so later draw calls only update view
     * data and schedule nothing.
     */
    fun endDraw() {
        timerDay.cancel()
        timerDoing.cancel()
        timerSleep.cancel()
    }

    fun getFilterSetting(){
        if (CacheUtil.isFilter()){
            ECGUtil.ecgPeriod=4L
            ECGUtil.wave_line_width=4
        }else{
            ECGUtil.ecgPeriod=4L
            ECGUtil.wave_line_width=4
        }
    }


    // The screens call these in accessor form; their JVM names keep them apart from the properties' accessors.
    @JvmName("connected") fun isConnect() = isConnect
    @JvmName("battery") fun getBattery() = battery
    @JvmName("battery") fun setBattery(battery: Int) { this.battery = battery }
    @JvmName("bleCode") fun getBleCode() = bleCode
    @JvmName("bleCode") fun setBleCode(code: String) { bleCode = code }
    @JvmName("jcTime") fun getJcTime() = jcTime
    @JvmName("jcTime") fun setJcTime(time: Int) { jcTime = time }
    /**
     * A screen can clear the dialog here, and the next scan stop then builds a fresh one.
     */
    @JvmName("dialog") fun setDialog(dialog: BleDeviceSelectDialog?) { this.dialog = dialog }
    @JvmName("statusCallback") fun getBleStatusCallback() = bleStatusCallback
}
