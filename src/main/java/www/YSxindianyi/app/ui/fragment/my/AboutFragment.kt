package www.YSxindianyi.app.ui.fragment.my

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import me.hgj.jetpackmvvm.ext.nav
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentAboutBinding
import www.YSxindianyi.app.model.bean.VersionInfo
import www.YSxindianyi.app.network.stateCallback.UpdateUiState
import www.YSxindianyi.app.ui.activity.WebActivity
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel
import www.YSxindianyi.myapplication.ui.notifications.MyViewModel

class AboutFragment : BaseFragment<MyViewModel, FragmentAboutBinding>() {
    private val requestMyViewModel: RequestMyViewModel by viewModels()

    /**
     * Stays null until the observer receives a successful response with data; until then tapping
     * tvSave does nothing.
     */
    private var versionInfo: VersionInfo? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.llToolBar.setContent("关于")
        binding.tvVersion.setText("V.1.0.3")
        val app_name = resources.getString(R.string.app_name)
        binding.tvPrivate.setText(app_name + "  版权所有\n${app_name} © 2023 Powered by ${app_name}")
        // 检查更新
        requestMyViewModel.updateVersion()
        binding.llToolBar.setIvLeftClickListener {
            nav().navigateUp()
        }
        binding.tvSave.setOnClickListener {
            // Inside apply, url and content refer to this VersionInfo's fields; a null or empty
            // url only shows a toast instead of starting a download.
            versionInfo?.apply {
                if (url.isNullOrEmpty()) {
                    ToastUtil.showToast("下载链接为空！")
                } else {
                    // Starts the library's download-only flow, showing the server-supplied content
                    // as the dialog text.
                    AllenVersionChecker
                        .getInstance()
                        .downloadOnly(
                            UIData.create()
                                .setDownloadUrl(url)
                                .setTitle("版本更新")
                                .setContent(content)
                        )
                        .executeMission(this@AboutFragment.context)
                }
            }
        }
        binding.llUserManual.setOnClickListener {
            val intent = Intent(requireContext(), WebActivity::class.java)
            intent.putExtra(
                "title",
                "用户操作手册"
            )
            intent.putExtra(
                "url",
                "https://app.example/clothesh5/manual/operating"
            )
            startActivity(intent)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched after that.
        requestMyViewModel.versionUpdateStateCode.observe(viewLifecycleOwner, Observer { state ->
            if (state.isSuccess) {
                // A successful response without data is treated as "already up to date": the dot
                // and update button are hidden.
                if (state.data == null) {
                    binding.ivPot.visibility = View.GONE
                    binding.tvSave.visibility = View.GONE
                    binding.tvVersionNew.setText("已是最新版本")
                } else {
                    versionInfo = state.data!!
                    binding.ivPot.visibility = View.VISIBLE
                    binding.tvSave.visibility = View.VISIBLE
                    // For example, a versionNum of 1.0.4 is shown as "V.1.0.4".
                    binding.tvVersionNew.setText("V.${state.data!!.versionNum}")
                }
            } else {
                // On failure only the error toast appears; visibility and text stay as they were.
                ToastUtil.showToast(state.errorMsg)
            }
        })
    }
}
