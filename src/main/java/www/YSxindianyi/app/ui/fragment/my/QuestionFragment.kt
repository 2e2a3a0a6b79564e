/*
 * Lets the user submit a question or suggestion made of free text and optional images, then leaves
 * the screen once the server accepts it. Picked images are uploaded one file at a time through the
 * common request view model. Each successful upload adds an item to the grid adapter, and that
 * item's path holds the data the upload returned. Two flags, one for non-empty text and one for
 * having images, are shared by the text watcher, the upload observer and the delete callback.
 * refreshConfirmUI turns them into the submit button's color and enabled state, and on submit the
 * adapter's paths are joined with commas and sent with the text and cached uuid.
 */
package www.YSxindianyi.app.ui.fragment.my

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.util.HashMap
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentQuestionBinding
import www.YSxindianyi.app.ui.adapter.GridImageAdapter
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.GlideEngine
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestCommonViewModel
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel

/**
 * Bundle keys used by newInstance to write the arguments and by onCreate to read them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class QuestionFragment : BaseFragment<BaseViewModel, FragmentQuestionBinding>() {

    //用这个属性，获取 Fragment 传过来的参数
    private var param1: String? = null
    private var param2: String? = null

    /**
     * True while the description field holds any text; set only by the text watcher.
     */
    private var flag = false
    /**
     * True once an upload has succeeded; set back to false only by the delete callback, when the
     * adapter is empty.
     */
    private var flagImage = false
    /**
     * Assigned in initAdapter, which initView calls before any callback can read it.
     */
    private lateinit var imageAdapter: GridImageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            param1 = bundle.getString(ARG_PARAM1)
            param2 = bundle.getString(ARG_PARAM2)

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.llToolBar.setContent("问题与建议")
        ImmersionBar.with(requireActivity()).transparentBar()
            .statusBarDarkFont(true)
            .init()
        initAdapter()
        initClick()
    }

    override fun createObserver() {
        super.createObserver()
        // Fires once per uploaded file. On success the list item gets the value returned by the
        // upload rather than the local path, so the submit step later sends those returned values.
        requestCommonViewModel.uploadStateCode.observe(viewLifecycleOwner, Observer { state ->
            dismissLoading()
            if (state.isSuccess) {
                val localMedia = LocalMedia()
                localMedia.path = state.data.toString()
                val data = imageAdapter.data
                data.add(localMedia)
                imageAdapter.notifyDataSetChanged()
                flagImage = true
                refreshConfirmUI()
            } else {
                ToastUtil.showToast(state.errorMsg)
            }
        })

        // On success the screen pops itself off the navigation stack; on failure the user stays on
        // the screen with their input kept.
        requestMyViewModel.questionAddStateCode.observe(viewLifecycleOwner, Observer { state ->
            if (state.isSuccess) {
                ToastUtil.showToast("提交成功！")
                nav().navigateUp()
            } else {
                ToastUtil.showToast(state.errorMsg)
            }
        })
    }

    private fun initAdapter() {
        imageAdapter = GridImageAdapter(context, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                // Opens the gallery for images only, up to five per pick, with Glide as the image
                // loader.
                PictureSelector.create(requireActivity())
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(5)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia?> {
                        override fun onResult(result: ArrayList<LocalMedia?>?) {
                            // One loading dialog is shown for the whole batch, and the upload
                            // observer dismisses it when a result arrives.
                            showLoading("图片上传中...")
                            if (result != null) {
                                for (media in result) {
                                    // A content URI string is not a file-system path, so the real
                                    // path is used to build the File instead.
                                    val file: File = if (media?.path!!.contains("content://")) {
                                        File(media.realPath!!)
                                    } else {
                                        File(media.path!!)
                                    }
                                    // One upload request is started per selected image, and each
                                    // result arrives separately through uploadStateCode.
                                    requestCommonViewModel.upload(file)
                                }
                            }
                        }

                        override fun onCancel() {}
                    })
            }

            override fun onDelPicClick() {
                // Reads the adapter size at the moment the callback runs, so the image flag clears
                // only when no items remain.
                if (imageAdapter.data.size == 0) {
                    flagImage = false
                }
                refreshConfirmUI()
            }
        })
        // Shows the images in three columns, laid out vertically.
        binding.rv.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.rv.adapter = imageAdapter
        binding.rv.isNestedScrollingEnabled = false
    }

    //点击事件
    private fun initClick() {
        binding.tvSave.setOnClickListener { view: View? ->
            if (binding.etContent.text.toString().isEmpty()) {
                if (imageAdapter.data.size == 0) {
                    ToastUtil.showToast("请输入问题描述或者添加图片！")
                    return@setOnClickListener
                }
            }

            // Example: two items with paths a and b give "a,b", while no items give an empty
            // string, which is still sent.
            var photoUrl = ""
            val data = imageAdapter.data
            for (media in data!!) {
                if (photoUrl.isEmpty()) {
                    photoUrl += media.path
                } else {
                    photoUrl += "," + media.path
                }
            }

            val hashMap: MutableMap<String, Any> = HashMap()
            hashMap["content"] = binding.etContent.text.toString()
            if (photoUrl != null) {
                hashMap["photoUrl"] = photoUrl
            }
            // The uuid key is added only when the cache returns one.
            val uuid = CacheUtil.getUuid()
            if (uuid != null) {
                hashMap["uuid"] = uuid
            }
            requestMyViewModel.addQuestion(hashMap)
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each change recomputes the flag from the whole text, so clearing the field
                // disables the button unless images exist.
                flag = s.toString().isNotEmpty()
                refreshConfirmUI()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.llToolBar.setIvLeftClickListener {
            nav().navigateUp()
        }
    }

    /**
     * Both request view models are scoped to this fragment through viewModels().
     */
    internal val requestCommonViewModel: RequestCommonViewModel by viewModels()
    private val requestMyViewModel: RequestMyViewModel by viewModels()

    /**
     * Example: empty text with one uploaded image gives flag false and flagImage true, so the
     * button turns red and is enabled.
     */
    private fun refreshConfirmUI() {
        if (!flag && !flagImage) {
            binding.tvSave.background = resources.getDrawable(R.drawable.shape_gray_button_bg, null)
            binding.tvSave.isEnabled = false
        } else {
            binding.tvSave.background = resources.getDrawable(R.drawable.shape_red_button_bg, null)
            binding.tvSave.isEnabled = true
        }
    }

    companion object {
        /**
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment QuestionFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): QuestionFragment =
            QuestionFragment().apply {
                // The arguments are set on the new instance before it is returned, so onCreate can
                // read them later.
                val bundle = Bundle()
                bundle.putString(ARG_PARAM1, param1)
                bundle.putString(ARG_PARAM2, param2)
                arguments = bundle
            }

    }

}
