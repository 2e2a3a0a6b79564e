/*
 * Lets the user pick one or more status tags from a fixed list shown in a two-column staggered
 * grid, then passes the picks on. initView fills statusList, hands it to tagAdapter and wires
 * clicks. Tapping a tag flips its select flag. The bottom button joins the field of every selected
 * tag with commas and navigates to the day-checking screen with that string and the time argument.
 * With nothing selected, it only shows a toast.
 */
package www.YSxindianyi.app.ui.fragment.health

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.LogUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentStatusSelectBinding
import www.YSxindianyi.app.model.bean.TagResponse
import www.YSxindianyi.app.ui.adapter.TagAdapter
import www.YSxindianyi.app.utils.ToastUtil

class StatusSelectFragment : BaseFragment<BaseViewModel, FragmentStatusSelectBinding>(){

    companion object {
        /**
         * Stores only the two param keys, so a fragment built here has no "time" argument and
         * onCreate leaves time null.
         */
        fun newInstance(param1: String?, param2: String?) =
            StatusSelectFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }

    private var mParam1: String? = null
    private var mParam2: String? = null


    private val tagAdapter = TagAdapter()
    private val statusList = arrayListOf<TagResponse>()
    private var nowStatus = ""
    private var time: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mParam1 = it.getString(ARG_PARAM1)
            mParam2 = it.getString(ARG_PARAM2)
            time = it.getString("time")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setContent("当前状态")
        initListData()
        initAdapter()
        initClick()
    }

    private fun initListData() {
        // statusList lives as long as the fragment, so this guard stops the eight tags being added
        // twice if initView runs again on the same instance.
        if (statusList.isNotEmpty()) return
        statusList.add(TagResponse(arrayListOf(),"","呼吸困难",0,"",""))
        statusList.add(TagResponse(arrayListOf(),"","胸闷",1,"",""))
        statusList.add(TagResponse(arrayListOf(),"","头晕",2,"",""))
        statusList.add(TagResponse(arrayListOf(),"","疲劳",3,"",""))
        statusList.add(TagResponse(arrayListOf(),"","焦虑",4,"",""))
        statusList.add(TagResponse(arrayListOf(),"","舒适",5,"",""))
        statusList.add(TagResponse(arrayListOf(),"","精神良好",6,"",""))
        statusList.add(TagResponse(arrayListOf(),"","饮食规律",7,"",""))
    }

    private fun initAdapter() {
        tagAdapter.submitList(arrayListOf())
        // Flips the flag on the shared TagResponse objects in place, so the choices stay in
        // statusList and are what the button reads later.
        tagAdapter.setOnItemClickListener { adapter, view, position ->
            tagAdapter.items[position].select = !tagAdapter.items[position].select
            tagAdapter.notifyDataSetChanged() }
        binding.rvStatus.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            setHasFixedSize(true)
            adapter = tagAdapter
        }
        // The adapter's items become statusList itself, so positions follow the order added above,
        // from 0 to 7.
        tagAdapter.items = statusList
        tagAdapter.notifyDataSetChanged()
    }
    private fun initClick(){
        binding.toolbar.setIvLeftClickListener {
            nav().navigateUp()
        }

        binding.tvButton.setOnClickListener {
            // Reset on each press so that a second tap does not add to the previous result.
            nowStatus = ""
        for (data in tagAdapter.items){
                if (data.select){
                    nowStatus += data.field +","
                }
            }
            // Empty only when no tag is selected, because every selected tag adds at least a
            // comma.
            if (nowStatus.isEmpty()){
                ToastUtil.showToast("请选择当前状态")
            }else{
                // drop the trailing comma
                nowStatus = nowStatus.substring(0,nowStatus.length-1)
                LogUtils.e("当前状态=$nowStatus")
                // For selected tags with fields a and c, the loop builds "a,c," and the trim
                // leaves "a,c", which is sent together with time (possibly null).
                nav().navigateAction(R.id.action_statusSelectFragment_to_dayCheckingFragment,bundleOf("time" to time,"status" to nowStatus))
            }

        }
    }
}
