/*
 * Fragment screen for adding a surgery record (name, date and an optional photo), or for showing
 * an existing one read-only when a parcelable "data" argument is passed. initView fills the form
 * from that record and wires the clicks. Picking a photo uploads it through
 * requestCommonViewModel, and that result observer keeps the returned URL in photoUrl. Save then
 * sends the name, the date in seconds, photoUrl and uuid through requestMyViewModel. When the add
 * succeeds, its observer posts UpdateMyListEvent and navigates back.
 */
package www.YSxindianyi.app.ui.fragment.my

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.TimeUtils
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentAddOprationBinding
import www.YSxindianyi.app.event.UpdateMyListEvent
import www.YSxindianyi.app.model.bean.OperationResponse
import www.YSxindianyi.app.network.stateCallback.UpdateUiState
import www.YSxindianyi.app.ui.fragment.my.widget.CustomDatePicker
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.CommonUtils
import www.YSxindianyi.app.utils.GlideEngine
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestCommonViewModel
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 *-@Description:
 *添加手术历史
 */
class AddOprationFragment:BaseFragment<BaseViewModel, FragmentAddOprationBinding>() {

    private val requestMyViewModel: RequestMyViewModel by viewModels()
    private val requestCommonViewModel: RequestCommonViewModel by viewModels()

