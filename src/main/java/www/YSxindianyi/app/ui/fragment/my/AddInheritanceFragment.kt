/*
 * Screen for entering a genetic disease name with an optional photo and submitting it, or for
 * showing an existing record read-only when a parcelable "data" argument is supplied. A picked
 * image goes to requestCommonViewModel.upload, and its observer stores the returned URL in
 * photoUrl. Save builds a map from the name, photoUrl and the cached uuid, and passes it to
 * requestMyViewModel.addInheritance. A successful add posts UpdateMyListEvent and navigates up.
 */
package www.YSxindianyi.app.ui.fragment.my

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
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
import www.YSxindianyi.app.databinding.FragmentAddInheritanceBinding
import www.YSxindianyi.app.event.UpdateMyListEvent
import www.YSxindianyi.app.model.bean.InheritanceResponse
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.CommonUtils
import www.YSxindianyi.app.utils.GlideEngine
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestCommonViewModel
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel

/**
 * 添加遗传史
 */
class AddInheritanceFragment : BaseFragment<BaseViewModel, FragmentAddInheritanceBinding>() {

    /**
     * Read from arguments in onCreate and written by newInstance; nothing else here reads param1
     * or param2.
     */
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Set only from the "data" argument; when non-null, initView turns the screen into a read-only
     * detail view.
     */
    private var inheritanceResponse: InheritanceResponse? = null


  private val requestMyViewModel :RequestMyViewModel by viewModels()

    internal val requestCommonViewModel: RequestCommonViewModel by viewModels()

    /**
     * Stays null until an upload succeeds, so a save made before that sends no photoUrl key.
     */
    private var photoUrl: String? = null


    /**
     * Arguments are read here, before initView runs, so inheritanceResponse is already set when
     * the view decides between add mode and detail mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
            inheritanceResponse = arguments?.getParcelable("data")
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Every upload result dismisses the loading dialog that the picker callback opened. On
        // success, the add-photo tile is hidden and the image is loaded from the returned URL.
        requestCommonViewModel.uploadStateCode.observe(viewLifecycleOwner, Observer { resultState ->
            dismissLoading()
            if (resultState.isSuccess) {
                binding.llAddPhoto.visibility = View.GONE
                photoUrl = resultState.data.toString()
                GlideEngine.createGlideEngine().loadImage(context,photoUrl,binding.ivImg)

            } else {

                ToastUtil.showToast(resultState.errorMsg)

            }
        })

        // On success, posts an event so listening screens can refresh their lists, then pops this
        // screen.
        requestMyViewModel.inheritanceAddStateCode.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {

                mBus.post(UpdateMyListEvent())

                nav().navigateUp()

            } else {

                ToastUtil.showToast(resultState.errorMsg)

            }
        })
    }


    companion object {

        /**
         * newInstance never puts "data", so fragments built through it always open in add mode.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AddInheritanceFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(requireActivity()).transparentBar()
            .statusBarDarkFont(true).init()
        binding.llToolBar.setContent("添加遗传史")
        initClick()

        // Detail mode hides save, disables the name field and hides the add-photo tile. The report
        // area stays visible only when the record has a photo URL.
        inheritanceResponse?.let {
            binding.llToolBar.setContent("遗传史详情")

            binding.etName.setText(it.geneticDiseaseName)

            binding.tvSave.visibility = View.GONE

            binding.etName.isEnabled = false

            binding.llAddPhoto.visibility = View.GONE

            if (!it.photoUrl.isNullOrEmpty()){
                GlideEngine.createGlideEngine().loadImage(context, it.photoUrl,binding.ivImg)
            }else{
                binding.tvReport.visibility = View.GONE
            }

        }

    }

    private fun initClick() {

        binding.llToolBar.setIvLeftClickListener {
            nav().navigateUp()
        }

        binding.etName.addTextChangedListener(object : TextWatcher {
            var str: String? = null
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Filters the whole text with stringFilter3. If the filter changes it, setText fires
            // this callback again. The second pass finds the text already filtered, so it does not
            // loop. For example, if the filter drops one character from five, the text becomes
            // four characters and the cursor moves to index 4.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val s1 = binding.etName.text.toString()
                str = CommonUtils.stringFilter3(s1)
                if (s1 != str) {
                    binding.etName.setText(str)
                    binding.etName.setSelection(str!!.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.tvSave.setOnClickListener {


            val name: String = binding.etName.text.toString()
            // Only an empty name is rejected; a name of spaces passes if the filter keeps them.
            if (name.isEmpty()) {
                ToastUtil.showToast("请先输入遗传史名称！")
                return@setOnClickListener
            }

            // Keys match the request body. photoUrl and uuid are added only when non-null.
            val map: MutableMap<String, Any> = HashMap()
            map["geneticDiseaseName"] = binding.etName.text.toString()
            photoUrl?.let { map["photoUrl"] = it }
            CacheUtil.getUuid()?.let { map["uuid"] = it }


            requestMyViewModel.addInheritance(map)

        }



        // Opens the gallery limited to a single image and uses Glide for thumbnails.
        binding.llAddPhoto.setOnClickListener {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {
                        // Acts only when exactly one item comes back; an empty or null result and
                        // a cancel do nothing.
                        if (result?.size == 1) {

                            val path = result[0]!!.path
                            val file: File = if (path.contains("content://")) {
                                File(result[0]?.realPath!!)
                            } else {
                                File(result[0]?.path!!)
                            }
                            showLoading("图片上传中...")
                            requestCommonViewModel.upload(file)
                        }

                    }

                    override fun onCancel() {
                    }
                })
        }
    }


}
