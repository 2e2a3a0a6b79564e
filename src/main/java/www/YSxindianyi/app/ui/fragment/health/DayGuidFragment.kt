/*
 * Shows the monitoring guide screen: it plays a fixed instructional video and lets the user pick a
 * duration before moving on to status selection. The player's thumbnail comes from the static
 * dressThumbBitmap, which DayModelFragment fills on a background thread. Tapping the time row
 * opens HeartTimeDialog, and the chosen value comes back over the Otto bus as a TimeSelectEvent
 * that rewrites tvRight. The start button asks for the three media read permissions and, only if
 * all are granted, navigates on with tvRight's text in the bundle. Every exit path (back icon,
 * system back and the start button) releases the player first, and onPause, onResume and
 * onDestroyView keep the player in step with the lifecycle.
 */
package www.YSxindianyi.app.ui.fragment.health

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.squareup.otto.Subscribe
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentDayGuidBinding
import www.YSxindianyi.app.event.TimeSelectEvent
import www.YSxindianyi.app.ui.fragment.health.widget.HeartTimeDialog
import www.YSxindianyi.app.utils.ToastUtil

/**
 * 监测指导页
 * */
class DayGuidFragment : BaseFragment<BaseViewModel, FragmentDayGuidBinding>() {
    /**
     * Filled from the fragment arguments in onCreate.
     */
    private var mParam1: String? = null
    private var mParam2: String? = null

    companion object{
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        /**
         * Static and shared with DayModelFragment, which writes it from a worker thread; if it is
         * still null when initVideo runs, the thumbnail ImageView stays empty.
         */
        var dressThumbBitmap:Bitmap? = null
        /**
         * Puts the two values in the arguments under the same keys that onCreate reads back.
         */
        fun newInstance(param1: String?, param2: String?) =
                DayGuidFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mParam1 = it.getString(ARG_PARAM1)
            mParam2 = it.getString(ARG_PARAM2)
        }
        // Registered in onCreate with this fragment as owner, so the dispatcher only calls it
        // while the fragment is at least started and drops it when the fragment is destroyed.
        addBackPressedListener()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvTitle.text = "监测指导"
        initClick()
        initVideo()
    }

    private fun initVideo() {
        binding.video.titleTextView.visibility = View.GONE
        binding.video.backButton.visibility = View.GONE
        // A new ImageView is made on each call; it only gets an image if the shared bitmap is
        // already loaded.
        val imageView = ImageView(activity)
        dressThumbBitmap?.let {
            imageView.setImageBitmap(it)
        }
        // GSYVideoType holds this setting statically, so it applies to every player in the
        // process, not just this one.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        // Configures the player to cache while it plays, with no auto rotation or landscape lock;
        // build applies the options to binding.video.
        GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl("https://media.example/files/videos/guide_test.mp4")
                .setCacheWithPlay(true)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true).build(binding.video)

        //直接播放 按需开启
        binding.video.startPlayLogic()
    }

    /**
     * Pauses playback before the base class runs its pause handling.
     */
    override fun onPause() {
        binding.video.onVideoPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.video.onVideoResume()
    }

    /**
     * Releases the player while the binding still refers to the live view, before super tears the
     * view down.
     */
    override fun onDestroyView() {
        binding.video.release()
        super.onDestroyView()
    }

    private fun initClick() {
        // Stops the video before leaving so audio does not keep playing after navigateUp.
        binding.ivLeft.setOnClickListener {
            binding.video.release()
            nav().navigateUp()
        }
        binding.llSelectTime.setOnClickListener {
            // The dialog gets the bus and the current label; the user's choice returns through
            // onTimeSelectEvent.
            val heartTimeDialog = HeartTimeDialog(mBus,binding.tvRight.text.toString());
            heartTimeDialog.show(childFragmentManager,"")
        }
        binding.tvButton.setOnClickListener {
            binding.video.release()
            // Requests all three media permissions in one prompt; the player is already released
            // by this point even if the request is denied.
            XXPermissions.with(this)
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.READ_MEDIA_VIDEO)
                .permission(Permission.READ_MEDIA_AUDIO)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // Navigates only when every permission was granted; a partial grant does
                        // nothing.
                        if (allGranted) {
                            with(nav()){
                                val bundle = Bundle()
                                // Passes the label as shown, for example "2min" after the user
                                // picks 2 minutes.
                                bundle.putString("time",binding.tvRight.text.toString())
                                navigateAction(R.id.action_dayGuidFragment_to_statusSelectFragment,bundle)
                            }
                        }
                    }
                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // After a permanent denial the system prompt cannot show again, so the
                        // user is sent to the app's permission settings page instead.
                        if (doNotAskAgain) {
                            ToastUtil.showToast("被永久拒绝授权，请手动开启存储权限")
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(this@DayGuidFragment, permissions)
                        } else {
                            ToastUtil.showToast("获取存储权限失败")
                        }
                    }
                })
        }
    }
    @Subscribe
    fun onTimeSelectEvent(event:TimeSelectEvent){
        // Turns the dialog's labels into short forms, for example "5分钟" becomes "5min"; any other
        // string leaves tvRight unchanged.
        when(event.str){
            "1分钟"->{
                binding.tvRight.text = "1min"
            }
            "2分钟"->{
                binding.tvRight.text = "2min"
            }
            "5分钟"->{
                binding.tvRight.text = "5min"
            }
        }
    }

    fun addBackPressedListener() {
        // Created enabled, so it takes the back press from the activity's default handling
        // whenever this fragment is started.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 在这里处理返回事件
                binding.video.release()
                nav().navigateUp()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
}
