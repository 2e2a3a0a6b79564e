/*
 * A bottom-styled list of scan results. addData appends to data and hands the adapter a copy, and
 * a row tap reports its position, which indexes data, to onSelect. The binding is created with the
 * dialog object, so addData can fill the list before the dialog is shown or while it is open.
 */
package www.YSxindianyi.app.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import www.YSxindianyi.app.R
import www.YSxindianyi.app.databinding.DialogBledeviceSelectBinding
import www.YSxindianyi.app.model.bean.EquipmentResponse
import www.YSxindianyi.app.ui.adapter.BleDeviceAdapter

/**
 * The recorders found by a scan; tapping one reports its position in data.
 */
class BleDeviceSelectDialog(context: Context?) : BaseSelectDialog<Int>(context!!, R.style.BottomPopStyle) {
    private val binding = DialogBledeviceSelectBinding.inflate(LayoutInflater.from(context))
    private val adapter = BleDeviceAdapter()
    /**
     * This class only ever appends to data, so calling addData twice with the same list shows each
     * device twice.
     */
    val data = ArrayList<EquipmentResponse>()

    /** Copies the list in, since the scan clears its own list afterwards. */
    fun addData(list: ArrayList<EquipmentResponse>) {
        data.addAll(list)
        // The adapter gets a new ArrayList holding the current entries, not data itself.
        adapter.submitList(ArrayList(data))
        adapter.notifyDataSetChanged()
        // If the list is still empty after the append, the no-device text shows instead of the
        // title.
        binding.tvText.setText(if (data.isEmpty()) R.string.select_device_none else R.string.select_device_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(binding)
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.adapter = adapter
        adapter.setOnItemClickListener(object : BleDeviceAdapter.OnItemClickListener {
            override fun itemClick(view: View, position: Int) {
                // The dialog stays open after a pick; in this class only llNo closes it.
                onSelect?.invoke(position)
            }
        })
        binding.llNo.setOnClickListener { dismiss() }
    }
}
