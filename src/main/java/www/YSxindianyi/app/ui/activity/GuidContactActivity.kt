/*
 * Walks the user through two setup steps, connecting a Bluetooth device and then sending it Wi-Fi
 * credentials, and plays one of two guide videos beside them. Click handlers start scans or open
 * the Wi-Fi dialog. Otto-subscribed handlers receive connection, status and data events and set
 * the blueTooth and network flags through updateBleChange and updateWifiChange, and updateButton
 * enables the finish button only when both flags are true. initVideo must create both
 * OrientationUtils before the option builders run, since each onPrepared throws when its helper is
 * missing. The isPlay and isPause flags decide which player receives rotation.
 */
package www.YSxindianyi.app.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.squareup.otto.Subscribe
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseActivity
import www.YSxindianyi.app.databinding.ActivityGuidContactBinding
import www.YSxindianyi.app.event.BleConnectChangeEvent
import www.YSxindianyi.app.event.BleConnectEvent
import www.YSxindianyi.app.event.BleDataEvent
import www.YSxindianyi.app.event.BleStatusEvent
import www.YSxindianyi.app.receiver.BlePairReceiver
import www.YSxindianyi.app.utils.BlueToothUtils
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.ECGUtil
import www.YSxindianyi.app.utils.GlideEngine
import www.YSxindianyi.app.utils.HexUtil
import www.YSxindianyi.app.utils.SettingUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.utils.UIUtils
import www.YSxindianyi.app.widget.dialog.WifiPassDialog

/**
 * Built on BaseActivity, which supplies binding, showLoading and dismissLoading used throughout;
 * neither is declared in this class.
 */
class GuidContactActivity : BaseActivity<BaseViewModel, ActivityGuidContactBinding>() {

    /**
     * Set by updateBleChange. Together with network it gates tvButton in updateButton, and tvJump
     * checks it before starting an upload when opened from health.
     */
    private var blueTooth = false
    /**
     * Set only by updateWifiChange, which becomes true when a BLE data packet reports Wi-Fi and is
     * reset when the device disconnects.
     */
    private var network = false
    /**
     * Set true once the Wi-Fi dialog's result has been passed to BlueToothUtils.setWifiInfoDex.
     */
    private var isWifiSend = false

    /**
     * Registered for found, bond-state and pairing-request broadcasts by receiveBLEBroadcast.
     */
    private val pairReceiver = BlePairReceiver()

    private var guidUrl = "https://media.example/files/videos/166202280063761.mp4"
    /**
     * The isPlay flags track whether each player is playing, and the isPause flags track whether
     * the activity is paused. onConfigurationChanged forwards rotation to a player only when its
     * isPlay is true and its isPause is false.
     */
    var isPlayBlue = false
    var isPauseBlue = false
    var isPlayNet =false
    var isPauseNet = false
    /**
     * Created in initVideo with isEnable false. onPrepared enables them, and showFull,
     * onBackPressed and the quit-fullscreen callbacks use them to rotate.
     */
    var orientationUtilsBlue:OrientationUtils? = null
    var orientationUtilsNet :OrientationUtils? = null
    companion object {
        /**
         * Held in the companion object, so covers fetched once are shared by later instances of
         * this screen. initVideoCover writes them from a background thread.
         */
        var blueThumbBitmap: Bitmap? = null
        var netThumbBitmap: Bitmap? = null
    }

    override fun initActionBar() {
        ImmersionBar.with(this).transparentBar()
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * The toolbar back icon appears only when the intent extra from equals health. Click handlers
     * are installed before the BLE support check, so they exist even when that check returns early
     * and the video setup is skipped.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.llToolBar.setContent("硬件连接指引")
        binding.llToolBar.setIvLeftGone()
        if (intent.getStringExtra("from") == "health") {
            binding.llToolBar.setIvLeftVISIBLE()
        }
        initClick()
        if (!MyApplication.instance.ble.isSupportBle(this)) {
            ToastUtil.showToast("您的设备不支持蓝牙")
            return
        }
        initVideoBuilderMode()
        UIUtils.setAudioSilent(this, false);
        // Loads the two bundled cover drawables into ivOne and ivTwo through the Glide engine.
        showVideoThumb()
    }

