/*
 * Shows the signed-in user's single discharge-summary photo and lets them upload a new one or
 * delete it. initView fetches the saved record for the cached uuid. Picking an image uploads it, a
 * successful upload adds the record, and a successful add fetches it again. The fetch decides
 * whether the placeholder or the image is shown and stores the record id that the toolbar delete
 * action sends.
 */
package www.YSxindianyi.app.ui.fragment.my

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.util.HashMap
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentLeaveHospitalBinding
import www.YSxindianyi.app.model.bean.LeaveHospitalResponse
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.GlideEngine
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestCommonViewModel
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 出院小结
 */
class LeaveHostpitalFragment : BaseFragment<BaseViewModel, FragmentLeaveHospitalBinding>() {


    private var param1: String? = null
    private var param2: String? = null
    /**
     * URL returned by the latest successful upload; it is sent as the photoUrl field of the add
     * request.
     */
    private var photoUrl: String? = null
    /**
     * Id of the displayed record, set only when a fetch returns a non-empty photoUrl; it stays 0
     * until then, and the delete action sends it as is.
     */
    private var idImg = 0

    private val requestMyViewModel: RequestMyViewModel by viewModels()
    internal val requestCommonViewModel: RequestCommonViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.llToolBar.setContent("出院小结")
        // The delete action stays hidden until a fetched record with a photo makes it visible.
        binding.llToolBar.setTvRightVisible(View.GONE)
        binding.llToolBar.setTvRightText("删除记录")
        ImmersionBar.with(requireActivity()).transparentBar().statusBarDarkFont(true).init()
        initClick()
        // With no cached uuid no fetch is made, so the screen keeps its initial layout.
        CacheUtil.getUuid()?.let { requestMyViewModel.getLeaveHospital(it) }
    }

    override fun createObserver() {
        super.createObserver()
        // Dismisses the dialog shown before the upload. On success it hides the add button and
        // posts the uploaded URL with the uuid; the uuid key is left out when it is null.
        requestCommonViewModel.uploadStateCode.observe(viewLifecycleOwner, Observer {
            dismissLoading()
            if (it.isSuccess) {
                binding.llAddPhoto.visibility = View.GONE
                photoUrl = "${it.data}"
                val requestMap = HashMap<String, Any>()
                photoUrl?.let { it1 -> requestMap.put("photoUrl", it1) }
                CacheUtil.getUuid()?.let { it1 -> requestMap.put("uuid", it1) }
                requestMyViewModel.addLeaveHospital(requestMap)
            } else {
                ToastUtil.showToast(it.errorMsg)
            }
        })
        // A successful delete returns the views to the empty state. INVISIBLE hides the toolbar
        // action but keeps its space, unlike the GONE set in initView.
        requestMyViewModel.leaveHospitalDelStateCode.observe(
            viewLifecycleOwner,
            Observer { it ->
                if (it.isSuccess) {
                    binding.llNoImage.isVisible = true
                    binding.ivImg.isVisible = false
                    binding.llToolBar.setTvRightVisible(View.INVISIBLE)
                    binding.llAddPhoto.isVisible = true

                } else {
                    ToastUtil.showToast(it.errorMsg)

                }

            })
        requestMyViewModel.addLeaveHospitalStateCode.observe(
            viewLifecycleOwner,
            Observer { it ->
                if (it.isSuccess) {
                    // After adding, the record is fetched again so the shown image and the stored
                    // id come from the server's copy.
                    CacheUtil.getUuid()?.let { it1 -> requestMyViewModel.getLeaveHospital(it1) }
                } else {
                    ToastUtil.showToast(it.errorMsg)

                }

            })
        requestMyViewModel.getLeaveHospitalStateCode.observe(
            viewLifecycleOwner,
            Observer { it ->
                if (it.isSuccess) {
                    // Null data, or a null or empty photoUrl, leaves every view unchanged.
                    val data = it.data as LeaveHospitalResponse?
                    data?.let {
                        if (data.photoUrl?.isNotEmpty() == true) {
                            binding.llNoImage.isVisible = false
                            binding.ivImg.isVisible = true
                            binding.llAddPhoto.isVisible = false
                            binding.llToolBar.setTvRightVisible(View.VISIBLE)
                            // Here it is the inner let parameter, so this is the response's own
                            // id.
                            idImg = it.id
                            GlideEngine.createGlideEngine()
                                .loadImage(context, data.photoUrl, binding.ivImg)

                        }

                    }


                } else {
                    ToastUtil.showToast(it.errorMsg)

                }

            })

    }

    private fun initClick() {
        binding.llToolBar.setIvLeftClickListener {
            nav().navigateUp()
        }
        binding.llToolBar.setTvRightClickListener {
            // Before any photo has been fetched this sends 0.
            requestMyViewModel.delLeaveHospital(idImg)
        }
        binding.llAddPhoto.setOnClickListener {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        // Acts only on exactly one item; cancelling or an empty result uploads
                        // nothing.
                        if (result != null && result.size == 1) {
                            // content:// URIs need the real file path for upload
                            val file: File = if (result[0]?.path!!.contains("content://")) {
                                File(result[0]?.realPath)
                            } else {
                                File(result[0]?.path)
                            }
                            // The loading dialog is closed by the upload result observer.
                            showLoading("图片上传中...")
                            requestCommonViewModel.upload(file)
                        }


                    }

                    // Cancelling the picker needs no action.
                    override fun onCancel() {}
                })
        }
    }


    companion object {

        /**
         * Stores both strings under the argument keys that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LeaveHostpitalFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
