/*
 * Lets the user enter a medication record, or shows an existing record read-only when one is
 * passed in the arguments. onCreate reads the arguments before initView runs, and initView then
 * either leaves the inputs editable or fills them and disables or hides them. A gallery image
 * picked by the user is uploaded through the common view model, and the upload observer stores the
 * returned URL in photoUrl, which the save handler later adds to the request map. Dates are shown
 * as yyyy.MM.dd text and converted to epoch seconds on save; a successful add posts a list-refresh
 * event and navigates back.
 */
package www.YSxindianyi.app.ui.fragment.my

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.TimeUtils
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentAddMedicationBinding
import www.YSxindianyi.app.event.UpdateMyListEvent
import www.YSxindianyi.app.model.bean.MedicationResponse
import www.YSxindianyi.app.ui.fragment.my.widget.CustomDatePicker
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.CommonUtils
import www.YSxindianyi.app.utils.GlideEngine
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestCommonViewModel
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

class AddMedicationFragment : BaseFragment<BaseViewModel, FragmentAddMedicationBinding>() {

    private val requestMyViewModel: RequestMyViewModel by viewModels()
    private val requestCommonViewModel: RequestCommonViewModel by viewModels()

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Non-null only when the fragment was opened with a "data" parcelable; that switches initView
     * into the read-only detail mode.
     */
    private var medicationResponse: MedicationResponse? = null
    /**
     * Set only by a successful upload; while it is null the save map carries no photoUrl entry.
     */
    private var photoUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
            // The single-argument getParcelable is deprecated on newer API levels, so its warning
            // is silenced here.
            @Suppress("DEPRECATION")
        medicationResponse = it.getParcelable("data") //data是传入的key值

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(requireActivity()).transparentBar().statusBarDarkFont(true).init()
        // Default title for add mode; the block below replaces it when a record is shown.
        binding.llToolBar.setContent("添加服药史")
        initClick()
        medicationResponse?.let {
            binding.llToolBar.setContent("服药史详情")
            binding.etName.setText(it.medicationName)
            binding.tvSave.visibility= View.GONE
            binding.etName.isEnabled = false
            binding.llAddPhoto.visibility= View.GONE
            binding.tvEndTime.isEnabled = false
            // Stored times are in seconds, so they are scaled to milliseconds for formatting:
            // 1700000000 becomes 1700000000000 ms. The 1000L keeps the product a Long.
            binding.tvEndTime.setText(TimeUtils.millis2String(it.endTime * 1000L, "yyyy.MM.dd"))
            binding.tvStartTime.isEnabled = false
            binding.tvStartTime.setText(TimeUtils.millis2String(it.startTime * 1000L, "yyyy.MM.dd"))
            // With no photo URL the report label is hidden and no image is loaded.
            if (it.photoUrl.isNullOrEmpty()){
                binding.tvReport.visibility= View.GONE
            }else{
                GlideEngine.createGlideEngine().loadImage(context, it.photoUrl, binding.ivImg)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        requestCommonViewModel.uploadStateCode.observe(viewLifecycleOwner) { resultState ->
            dismissLoading()
            if (resultState.isSuccess) {
                // Hiding the add button after one successful upload leaves a single photo per
                // record.
                binding.llAddPhoto.visibility = View.GONE
                photoUrl = resultState.data.toString()
                GlideEngine.createGlideEngine().loadImage(context, photoUrl, binding.ivImg)
            } else {//错误
                ToastUtil.showToast(resultState.errorMsg)
            }
        }
        requestMyViewModel.medicationAddStateCode.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                // The event lets the list screen refresh before this screen is popped.
                mBus.post(UpdateMyListEvent())
                nav().navigateUp()
            } else {//错误
                ToastUtil.showToast(resultState.errorMsg)
            }
        }
    }

    private fun initClick() {
        binding.llToolBar.setIvLeftClickListener {
            nav().navigateUp()
        }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Reads the field's full text rather than the changed range passed in s.
                val searchString = binding.etName.text.toString()
                val str: String? = CommonUtils.stringFilter3(searchString)
                // The text is rewritten only when the filter changed it, because setText fires
                // this watcher again; the repeat call ends once the text passes the filter
                // unchanged.
                if (searchString != str) {
                    binding.etName.setText(str)
                    // Moves the cursor to the end, since setText would otherwise reset its
                    // position.
                    binding.etName.setSelection(str!!.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.llAddPhoto.setOnClickListener {//添加照片
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (result != null) {
                            // Selection is capped at one item, so any other count is ignored and
                            // nothing is uploaded.
                            if (result.size == 1) {
                                val media = result[0]
                                val uploadFile = if (media.path!!.contains("content://")) {
                                    File(media.realPath)
                                } else {
                                    File(media.path)
                                }
                                showLoading("图片上传中...")
                                requestCommonViewModel.upload(uploadFile)
                            }
                        }

                    }

                    override fun onCancel() {
                    }
                })
        }
        binding.tvStartTime.setOnClickListener {
            // The current text is passed so the picker opens on the date chosen before; the start
            // field passes type 1 and the end field passes 0.
            setTime(binding.tvStartTime, binding.tvStartTime.text.toString(), 1)
        }
        binding.tvEndTime.setOnClickListener {
            setTime(binding.tvEndTime, binding.tvEndTime.text.toString(), 0)
        }
        binding.tvSave.setOnClickListener {
            // The checks run in order (name, then start, then end); the first one that fails shows
            // its message and stops the save.
            if (binding.etName.text.toString().isEmpty()) {
                ToastUtil.showToast("请先输入药物名称！")
                return@setOnClickListener
            }
            if (binding.tvStartTime.text.toString().isEmpty()) {
                ToastUtil.showToast("请选择开始时间！")
                return@setOnClickListener
            }
            if (binding.tvEndTime.text.toString().isEmpty()) {
                ToastUtil.showToast("请选择结束时间！")
                return@setOnClickListener
            }
            val map = HashMap<String, Any>()
            // The displayed date is parsed back to milliseconds and divided down to seconds, the
            // same unit initView multiplies up from.
            map["endTime"] =
                TimeUtils.string2Millis(binding.tvEndTime.text.toString(), "yyyy.MM.dd") / 1000L
            map["startTime"] =
                TimeUtils.string2Millis(binding.tvStartTime.text.toString(), "yyyy.MM.dd") / 1000L
            map["medicationName"] = binding.etName.text.toString()
            photoUrl?.let { it1 -> map["photoUrl"] = it1 }
            // uuid is added only when the cache holds one.
            CacheUtil.getUuid()?.let { it1 -> map["uuid"] = it1 }
            requestMyViewModel.addMedication(map)
        }
    }

    /**
     * 选择时间
     *
     * @param textview 显示日期的控件
     * @param data     日期数据
     */
    private fun setTime(textview: TextView, data: String, type: Int) {
        val datePicker = CustomDatePicker(requireActivity(), type)
        var year = 0
        var month = 0
        var dayOfMonth = 0
        // An empty field opens the picker on today's date; Calendar.MONTH counts from 0, hence the
        // +1 here and in the parse branch.
        if (data.isEmpty()) {
            // 设置当前时间
            val calendar = Calendar.getInstance()
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH) + 1
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        } else {
            // Parses the same yyyy.MM.dd form that the pick listener writes into the field.
            val format = SimpleDateFormat("yyyy.MM.dd")
            val date = format.parse(data)
            val calendar = Calendar.getInstance()
            calendar.time = date
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH) + 1
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        }
        datePicker.setDefaultValue(year, month, dayOfMonth)
        datePicker.setOnDatePickedListener { year, month, day ->
            val year = year.toString()
            val month = month.toString()
            val day = day.toString()
            // Month and day are zero-padded to two digits, so a pick of 2023, 3, 7 is shown as
            // "2023.03.07".
            textview.text =
                year + "." + (if (month.toInt() < 10) "0$month" else month) + "." + (if (day.toInt() < 10) "0$day" else day)
            // Removing the dots turns the text into a yyyyMMdd number that sorts like the date:
            // 20230307 is less than 20230310. A value of 0 means the field is still empty.
            var startTime = 0
            if (binding.tvStartTime.text.toString().length > 0) {
                startTime =
                    binding.tvStartTime.text.toString().replace(".", "").toInt()
            }
            var endTime = 0
            if (binding.tvEndTime.text.toString().length > 0) {
                endTime = binding.tvEndTime.text.toString()
                    .replace(".", "").toInt()
            }
           // Whichever field was just picked is cleared when the end would fall before the start;
           // equal dates give a difference of 0 and are kept.
           if ( !isCheckTime(startTime,endTime)){
               ToastUtil.showToast("结束时间不能早于开始时间！")
               textview.text = ""
           }
        }
        datePicker.wheelLayout.setResetWhenLinkage(false)
        datePicker.show()
    }

    /**
     * 判断结束时间不早于开始时间（任一未选时为true）
     */
    private fun isCheckTime(startTime:Int,endTime:Int)= if (startTime == 0 || endTime == 0){
        true
    }else if (endTime - startTime < 0) {//结束时间早于开始时间
        false
    }else true


    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AddMedicationFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

}
