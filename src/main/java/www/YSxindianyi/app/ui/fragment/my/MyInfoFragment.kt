/*
 * Edits the user's profile. A field's control opens a bottom dialog that is given the shared bus
 * and, for text fields, the current value; the matching My*Event handler builds a one-field map
 * plus uuid and calls updateUserInfo. The avatar is picked with PictureSelector and uploaded
 * through RequestCommonViewModel, and the upload observer sends the returned value as avatarUrl
 * through the same update call. A successful update is cached, rendered by updateUI and broadcast
 * as UpdateUserInfoEvent so MyFragment can redraw from the cache. Fresh user info is fetched on
 * every resume.
 */
package www.YSxindianyi.app.ui.fragment.my

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.squareup.otto.Subscribe
import java.io.File
import java.math.BigDecimal
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentMyInfoBinding
import www.YSxindianyi.app.event.MySetAgeEvent
import www.YSxindianyi.app.event.MySetHeightEvent
import www.YSxindianyi.app.event.MySetNameEvent
import www.YSxindianyi.app.event.MySetSexEvent
import www.YSxindianyi.app.event.MySetWeightEvent
import www.YSxindianyi.app.event.MySmokeEvent
import www.YSxindianyi.app.event.UpdateUserInfoEvent
import www.YSxindianyi.app.model.bean.UserInfo
import www.YSxindianyi.app.network.stateCallback.UpdateUiState
import www.YSxindianyi.app.ui.fragment.my.widget.SetAgeBottomDialog
import www.YSxindianyi.app.ui.fragment.my.widget.SetHeightBottomDialog
import www.YSxindianyi.app.ui.fragment.my.widget.SetNameBottomDialog
import www.YSxindianyi.app.ui.fragment.my.widget.SetSexBottomDialog
import www.YSxindianyi.app.ui.fragment.my.widget.SetSmokeBottomDialog
import www.YSxindianyi.app.ui.fragment.my.widget.SetWeightBottomDialog
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.GlideEngine
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestCommonViewModel
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel

class MyInfoFragment : BaseFragment<BaseViewModel, FragmentMyInfoBinding>() {

    private var param1: String? = null
    private var param2: String? = null
    val requestCommonViewModel: RequestCommonViewModel by viewModels()

    private val requestnMyViewModel: RequestMyViewModel by viewModels()
    /**
     * A single map is reused by every update. It is cleared before each fill, so a request carries
     * only the one changed field plus the uuid.
     */
    private val map = mutableMapOf<String, Any>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        super.createObserver()
        requestCommonViewModel.uploadStateCode.observe(viewLifecycleOwner) { resultState ->
            dismissLoading()
            if (resultState.isSuccess) {
                map.clear()
                map["avatarUrl"] = resultState.data.toString()
                // The uuid is added only when one is cached; otherwise the request goes out
                // without it.
                CacheUtil.getUuid()?.let { map.put("uuid", it) }
                requestnMyViewModel.updateUserInfo(map)
            } else {
                ToastUtil.showToast(resultState.errorMsg)
            }
        }