    /**
     * init 视频封面
     */
    fun initVideoCover(){
        showVideoCover()
        // Fetching starts only when at least one cover is missing. The first thread fills in only
        // the missing bitmaps, so a cover already cached by an earlier instance is not fetched
        // again.
        if (blueThumbBitmap == null || netThumbBitmap == null) {
            Thread{
                if (blueThumbBitmap == null) {
                    blueThumbBitmap = UIUtils.getVideoCoverBitmap("https://videos.example/files/videos/bluetooth_test.mp4");
                }
                if (netThumbBitmap == null) {
                    netThumbBitmap = UIUtils.getVideoCoverBitmap("https://videos.example/files/videos/network_test.mp4");
                }
            }.start()
            // Polls once a second for at most ten tries, about ten seconds, and posts
            // showVideoCover to the UI thread as soon as both bitmaps exist. If either is still
            // null after the tenth try, polling ends without a refresh.
            Thread{
                for (index in 0 until 10){
                    if (blueThumbBitmap != null && netThumbBitmap != null){
                        runOnUiThread{showVideoCover()}
                        break
                    }else{
                        Thread.sleep(1000)
                    }
                }
            }.start()
        }
    }
    /**
     * A present bitmap is shown in its image view; a missing one hides the view and swaps the
     * animations. The net branch runs second, so with both bitmaps null gitTwo ends up playing and
     * gitOne cancelled. With only the blue cover missing, gitOne plays.
     */
    fun showVideoCover(){
        if (blueThumbBitmap != null) {
            binding.ivOne.setImageBitmap(blueThumbBitmap)
            binding.ivOne.visibility = View.VISIBLE
// 视频封面图
        } else {
            binding.ivOne.visibility = View.GONE
            binding.gitOne.playAnimation()
            binding.gitTwo.cancelAnimation()
        }
        if (netThumbBitmap != null) {
            binding.ivTwo.setImageBitmap(netThumbBitmap)
            binding.ivTwo.visibility = View.VISIBLE
        } else {
            binding.ivTwo.visibility = View.GONE
            binding.gitOne.cancelAnimation()
            binding.gitTwo.playAnimation()
        }
    }

    private fun showVideoThumb(){
        GlideEngine.createGlideEngine()
                .loadImage(this, R.drawable.video_ble_connect_cover, binding.ivOne)
        GlideEngine.createGlideEngine()
                .loadImage(this, R.drawable.video_net_connect_cover, binding.ivTwo)
    }

