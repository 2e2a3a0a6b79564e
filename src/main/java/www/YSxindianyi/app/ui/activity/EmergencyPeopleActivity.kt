/*
 * Screen for adding an emergency contact. The shared form function checks the name and phone, then
 * passes a field map to the view model's addEmergency, and the result comes back through
 * emergencyStateCode. On success the activity sets a cached flag and restarts the task at
 * GuidContactActivity; on failure it shows the error message in a toast. The add action is passed
 * in as a lambda, so another screen can reuse the form with its own request.
 */
package www.YSxindianyi.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.RegexUtils
import com.gyf.immersionbar.ImmersionBar
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import www.YSxindianyi.app.base.BaseActivity
import www.YSxindianyi.app.databinding.FragmentAddEmergencyBinding
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.CommonUtils
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel

/**
 * @description 添加紧急联系人页面
 */

class EmergencyPeopleActivity : BaseActivity<BaseViewModel, FragmentAddEmergencyBinding>() {
    override fun initActionBar() {
        //初始化沉浸式
        ImmersionBar
                .with(this)
                .transparentBar()          //透明状态栏和导航栏
                .statusBarDarkFont(false)   //状态栏使用浅色字体
                .init()
    }

    /**
     * This view model is scoped to the activity; its emergencyStateCode LiveData carries the
     * result of the addEmergency calls made from the form.
     */
    private val requestMyViewModel by viewModels<RequestMyViewModel>()

    override fun createObserver() {
        super.createObserver()
        requestMyViewModel.emergencyStateCode.observe(this, Observer {
            if(it.isSuccess){
                // Records in the cache that a contact has been added before this screen is left.
                CacheUtil.setEmerFlag("1")
                // NEW_TASK together with CLEAR_TASK drops the whole back stack, so pressing back
                // on the next screen does not return here.
                var intent = Intent(this, GuidContactActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            }else{
                ToastUtil.showToast(it.errorMsg)
            }
        })

    }

    /**
     * The lambda sends the checked map to the view model; the reply is handled by the observer set
     * up in createObserver.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //点击事件 添加
        initAddEmergencyForm(binding) { requestMyViewModel.addEmergency(it) }
        //点击事件 左箭头
        binding.ivLeft.setOnClickListener {
                finish()
        }
    }
}

/**
 * The add-contact form, shared with AddEmergencyPeopleFragment: the name filter, and the add
 * button, which checks both fields and hands them to add.
 */
fun initAddEmergencyForm(binding: FragmentAddEmergencyBinding, add: (HashMap<String, Any>) -> Unit) {
        // Checks run in order and stop at the first failure with a toast: empty name, name shorter
        // than 2 characters, empty phone, then a phone that fails isMobileExact. For example, the
        // name "A" passes the first check and stops at the second.
        binding.tvAdd.setOnClickListener {
            if(binding.etName.text.toString().isEmpty()){
                ToastUtil.showToast("请输入紧急联系人姓名！")
                return@setOnClickListener
            }
            if(binding.etName.text.length<2){
                ToastUtil.showToast("姓名至少2位字符！")
                return@setOnClickListener
            }
            if(binding.etPhone.text.toString().isEmpty()){
                ToastUtil.showToast("请输入紧急联系人手机号！")
                return@setOnClickListener
            }
            if (!RegexUtils.isMobileExact(binding.etPhone.text.toString())) {
                ToastUtil.showToast("请输入正确的手机号！")
                return@setOnClickListener
            }
            val map = HashMap<String, Any>()
            map.put("name",binding.etName.text.toString())
            map.put("phone",binding.etPhone.text.toString())
            // uuid is added only when the cache holds one; otherwise the map carries just name and
            // phone.
            CacheUtil.uuid?.let { it1 -> map.put("uuid", it1) }
            add(map)
        }
        binding.etName.addTextChangedListener(object :TextWatcher{
            var str: String? = null
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Filtering runs on every change. The setText below fires this watcher again, and that
            // loop ends once the filter returns the text unchanged.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val userName = binding.etName.getText().toString()
                //过滤非法字符
                str = CommonUtils.stringFilter3(userName)

                if (userName != str) {
                    //如果是非法的输入，设置为删除该非法输入
                    binding.etName.setText(str)
                    // Puts the cursor after the filtered text, so typing continues at the end.
                    binding.etName.setSelection(str!!.length) //设置EditText光标位置 为文本末端
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
}
