/*
 * Screen for adding a disease-history entry, or for showing an existing entry read-only when a
 * DiseaseResponse arrives under the "data" argument. In add mode the user types a name and may
 * pick one image from the gallery. The image is uploaded first, and the upload observer stores the
 * returned URL in photoUrl. The save click reads photoUrl, so a photo is sent only if its upload
 * has already succeeded. A successful add posts UpdateMyListEvent and navigates back.
 */
package www.YSxindianyi.app.ui.fragment.my

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.util.HashMap
import androidx.fragment.app.viewModels
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentAddDiseaseBinding
import www.YSxindianyi.app.event.UpdateMyListEvent
import www.YSxindianyi.app.model.bean.DiseaseResponse
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.CommonUtils
import www.YSxindianyi.app.utils.GlideEngine
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestCommonViewModel
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class AddDiseaseFragment : BaseFragment<BaseViewModel, FragmentAddDiseaseBinding>() {
    private val requestMyViewModel by viewModels<RequestMyViewModel>()
    internal val requestCommonViewModel by viewModels<RequestCommonViewModel>()
    private var param1: String? = null
    private var param2: String? = null
    /**
     * A non-null value switches initView into read-only detail mode.
     */
    private var diseaseResponse: DiseaseResponse? = null
    /**
     * Set only by the upload observer; while null, save sends no "photoUrl" key.
     */
    private var photoUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            // This key is separate from the ARG_PARAM constants, and newInstance never sets it, so
            // a fragment built through newInstance always opens in add mode.
            diseaseResponse = it.getParcelable("data")
        }
    }

    override fun createObserver() {
        super.createObserver()
        requestCommonViewModel.uploadStateCode.observe(viewLifecycleOwner, Observer { resultState ->
            dismissLoading()
            if (resultState.isSuccess) {
                // Hiding the picker after a successful upload leaves room for only one image per
                // entry.
                binding.llAddPhoto.visibility = View.GONE
                photoUrl = resultState.data.toString()
                GlideEngine.createGlideEngine().loadImage(context, photoUrl, binding.ivImg)
            } else {
                ToastUtil.showToast(resultState.errorMsg)
            }
        })

        requestMyViewModel.diseaseAddStateCode.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                // The event is posted before leaving, so list screens subscribed to the bus can
                // refresh.
                mBus.post(UpdateMyListEvent())
                nav().navigateUp()
            } else {
                ToastUtil.showToast(resultState.errorMsg)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(requireActivity()).transparentBar().statusBarDarkFont(true).init()
        binding.llToolBar.setContent("添加疾病史")
        initClick()
        // Detail mode hides save, locks the name field and removes the picker, so no upload or add
        // can start from here.
        diseaseResponse?.let { bean ->
            binding.llToolBar.setContent("疾病史详情")
            binding.etName.setText(bean.medicalName)
            binding.tvSave.visibility = View.GONE
            binding.etName.visibility = View.VISIBLE
            binding.etName.isEnabled = false
            binding.llAddPhoto.visibility = View.GONE // 隐藏加号
            // With no report image, the report label is hidden as well.
            if (bean.reportUrl.isNullOrEmpty()) {
                binding.tvReport.visibility = View.GONE
            } else {
                GlideEngine.createGlideEngine().loadImage(context, bean.reportUrl, binding.ivImg)
            }
        }
    }

    private fun initClick() {
        binding.llToolBar.setIvLeftClickListener {
            nav().navigateUp()
        }
        binding.tvSave.setOnClickListener {
            // Only completely empty text is rejected; a name made of spaces still reaches the
            // request.
            if (binding.etName.text.toString().isNullOrEmpty()) {
                ToastUtil.showToast("请先输入疾病名称！")
                return@setOnClickListener
            }
            val map = HashMap<String, Any>()
            map["medicalName"] = binding.etName.text.toString()
            // Absent values are left out of the map rather than sent as null.
            photoUrl?.let { map.put("photoUrl", it) }
            CacheUtil.getUuid()?.let { map.put("uuid", it) }
            requestMyViewModel.addDisease(map)
        }
        binding.llAddPhoto.setOnClickListener {
            PictureSelector.create(this@AddDiseaseFragment).openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1).setImageEngine(GlideEngine.createGlideEngine()).forResult(object :
                    OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        //接口result.size就是你选择图片的集合，通过集合就可以拿到每个item了
                        if (result != null) {
                            // The selector is limited to one item, and any other count is ignored.
                            if (result.size == 1) {
                                val file = if (result[0]?.path!!.contains("content://")) {
                                    File(result[0]?.realPath)
                                } else {
                                    File(result[0]?.path)
                                }
                                showLoading("图片上传中...")
                                requestCommonViewModel.upload(file)
                            }
                        }
                    }

                    override fun onCancel() {

                    }
                })
        }


        binding.etName.addTextChangedListener(object : TextWatcher {
            var str: String? = null
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            // Every edit re-filters the whole text through stringFilter3 and writes back the
            // result. The resulting setText fires this callback again, but the text then equals
            // its filtered form, so it stops after one pass. For example, a disallowed character
            // typed mid-word is removed and the cursor jumps to the end.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                val string = binding.etName.text.toString()
                str = CommonUtils.stringFilter3(string)
                if (string != str) {
                    binding.etName.setText(str)
                    //设置新的光标所在位置
                    binding.etName.setSelection(str!!.length)
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }

        })
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AddDiseaseFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