    /**
     * Registered at construction, as the Activity Result API requires; either result code is
     * accepted without further action.
     */
    private val videoHuLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){

            result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
            }
            else -> {

            }
        }
    }

    /**
     * 开启蓝牙返回后，未连接时开始扫描
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 is handled. A scan then starts only if no device is connected,
        // Bluetooth is now enabled and location services are on.
        if (requestCode == 1) {
            if (!BlueToothUtils.isConnect() && MyApplication.instance.ble.isBleEnable()) {
                if (!SettingUtil.checkLocationOpen(this)) {
                    ToastUtil.showToast("请开启定位服务")
                    return
                }
                // Same sequence as the llBluetooth handler: stop any scan, clear the
                // BlueToothUtils dialog, call getPermissions, show loading. The loading is
                // dismissed later by the BLE event handlers.
                MyApplication.instance.ble.stopScan()
                BlueToothUtils.setDialog(null)
                BlueToothUtils.getPermissions(this@GuidContactActivity)
                showLoading("扫描中...")
            }
        }
    }

    /**
     * 初始化点击事件
     */
    private fun initClick() {
        // Installs the BLE status callback before any scan that the click handlers below can
        // trigger.
        MyApplication.instance.ble.setBleStatusCallback(BlueToothUtils.getBleStatusCallback())
        binding.llToolBar.setIvLeftClickListener { finish() }
        binding.tvButton.setOnClickListener {
            // Marks setup as done in the cache before leaving; tvJump does not set this.
            CacheUtil.setIsLoginSet(true)
            // Without from=health, the main screen starts with CLEAR_TASK and NEW_TASK, replacing
            // the task. From health, this screen just finishes after switching upload on through
            // setUploadStartOrEnd(true).
            if (intent.getStringExtra("from") != "health") {
                var intent = Intent(this, MainActivity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                )
                startActivity(intent)
            } else {
                BlueToothUtils.setUploadStartOrEnd(true)
            }
            // Every exit stops the scan, clears the BlueToothUtils dialog and dismisses loading,
            // so no scan or loading dialog outlives the screen.
            MyApplication.instance.ble.stopScan()
            BlueToothUtils.setDialog(null)
            dismissLoading()
            finish()
        }
        binding.tvJump.setOnClickListener {
            // 跳转上传心电图或者主页
            if (intent.getStringExtra("from") != "health") {
                var intent = Intent(this, MainActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                )
                startActivity(intent)
            } else {
                // Unlike tvButton, tvJump leaves the setup flag alone. From health it starts the
                // upload only if Bluetooth is marked connected.
                if (blueTooth) BlueToothUtils.setUploadStartOrEnd(true)
            }
            MyApplication.instance.ble.stopScan()

            BlueToothUtils.setDialog(null)
            dismissLoading()
            finish()
        }

        // Only one guide video plays at a time. The other is paused, hidden and marked not
        // playing, so rotation skips it.
        binding.ivPlayOne.setOnClickListener {
            binding.playerNet.currentPlayer.onVideoPause()
            binding.playerNet.visibility = View.GONE
            binding.fullscreenTwo.visibility = View.GONE
            isPlayNet = false
            binding.playerBlue.visibility = View.VISIBLE
            binding.playerBlue.startPlayLogic()
        }
        binding.ivPlayTwo.setOnClickListener {
            binding.playerBlue.currentPlayer.onVideoPause()
            binding.playerBlue.visibility = View.GONE
            binding.fullscreenOne.visibility = View.GONE
            isPlayBlue = false
            binding.playerNet.visibility = View.VISIBLE
            binding.playerNet.startPlayLogic()
        }
        // Same target as the in-player fullscreen buttons wired in initVideo: 1 selects the
        // Bluetooth player, any other value the network player.
        binding.fullscreenOne.setOnClickListener {
            showFull(1)
        }
        binding.fullscreenTwo.setOnClickListener {
            showFull(2)
        }

        binding.llBluetooth.setOnClickListener {
            // When Bluetooth is off, location and Bluetooth permissions are requested first, and
            // Bluetooth is turned on only if every one is granted. This tap ends there, so a
            // second tap starts the scan. A permanently denied permission opens the system
            // permission page.
            if (!MyApplication.instance.ble.isBleEnable()) {
                //打开蓝牙访问权限
                    XXPermissions.with(this)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .permission(Manifest.permission.BLUETOOTH_ADVERTISE)
                        .permission(Manifest.permission.BLUETOOTH_SCAN)
                        .permission(Manifest.permission.BLUETOOTH_CONNECT)
                        .request(object : OnPermissionCallback {
                            @SuppressLint("MissingPermission")
                            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                if (allGranted) {
                                    MyApplication.instance.ble.turnOnBlueTooth(this@GuidContactActivity)
                                }
                            }

                            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                if (doNotAskAgain) {
                                    ToastUtil.showToast("被永久拒绝授权，请手动开启定位权限")
                                    XXPermissions.startPermissionActivity(this@GuidContactActivity, permissions)
                                } else {
                                    ToastUtil.showToast("获取定位权限失败")
                                }
                            }

                        })
                return@setOnClickListener
            }
            // Location services must be on before a scan is started.
            if (!SettingUtil.checkLocationOpen(this)) {
                ToastUtil.showToast("请先开启定位服务")
                return@setOnClickListener
            }
            // The label text doubles as the connection state. While it shows the press-to-connect
            // string a scan starts; otherwise the device counts as connected and
            // updateBleChange(true) refreshes the UI and connected info.
            if (binding.tvBluetooth.getText() == getString(R.string.press_connect_blu)) {
                MyApplication.instance.ble.stopScan()
                BlueToothUtils.setDialog(null)
                BlueToothUtils.getPermissions(this@GuidContactActivity)
                showLoading("扫描中...")
            } else {
                updateBleChange(true)
            }
        }
        binding.llNet.setOnClickListener {
            // Wi-Fi credentials are sent to the device over BLE, so a connected device is required
            // first.
            if (!BlueToothUtils.isConnect()) {
                ToastUtil.showToast("请先连接蓝牙")
                return@setOnClickListener
            }
            setWifiInfo()
        }
    }

    /**
     * 改变按钮样式
     */
    private fun updateButton() {
        // Enabled only when both flags are true. For example, blueTooth true with network false
        // leaves the button disabled with the icon_start_qian background.
        if (blueTooth && network) {
            binding.tvButton.setEnabled(true)
            binding.tvButton.setBackgroundResource(R.drawable.icon_guid_contact_unselect)
        } else {
            binding.tvButton.setEnabled(false)
            binding.tvButton.setBackgroundResource(R.mipmap.icon_start_qian)
        }
    }

    /**
     * 更新蓝牙标识
     *
     * @param isConnected
     */
    private fun updateBleChange(isConnected: Boolean) {
        // The if-expression updates label, colour and icon and also yields the new value of
        // blueTooth. The connected branch calls BlueToothUtils.getBleConnectedInfo before yielding
        // true.
        blueTooth = if (isConnected) {
            binding.tvBluetooth.setText(getString(R.string.connected_blu))
            binding.tvBluetooth.setTextColor(resources.getColor(R.color.text_blue_l))
            binding.ivBluetooth.setImageResource(R.drawable.icon_bluetooth_select)
            BlueToothUtils.getBleConnectedInfo()
            true
        } else {
            binding.tvBluetooth.setText(getString(R.string.press_connect_blu))
            binding.tvBluetooth.setTextColor(resources.getColor(R.color.text_gray_main))
            binding.ivBluetooth.setImageResource(R.drawable.icon_bluetooth_unselect)
            false
        }
        // Runs after blueTooth is assigned, so the button reflects the new state.
        updateButton()
    }

    /**
     * 更新wifi标识
     *
     * @param isConnected
     */
    private fun updateWifiChange(isConnected: Boolean) {
        network = isConnected
        updateButton()
        // The label first shows the phone's current SSID, then is overwritten by
        // ECGUtil.bleWifiName when that name is non-empty.
        if (isConnected) {
            binding.ivNet.setImageResource(R.drawable.icon_net_select)
            binding.tvNet.setTextColor(resources.getColor(R.color.green))
            binding.tvNet.setText(ECGUtil.getConnectWifiSsid())
            if (ECGUtil.bleWifiName.length > 0) binding.tvNet.setText(ECGUtil.bleWifiName)
        } else {
            binding.ivNet.setImageResource(R.drawable.icon_net_unselect)
            binding.tvNet.setTextColor(resources.getColor(R.color.text_gray_main))
            binding.tvNet.setText(getString(R.string.press_connect_net))
        }
    }

    /**
     * Otto delivers this only while the activity is registered on the bus. The current device
     * decides: connected only hides loading; connecting clears the Bluetooth mark; disconnected
     * clears both marks and hides loading. With no device, nothing changes.
     */
    @Subscribe
    fun onBleConnectChangeEvent(event: BleConnectChangeEvent) {
        val bleDevice = MyApplication.instance.bleDevice
        if (bleDevice != null) {
            if (bleDevice.isConnected) {
                dismissLoading()
            } else if (bleDevice.isConnecting) {
                updateBleChange(false)
            } else if (bleDevice.isDisconnected) {
                updateBleChange(false)
                updateWifiChange(false)
                dismissLoading()
            }
        }
    }

    @Subscribe
    fun onBleConnectEvent(event: BleConnectEvent) {
        // Types are matched as exact strings, and onStart or any unlisted type leaves the UI
        // unchanged. The connected case is spelled succes, so only that exact value sets the
        // Bluetooth mark.
        when (event.type) {
            "cancel" -> {
                dismissLoading()
                updateBleChange(false)
            }
            "onStart" -> {
            }
            "failed" -> {
                dismissLoading()
                updateBleChange(false)
            }
            "onScanFailed" -> {
                dismissLoading()
            }
            "onStop" -> {
                dismissLoading()
            }
            "succes" -> {
                dismissLoading()
                ToastUtil.showToast("蓝牙连接成功")
                updateBleChange(true)
            }
            "discovered" -> {
                dismissLoading()
                updateBleChange(false)
            }
        }
    }

    @Subscribe
    fun onBleDataEvent(event: BleDataEvent) {
        // The raw bytes become one hex string that every ECGUtil parser reads. A single packet can
        // mark Wi-Fi connected, record a battery level and store a device code.
        val hexString: String = HexUtil.formatHexString(event.getData())
        if (ECGUtil.isBleDeviceWifi(hexString)) updateWifiChange(true)
        val battery: Int = ECGUtil.getBleDeviceBattery(hexString)
        // Only values from 1 to 100 are stored. For example, 0 or 101 leaves the recorded battery
        // unchanged.
        if (battery in 1..100) {
            //记录蓝牙电量
            BlueToothUtils.setBattery(battery);
        }
        val code = ECGUtil.getBleCodeStr(hexString)
        // An empty result means this packet carried no code, so the stored code is kept.
        if (code.length > 0) {
            BlueToothUtils.setBleCode(code)

            LogUtils.e("设备唯一标识码=" + BlueToothUtils.getBleCode())
        }
    }

    @Subscribe
    fun onBleStatusEvent(event: BleStatusEvent) {
        // Only the closed state is handled; Bluetooth turning on does not change the UI here.
        if (!event.isOpen) {
            ToastUtil.showToast("蓝牙已关闭")
            updateBleChange(false)
            dismissLoading()
        }
    }

    /**
     * 设置ssid和密码
     */
    private fun setWifiInfo() {
        // The dialog is pre-filled with the phone's current SSID, so the phone itself must be on
        // Wi-Fi; otherwise the system Wi-Fi settings open. The network mark is not set here but
        // later, when a BLE data packet reports Wi-Fi.
        if (ECGUtil.isWifiConnect()) {
            val dialog = WifiPassDialog(this, ECGUtil.getConnectWifiSsid())
            dialog.show()
            dialog.setOnSelectClickListener {
                //发送指令
                BlueToothUtils.setWifiInfoDex(it)
                isWifiSend = true
            }
        } else {
            ToastUtil.showToast("请先连接上wifi")
            //可能要弹出跳转wifi设置界面
            ECGUtil.goWifiSetting(this)
        }
    }

    /**
     * 注册广播 监听系统连接
     */
    private fun receiveBLEBroadcast() {
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_FOUND) //发现设备广播
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED) //设备状态改变广播
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST) //请求配对
        // Registers pairReceiver with the filter above, covering discovery, bond-state changes and
        // pairing requests.
        registerReceiver(pairReceiver, filter)
    }

    /**
     * Both players are paused together and their helpers told. The isPause flags then stop
     * onConfigurationChanged from rotating either player while the activity is in the background.
     */
    override fun onPause() {
        super.onPause()
        binding.playerBlue.getCurrentPlayer().onVideoPause();
        orientationUtilsBlue?.setIsPause(true)
        isPauseBlue = true
        binding.playerNet.getCurrentPlayer().onVideoPause();
        orientationUtilsNet?.setIsPause(true)
        isPauseNet = true
    }

    /**
     * Clearing the pause flags lets whichever video is marked playing follow rotation again.
     */
    override fun onResume() {
        super.onResume()
        binding.playerBlue.getCurrentPlayer().onVideoResume();
        orientationUtilsBlue?.setIsPause(false)
        isPauseBlue = false
        binding.playerNet.getCurrentPlayer().onVideoResume();
        orientationUtilsNet?.setIsPause(false)
        isPauseNet = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放播放资源，如果走了这段代码就不能调用getCurrentPlayer.release，否则会重复释放。
        MyApplication.instance.ble.stopScan()
        // Both players are released; only the one holding the shared player frees it.
        binding.playerBlue.release()
        binding.playerNet.release()
        // The null-safe calls cover the path where BLE is unsupported and initVideo never created
        // the helpers.
        orientationUtilsBlue?.releaseListener()
        orientationUtilsNet?.releaseListener()
    }

    /**
     * A fullscreen player is first rotated back to portrait. GSYVideoManager.backFromWindowFull
     * then returns true when it closed a window fullscreen, and in that case the back press ends
     * without finishing the activity.
     */
    override fun onBackPressed() {
        // 屏幕切换回来到正常竖屏
        orientationUtilsBlue?.let {
            if (binding.playerBlue.isIfCurrentIsFullscreen) {
                orientationUtilsBlue!!.backToProtVideo()
            }
        }
        orientationUtilsNet?.let {
            if (binding.playerNet.isIfCurrentIsFullscreen) {
                orientationUtilsNet!!.backToProtVideo()
            }
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key stops scanning and hides loading before the default handling, which still
        // runs because the super result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApplication.instance.ble.stopScan()
            dismissLoading()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A paused or idle player is skipped, so only the video in use rotates with the device.
        if (isPlayBlue && !isPauseBlue) {
            //如果旋转了就全屏
            binding.playerBlue.onConfigurationChanged(this, newConfig, orientationUtilsBlue, hideActionBarWhenFull(), hideStatusBarWhenFull())
        }
        if (isPlayNet && !isPauseNet) {
            binding.playerNet.onConfigurationChanged(this, newConfig, orientationUtilsNet, hideActionBarWhenFull(), hideStatusBarWhenFull())
        }
    }

    /**
     * --------------------------------------init video-------------------------------------------
     */

    private fun initVideoBuilderMode() {
        // initVideo must run first, because it creates the OrientationUtils that each onPrepared
        // callback needs and throws without.
        initVideo()
        getGSYVideoOptionBuilderBlue("https://videos.example/files/videos/bluetooth_test.mp4").build(binding.playerBlue as StandardGSYVideoPlayer?)
        getGSYVideoOptionBuilderNet("https://videos.example/files/videos/network_test.mp4").build(binding.playerNet as StandardGSYVideoPlayer?)
    }

    private fun getGSYVideoOptionBuilderBlue(url: String): GSYVideoOptionBuilder {
        // The thumbnail view gets the cached blue cover only if it exists when the builder is
        // made; a cover fetched later is not copied into this view.
        val imageView = ImageView(this)
        blueThumbBitmap?.let {
            imageView.setImageBitmap(blueThumbBitmap)
        }
       return GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(true)//打开动画
                .setNeedLockFull(false)
                .setSeekRatio(1F)
                .setVideoAllCallBack(object : VideoAllCallBack {

                    override fun onStartPrepared(url: String?, vararg objects: Any?) {
                    }

                    // Rotation and fullscreen are enabled only after playback is prepared. A
                    // missing helper means initVideo did not run, and this is reported by
                    // throwing.
                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        if (orientationUtilsBlue == null) {
                            throw NullPointerException("initVideo() or initVideoBuilderMode() first")
                        }
                        //开始播放了才能旋转和全屏
                        orientationUtilsBlue!!.isEnable = true;
                        binding.fullscreenOne.visibility = View.VISIBLE
                        isPlayBlue = true
                    }

                    // Start, resume and stop clicks keep isPlayBlue in step for
                    // onConfigurationChanged.
                    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                        isPlayBlue = true
                    }

                    override fun onClickStartError(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickStop(url: String?, vararg objects: Any?) {
                        isPlayBlue = false
                    }

                    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickResume(url: String?, vararg objects: Any?) {
                        isPlayBlue = true
                    }

                    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickSeekbar(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
                    }

                    // On completion the play icon reappears and the player and its fullscreen
                    // button are hidden; a fullscreen player is also rotated back to portrait.
                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        LogUtils.e("播放完毕")
                        binding.ivPlayOne.visibility = View.VISIBLE
                        binding.playerBlue.visibility = View.GONE
                        binding.fullscreenOne.visibility = View.GONE
                        if (binding.playerBlue.isIfCurrentIsFullscreen){
                            orientationUtilsBlue?.backToProtVideo()
                        }
                        //播放完毕
                    }

                    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                    }

                    // Leaving fullscreen by any route rotates the screen back to portrait.
                    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                        orientationUtilsBlue?.backToProtVideo()

                    }

                    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
                    }

                    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
                    }

                    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
                    }

                    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
                    }

                    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
                    }

                    override fun onPlayError(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickStartThumb(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickBlank(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
                    }

                    override fun onComplete(url: String?, vararg objects: Any?) {
                    }

                })
    }
    /**
     * Mirrors the Bluetooth builder for the network player, using netThumbBitmap,
     * orientationUtilsNet, fullscreenTwo, ivPlayTwo and isPlayNet.
     */
    private fun getGSYVideoOptionBuilderNet(url: String): GSYVideoOptionBuilder {
        val imageView = ImageView(this)
        netThumbBitmap?.let {
            imageView.setImageBitmap(netThumbBitmap)
        }
        return GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setUrl(url)
            .setCacheWithPlay(true)
            .setVideoTitle(" ")
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(true)//打开动画
            .setNeedLockFull(false)
            .setSeekRatio(1F)
            .setVideoAllCallBack(object : VideoAllCallBack {

                override fun onStartPrepared(url: String?, vararg objects: Any?) {
                }

                // As with the Bluetooth player, fullscreenTwo is shown only after preparation, and
                // a missing helper throws.
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    if (orientationUtilsNet == null) {
                        throw NullPointerException("initVideo() or initVideoBuilderMode() first")
                    }
                    //开始播放了才能旋转和全屏
                    orientationUtilsNet!!.isEnable = true
                    binding.fullscreenTwo.visibility = View.VISIBLE
                    isPlayNet = true
                }

                override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                    isPlayNet = true
                }

                override fun onClickStartError(url: String?, vararg objects: Any?) {
                }

                override fun onClickStop(url: String?, vararg objects: Any?) {
                    isPlayNet = false
                }

                override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
                }

                override fun onClickResume(url: String?, vararg objects: Any?) {
                    isPlayNet = true
                }

                override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
                }

                override fun onClickSeekbar(url: String?, vararg objects: Any?) {
                }

                override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
                }

                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    LogUtils.e("播放完毕")
                    binding.ivPlayTwo.visibility = View.VISIBLE
                    binding.playerNet.visibility = View.GONE
                    binding.fullscreenTwo.visibility = View.GONE
                    if (binding.playerNet.isIfCurrentIsFullscreen){
                        orientationUtilsNet?.backToProtVideo()
                    }
                    //播放完毕
                }

                override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    orientationUtilsNet?.backToProtVideo()

                }

                override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
                }

                override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
                }

                override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
                }

                override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
                }

                override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
                }

                override fun onPlayError(url: String?, vararg objects: Any?) {
                }

                override fun onClickStartThumb(url: String?, vararg objects: Any?) {
                }

                override fun onClickBlank(url: String?, vararg objects: Any?) {
                }

                override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
                }

                override fun onComplete(url: String?, vararg objects: Any?) {
                }

            })
    }

    /**
     * Each helper starts disabled, so the screen cannot rotate before its video is prepared. The
     * in-player fullscreen buttons call showFull just like fullscreenOne and fullscreenTwo, and
     * each player's back button is hidden.
     */
    private fun initVideo() {
        orientationUtilsBlue = OrientationUtils(this, binding.playerBlue as GSYBaseVideoPlayer, null)
        orientationUtilsBlue!!.isEnable = false
        /**
         * 让全屏按钮有效
         */
        if (binding.playerBlue.fullscreenButton != null) {
            binding.playerBlue.fullscreenButton.setOnClickListener { showFull(1) }
        }
        // 隐藏backButton
        binding.playerBlue.backButton.visibility = View.GONE
        binding.playerBlue.fullscreenButton.visibility = View.VISIBLE
        orientationUtilsNet = OrientationUtils(this, binding.playerNet as GSYBaseVideoPlayer, null)
        orientationUtilsNet!!.isEnable = false
        /**
         * 让全屏按钮有效
         */
        if (binding.playerNet.fullscreenButton != null) {
            binding.playerNet.fullscreenButton.setOnClickListener { showFull(2) }
        }
        // 隐藏backButton
        binding.playerNet.backButton.visibility = View.GONE
        binding.playerNet.fullscreenButton.visibility = View.VISIBLE
    }

    /**
     * Rotates through the orientation helper first, then opens the player in a window fullscreen.
     * Position 1 is the Bluetooth player and any other value the network player. Both helpers must
     * exist, so initVideo has to have run.
     */
    private fun showFull(position: Int) {
        if (position == 1){
            orientationUtilsBlue!!.resolveByClick()
            binding.playerBlue.startWindowFullscreen(this@GuidContactActivity,hideActionBarWhenFull(),hideStatusBarWhenFull())
        }else {
            orientationUtilsNet!!.resolveByClick()
            binding.playerNet.startWindowFullscreen(this@GuidContactActivity,hideActionBarWhenFull(),hideStatusBarWhenFull())
        }
    }
    /**
     * Constant true, passed to startWindowFullscreen and onConfigurationChanged, so fullscreen
     * always hides the action bar; the status bar helper below works the same way.
     */
    private fun hideActionBarWhenFull(): Boolean {
        return true
    }
    private fun hideStatusBarWhenFull(): Boolean {
        return true
    }

}