        requestnMyViewModel.updateInfoStateCode.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                // The cache is written before the event is posted, because MyFragment's handler
                // reads CacheUtil.getUser rather than the event.
                CacheUtil.setUser(it.data)
                updateUI(it.data)
                mBus.post(UpdateUserInfoEvent())
            } else {
                ToastUtil.showToast(it.errorMsg)
            }
        }

        requestnMyViewModel.userInfoStateCode.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                CacheUtil.setUser(it.data)
                // Renders the copy just stored, read back through CacheUtil.
                updateUI(CacheUtil.getUser())
            } else {
                ToastUtil.showToast(it.errorMsg)
            }
        }


    }

    @SuppressLint("SetTextI18n")
    private fun updateUI(it: UserInfo?) {
        it?.apply {
            avatarUrl?.let {
                if (it.isNotEmpty())
                    GlideEngine.createGlideEngine()
                        .loadRoundImage(context, this.avatarUrl, binding.ivHead)
            }

            binding.tvName.text = name


            when (gender) {
                0 -> {
                    binding.ivSex.visibility = View.VISIBLE
                    binding.tvSex.text = "男"
                    binding.ivSexIcon.setImageResource(R.drawable.icon_my_nan)
                }

                1 -> {
                    binding.ivSex.visibility = View.VISIBLE
                    binding.tvSex.text = "女"
                    binding.ivSexIcon.setImageResource(R.drawable.icon_my_nv)
                }
            }

            height?.let {
                // The CM suffix added here is stripped again in the height click handler before
                // the value goes to the dialog.
                if (it.isNotEmpty()) binding.etHeight.setText("${this.height}CM")
            }
            if (weight != 0f) {
                // Going through the Float's string form and stripTrailingZeros drops needless
                // decimals: 65.5f shows "65.5KG" and 70.0f shows "70KG". toPlainString is needed
                // because 70 would otherwise print as "7E+1".
                val d = BigDecimal(this@apply.weight.toString()).stripTrailingZeros()
                val toPlainString = d.toPlainString()
                binding.etWeight.setText("$toPlainString" + "KG")
            }
            age?.let {
                if (it.isNotEmpty()) binding.etAge.setText("${this.age}")
            }
            // Any value other than 0 is shown as a yes.
            if (smokingHistory == 0) binding.tvSmoke.text = "否" else binding.tvSmoke.text = "是"

            // Null or empty medical fields fall back to the same placeholder text.
            if (!surgical.isNullOrEmpty()) binding.tvOperation.text = "${this.surgical}" else binding.tvOperation.text = "无"

            if (!medicine.isNullOrEmpty()) binding.tvMedication.text = "${this.medicine}" else binding.tvMedication.text = "无"

            if (!medical.isNullOrEmpty()) binding.tvDisease.text = "${this.medical}" else binding.tvDisease.text = "无"

            if (!familyHistory.isNullOrEmpty()) binding.tvInheritance.text = "${this.familyHistory}" else binding.tvInheritance.text =
                "无"

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The status bar is made transparent with dark icons so they stay readable over this
        // screen's light header.
        ImmersionBar.with(requireActivity()) .transparentBar().statusBarDarkFont(true).init()
        initClick()
    }

    override fun onResume() {
        super.onResume()
        // Refetching on each resume means edits made in the sub-screens opened below (operation,
        // disease, medication and others) appear on return.
        CacheUtil.getUuid()?.let {
            requestnMyViewModel.getUserInfo(it)
        }
    }

    private fun initClick() {
        binding.ivHead.setOnClickListener {
            // The picker is limited to one image, and onResult proceeds only when exactly one item
            // comes back.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {
                        if (result?.size == 1) {
                            val fileUrl: File
                            if (result[0]?.path!!.contains("content://")) {
                                fileUrl = File(result[0]?.realPath)
                            } else {
                                fileUrl = File(result[0]?.path)
                            }
                            // The loading indicator stays up until the upload observer dismisses
                            // it.
                            showLoading("图片上传中...")
                            requestCommonViewModel.upload(fileUrl)
                        }
                    }

                    override fun onCancel() {
                    }
                })
        }

        binding.tvName.setOnClickListener {
            SetNameBottomDialog(mBus, binding.tvName.text.toString()).show(
                childFragmentManager,
                ""
            )
        }

        binding.ivName.setOnClickListener {
            SetNameBottomDialog(
                mBus,
                binding.tvName.text.toString()
            ).show(childFragmentManager, "")
        }

        binding.llSex.setOnClickListener {
            SetSexBottomDialog(mBus).show(childFragmentManager, "")
        }

        binding.tvSmoke.setOnClickListener {
            SetSmokeBottomDialog(mBus).show(childFragmentManager, "")
        }

        binding.ivSmoke.setOnClickListener {
            SetSmokeBottomDialog(mBus).show(childFragmentManager, "")
        }

        binding.llOpration.setOnClickListener {
            nav().navigateAction(R.id.action_myInfoFragment_to_oprationFragment)
        }

        binding.llDisease.setOnClickListener {
            nav().navigateAction(R.id.action_myInfoFragment_to_diseaseFragment)
        }

        binding.llMedication.setOnClickListener {
            nav().navigateAction(R.id.action_myInfoFragment_to_medicationFragment)
        }

        binding.llInheritance.setOnClickListener {
            nav().navigateAction(R.id.action_myInfoFragment_to_inheritanceFragment)
        }
        binding.llLeaveHospital.setOnClickListener {
            nav().navigateAction(R.id.action_myInfoFragment_to_leaveHostpitalFragment)
        }

        binding.ivLeft.setOnClickListener {
            nav().navigateUp()
        }

        binding.etAge.setOnClickListener {
            SetAgeBottomDialog(mBus, binding.etAge.text.toString()).show(
                childFragmentManager,
                ""
            )
        }
        binding.etHeight.setOnClickListener {
            SetHeightBottomDialog(
                mBus,
                binding.etHeight.text.toString().replace("CM", "")
            ).show(childFragmentManager, "")
        }

        binding.etWeight.setOnClickListener {
            SetWeightBottomDialog(
                mBus,
                binding.etWeight.text.toString().replace("KG", "")
            ).show(childFragmentManager, "")
        }

    }

    /**
     * Hides the soft keyboard from the window the given view is attached to.
     */
    fun hideKeyboard(view: View) {
        val windowManager = view.context.getSystemService(Activity.INPUT_METHOD_SERVICE)
                as InputMethodManager
        windowManager.hideSoftInputFromWindow(view.getWindowToken(), 0)
    }


    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MyInfoFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    @Subscribe
    fun onMySetNameEvent(event: MySetNameEvent) {
        // The name handler and the five handlers below follow the same pattern: clear the shared
        // map, set one field, add the uuid if cached and send. The shared updateInfoStateCode
        // observer then caches and renders the result.
        map.clear()
        map["name"] = event.name
        CacheUtil.getUuid()?.let { map.put("uuid", it) }
        requestnMyViewModel.updateUserInfo(map)
    }

    @Subscribe
    fun onMySetSexEvent(event: MySetSexEvent) {
        map.clear()
        // The sex value is sent unchanged under "gender", the field that updateUI maps as 0 and 1.
        map["gender"] = event.sex
        CacheUtil.getUuid()?.let { map.put("uuid", it) }
        requestnMyViewModel.updateUserInfo(map)
    }

    @Subscribe
    fun onMySmokeEvent(event: MySmokeEvent) {
        map.clear()
        // Stored under "smokingHistory", the field updateUI reads to show yes or no.
        map["smokingHistory"] = event.smoke
        CacheUtil.getUuid()?.let { map.put("uuid", it) }
        requestnMyViewModel.updateUserInfo(map)
    }

    @Subscribe
    fun onMySetHeightEvent(event: MySetHeightEvent) {
        map.clear()
        // The height is sent as the dialog gave it, without the CM suffix used for display.
        map["height"] = event.height
        CacheUtil.getUuid()?.let { map.put("uuid", it) }
        requestnMyViewModel.updateUserInfo(map)
    }

    @Subscribe
    fun onMySetWeightEvent(event: MySetWeightEvent) {
        map.clear()
        // The weight is widened to Double before it goes into the request map.
        map["weight"] = event.weight.toDouble()
        CacheUtil.getUuid()?.let { map.put("uuid", it) }
        requestnMyViewModel.updateUserInfo(map)
    }


    @Subscribe
    fun onMySetAgeEvent(event: MySetAgeEvent) {
        map.clear()
        // The age is sent as the dialog gave it; updateUI shows it without any unit.
        map["age"] = event.age
        CacheUtil.getUuid()?.let { map.put("uuid", it) }
        requestnMyViewModel.updateUserInfo(map)
    }
}
