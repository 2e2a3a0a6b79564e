/*
 * Shows a two-level tag list loaded through RequestLoginViewModel, lets the user select child
 * tags, and submits the selections. initView sets up the adapter and the button, then requests all
 * tags. createObserver fills the adapter when that request succeeds, and opens
 * EmergencyPeopleActivity once addTag succeeds. Each TagSelectEvent triggers a recount of the
 * selected tags, which is written into the title against TAG_MAX_SELECT.
 */
package www.YSxindianyi.app.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.squareup.otto.Subscribe
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import www.YSxindianyi.app.base.BaseActivity
import www.YSxindianyi.app.databinding.ActivityTagBinding
import www.YSxindianyi.app.event.TagSelectEvent
import www.YSxindianyi.app.model.bean.TagResponse
import www.YSxindianyi.app.ui.adapter.TagOneAdapter
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestLoginViewModel

class TagActivity : BaseActivity<BaseViewModel, ActivityTagBinding>() {

    private val tagOneAdapter = TagOneAdapter()

    companion object {
        const val TAG_MAX_SELECT = 7

        // Kept in the companion, so the count outlives this instance and other code can read it.
        // In this class only onTagSelectEvent writes it.
        var selectedTagNum = 0
    }

    private val requestLoginViewModel: RequestLoginViewModel by viewModels()

    override fun initActionBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAdapter()
        initClick()

        // The result comes back through allTagState, which is observed in createObserver.
        requestLoginViewModel.getAllTagList()
    }

    override fun createObserver() {
        super.createObserver()
        requestLoginViewModel.allTagState.observe(this@TagActivity) { resultState ->
            if (resultState.isSuccess) {
                val data: List<TagResponse>? = resultState.listData
                if (data != null) {
                    // Replaces the adapter's whole list. Null data leaves the current list in
                    // place, which at first is the empty list from initAdapter.
                    tagOneAdapter.items = data
                    tagOneAdapter.notifyDataSetChanged()
                }
            } else {
                ToastUtil.showToast(resultState.errMessage)
            }
        }
        requestLoginViewModel.addTagState.observe(this@TagActivity) { resultState ->
            if (resultState.isSuccess) {
                startActivity(Intent(this, EmergencyPeopleActivity::class.java))
            } else {
                ToastUtil.showToast(resultState.errorMsg)
            }
        }
    }

    private fun initClick() {
        binding.tvButton.setOnClickListener {
            // Validation pass. Only groups whose field contains "人群" are required. The first such
            // group with no selected child shows a toast and returns from the listener, so addTag
            // is never called.
            for (item in tagOneAdapter.items) {
                if (item.field.contains("人群")) {
                    var isSelect = false
                    for (child in item.children) {
                        if (child.select) {
                            isSelect = true
                        }
                    }
                    if (!isSelect) {
                        ToastUtil.showToast(item.field + "必须选择一个！")
                        return@setOnClickListener
                    }
                }
            }
            var action: String? = null
            var disease: String? = null
            var operation: String? = null
            var person = ""
            // Build pass. For a "人群" group, each selected child overwrites person, so the last one
            // wins. The other groups collect every selected child.
            for (item in tagOneAdapter.items) {
                if (item.field.contains("人群")) {
                    for (child in item.children) {
                        if (child.select) {
                            person = child.field
                        }
                    }
                }
                if (item.field.contains("手术")) {
                    for (child in item.children) {
                        // Children whose field contains "无以上" are skipped, so choosing only that
                        // child leaves operation null. For example, selecting "A", "无以上" and "B"
                        // gives "A,B".
                        if (child.select && !child.field.contains("无以上")) {
                            if(operation.isNullOrEmpty()){
                                operation = child.field
                            }else{
                                operation += "," + child.field
                            }
                        }
                    }
                }
                if (item.field.contains("疾病")) {
                    for (child in item.children) {
                        if (child.select && !child.field.contains("无以上")) {
                            if(disease.isNullOrEmpty()){
                                disease = child.field
                            }else{
                                disease += "," + child.field
                            }
                        }
                    }
                }
                if (item.field.contains("行为")) {
                    for (child in item.children) {
                        if (child.select && !child.field.contains("无以上")) {
                            if(action.isNullOrEmpty()){
                                action = child.field
                            }else{
                                action += "," + child.field
                            }
                        }
                    }
                }
            }

            // action, disease and operation stay null when their group has no counted selection.
            // person is "" when no "人群" group matched.
            val hashMap = hashMapOf(
                "action" to action,
                "disease" to disease,
                "operation" to operation,
                "person" to person,
            )
            // The uuid key is added only when CacheUtil returns a non-null value.
            CacheUtil.getUuid()?.let {
                hashMap["uuid"] = it
            }

            requestLoginViewModel.addTag(hashMap)
        }
    }

    private fun initAdapter() {
        tagOneAdapter.submitList(arrayListOf())
        tagOneAdapter.setOnItemClickListener { adapter, view, position ->

        }
        binding.rvOne.apply {
            layoutManager = LinearLayoutManager(this@TagActivity)
            setHasFixedSize(true)
            adapter = tagOneAdapter
        }
    }

    @Subscribe
    fun onTagSelectEvent(event: TagSelectEvent) {
        // The count is rebuilt from the adapter items, not from the event. It uses the same "无以上"
        // exclusion as submit. For example, two picks in one group and one in another gives "已选择
        // 3/7".
        var tempCount = 0
        for (item1 in tagOneAdapter.items) {
            for (item2 in item1.children) {
                if (item2.select && !item2.field.contains("无以上")) {
                    tempCount++
                }
            }
        }
        selectedTagNum = tempCount
        binding.tvTitle.text = "已选择 ${selectedTagNum}/${TAG_MAX_SELECT}"
    }
}