    private var param1: String? = null
    private var param2: String? = null
    private var photoUrl: String? = null
    /**
     * Read from the "data" argument in onCreate. When it is non-null, initView switches to detail
     * mode, where editing, photo picking and saving are all hidden or disabled.
     */
    private var operationResponse: OperationResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            operationResponse = it.getParcelable("data")
        }
    }


    override fun createObserver() {
        super.createObserver()
        //图片上传结果回调
        requestCommonViewModel.uploadStateCode.observe(
            viewLifecycleOwner,
            Observer<UpdateUiState<Any>>(){
                // Runs on both success and failure, so the spinner started by showLoading in the
                // picker callback is always closed.
                dismissLoading()
                if (it.isSuccess) {
                    // Once an image is uploaded, the add tile is hidden and the picture shows in
                    // ivImg. photoUrl holds the value that save will send.
                    binding.llAddPhoto.visibility=View.GONE
                    photoUrl=it.data.toString()
                    GlideEngine.createGlideEngine().loadImage(context,photoUrl, binding.ivImg)
                } else ToastUtil.showToast(it.errorMsg)
            }
        )

        requestMyViewModel.operationAddStateCode.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess){
               // The event is posted before leaving so the list screen can reload and show the new
               // record.
               mBus.post(UpdateMyListEvent())
                nav().navigateUp()
            }else{
                ToastUtil.showToast(it.errorMsg)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(requireActivity()).transparentBar().statusBarDarkFont(true).init()
        binding.llToolBar.setContent("添加手术史")
        initClick()
        operationResponse?.let {
            // This overrides the add-mode title set just above, so detail mode shows its own
            // heading.
            binding.llToolBar.setContent("手术史详情")
            binding.etName.setText(it.surgeryName)
            binding.tvSave.visibility=View.GONE
            binding.etName.isEnabled=false
            binding.llAddPhoto.visibility=View.GONE
            binding.tvTime.isEnabled=false
            // surgeryTime is in seconds. The 1000L makes the product a Long, so 1600000000 s
            // becomes 1600000000000 ms without Int overflow. It is formatted with the same pattern
            // that save parses.
            binding.tvTime.text=TimeUtils.millis2String(it.surgeryTime*1000L,"yyyy.MM.dd")
            // With no stored photo, the whole report row is hidden instead of showing an empty
            // image.
            if (it.photoUrl.isNullOrEmpty()){
                binding.tvReport.visibility=View.GONE
            }else{
                GlideEngine.createGlideEngine().loadImage(context,operationResponse!!.photoUrl, binding.ivImg)
            }

        }

    }

    private fun initClick(){
        binding.llToolBar.setIvLeftClickListener {
            nav().navigateUp()
        }
        //对名称进行禁用特殊符号处理
        binding.etName.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            var str:String?= null
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                 // Filters the whole field through stringFilter3 on each change. setText fires
                 // this listener again, but on that second pass the text already equals its
                 // filtered form, so the comparison stops the loop. The cursor is moved to the end
                 // because setText resets it.
                 str = binding.etName.text.toString()
                 str= CommonUtils.stringFilter3(str!!)
                if(str!=binding.etName.text.toString()){
                    binding.etName.setText(str)
                    binding.etName.setSelection(str!!.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.tvSave.setOnClickListener {
            val name = binding.etName.text.toString()
            // The name is checked before the time, so only the first missing field is reported.
            if (name.isEmpty()){
                ToastUtil.showToast("请输入手术名称！")
                return@setOnClickListener
            }
            val time = binding.tvTime.text.toString()
            if (time.isEmpty()){
                ToastUtil.showToast("请选择手术时间！")
                return@setOnClickListener
            }
            requestMyViewModel.addOperation(hashMapOf<String, Any>().also {
                // The date text is parsed back with the same "yyyy.MM.dd" pattern the picker
                // writes. Dividing by 1000 gives seconds, matching how detail mode reads
                // surgeryTime. For example, "2021.03.07" becomes local midnight of that day in
                // seconds.
                it["surgeryTime"]= TimeUtils.string2Millis(binding.tvTime.text.toString(),"yyyy.MM.dd")/1000
                it["surgeryName"]= binding.etName.text.toString()
                // photoUrl and uuid are added only when present, so the request leaves those keys
                // out instead of sending null.
                if (photoUrl!=null) it["photoUrl"]= photoUrl as String
                CacheUtil.getUuid()?.let { uuid -> it["uuid"]= uuid }
            })
        }

        binding.llAddPhoto.setOnClickListener {
            // Opens the gallery for a single image. The result arrives asynchronously in onResult,
            // and an upload starts only when exactly one item comes back.
            PictureSelector.create(this@AddOprationFragment)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        //返回的是结果集
                        if (result != null) {
                            if (result.size==1){
                                var fileNew:File?=null
                                if (result[0]?.path!!.contains("content://")){
                                    fileNew = File(result[0]?.realPath)
                                }else{
                                    fileNew = File(result[0]?.path)
                                }
                                showLoading("图片上传中...")
                                requestCommonViewModel.upload(fileNew)
                            }
                        }
                    }

                    override fun onCancel() {}
                })
        }

        binding.tvTime.setOnClickListener {
            setTime(binding.tvTime,binding.tvTime.text.toString())
        }
    }

    /**
     * @param textview 设置时间到哪个tv
     * @param data 原时间
     */
     private fun setTime(textview: TextView, data: String){
        val customDatePicker = CustomDatePicker(requireActivity(), 1)
        // An empty field defaults the picker to today. Calendar.MONTH is 0-based, hence the +1.
        if (data.isEmpty()){
            val instance = Calendar.getInstance()
            customDatePicker.setDefaultValue(instance.get(Calendar.YEAR) , instance.get(Calendar.MONTH)+1,instance.get(Calendar.DATE))
        }else{
            val sim = SimpleDateFormat("yyyy.MM.dd")
            val parse = sim.parse(data)
            // Date.year counts from 1900 and Date.month is 0-based
            customDatePicker.setDefaultValue(parse.year + 1900 , parse.month + 1,parse.date)
        }
        customDatePicker.setOnDatePickedListener { year, month, day ->
             val yearStr = year.toString()
             val monthStr = month.toString()
             val dayStr = day.toString()
             // Month and day are zero-padded so the text matches "yyyy.MM.dd", which save and this
             // method parse again. For example, year 2021, month 3, day 7 gives "2021.03.07".
             val timeStr =
                 "$yearStr." + (if (month < 10) "0$monthStr" else monthStr) +
                         "." + (if (day < 10) "0$dayStr" else dayStr)
             textview.text=timeStr
         }
         customDatePicker.wheelLayout.setResetWhenLinkage(false)
         customDatePicker.show()
    }


    /**
     * Only param1 and param2 are set here and never "data", so a fragment built this way always
     * opens in add mode.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AddOprationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

}
