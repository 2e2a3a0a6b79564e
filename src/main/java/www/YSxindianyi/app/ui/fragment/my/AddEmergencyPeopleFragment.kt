/*
 * Hands the form's data to RequestMyViewModel.addEmergency through the shared initAddEmergencyForm
 * setup, then waits on emergencyStateCode for the outcome. Success broadcasts UpdateMyListEvent on
 * mBus and pops back, while failure stays on the form and shows the returned message.
 */
package www.YSxindianyi.app.ui.fragment.my

import android.os.Bundle
import androidx.fragment.app.viewModels
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentAddEmergencyBinding
import www.YSxindianyi.app.event.UpdateMyListEvent
import www.YSxindianyi.app.ui.activity.initAddEmergencyForm
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel

/**
 * The add-contact form of EmergencyPeopleActivity, opened from the emergency contact list (the
 * navigation destination addEmergencyPeopleFragment): once saved, the list reloads and this
 * screen closes.
 */
class AddEmergencyPeopleFragment : BaseFragment<BaseViewModel, FragmentAddEmergencyBinding>() {

    /**
     * Scoped to this fragment, so emergencyStateCode carries only the results of requests made
     * from here.
     */
    private val requestMyViewModel: RequestMyViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        initAddEmergencyForm(binding) { requestMyViewModel.addEmergency(it) }
        binding.ivLeft.setOnClickListener {
            nav().navigateUp()
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Observed with viewLifecycleOwner, so the observer is removed together with the view
        // rather than the fragment.
        requestMyViewModel.emergencyStateCode.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                // Posted before leaving, so the list screen can reload its contacts.
                mBus.post(UpdateMyListEvent())
                nav().navigateUp()
            } else {
                ToastUtil.showToast(it.errorMsg)
            }
        }
    }
}
