/*
 * Shows the check-in calendar and the weekly task lists, and lets the user check in for today and
 * claim task rewards. When a uuid is cached, initView sets up three adapters and requests today's
 * calendar, the current week's tasks and the weekly task list from RequestHealthViewModel.
 * Observers registered in createObserver fill the adapters and refresh lists after each action.
 * Tapping today's unsigned cell calls signDay, and reward claims arrive as GetMoneyEvent or
 * GetReMoneyEvent on mBus, which the adapters receive when built. Helper methods also turn a
 * Base64 asset of twelve-lead samples into twelve comma-separated text files.
 */
package www.YSxindianyi.app.ui.fragment.health

import android.os.Bundle
import android.os.Environment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.squareup.otto.Subscribe
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import me.hgj.jetpackmvvm.ext.nav
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentSignBinding
import www.YSxindianyi.app.event.GetMoneyEvent
import www.YSxindianyi.app.event.GetReMoneyEvent
import www.YSxindianyi.app.event.UpdateScoreEvent
import www.YSxindianyi.app.model.bean.SignCalendarWeekResponse
import www.YSxindianyi.app.ui.adapter.SignCalendarAdapter
import www.YSxindianyi.app.ui.adapter.SignWeekAdapter
import www.YSxindianyi.app.ui.adapter.SignWeekDownAdapter
import www.YSxindianyi.app.utils.Base64Util
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.HexUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestHealthViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 *打卡日历
 *
 */

class SignCalendarFragment :
    BaseFragment<BaseViewModel, FragmentSignBinding>() {
    /**
     * Scoped to this fragment, so its state lasts as long as the fragment, and each new view's
     * observers attach to the same instance.
     */
    private val requestHealthViewModel by viewModels<RequestHealthViewModel>()

    /**
     * Assigned in initAdapter, which initView calls before it sends the requests whose results the
     * observers write into these adapters.
     */
    private lateinit var signWeekListAdapter: SignWeekDownAdapter
    private lateinit var signWeekCurrentAdapter: SignWeekAdapter

    private val signCalendarAdapter = SignCalendarAdapter()
    /**
     * Set to the tapped cell's position when a check-in request is sent; it is -1 before any.
     */
    private var signPosition = -1
    private var param1: String? = null
    private var param2: String? = null

    companion object {

        /**
         * Packs both values into the argument Bundle, and onCreate reads them back under the same
         * keys.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SignCalendarFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    /**
     * Each observer reacts to one request's state. On success it updates an adapter or starts
     * follow-up requests; otherwise it shows the error message in a toast. Observers are tied to
     * viewLifecycleOwner, so updates stop when the view is destroyed.
     */
    override fun createObserver() {
        super.createObserver()
        requestHealthViewModel.sighOneListState.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess){
                // A null payload on success leaves the calendar and the day counter untouched.
                val data = it.data
                data?.let { data1 ->
                    signCalendarAdapter.items = data.signInDetailList
                    // Today's status and the streak length go to the adapter before the full
                    // redraw, so the cells bind with them.
                    signCalendarAdapter.setTotodaySignStatus(data.todaySignStatus,data.continuiteDay)
                    signCalendarAdapter.notifyDataSetChanged()
                    binding.tvDay.text = "${data1.continuiteDay}"
                }
            }else{
                ToastUtil.showToast(it.errorMsg)
            }
        })
        //每周一次的任务集合
        requestHealthViewModel.signWeekListState.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess){
                val data = it.listData as List<SignCalendarWeekResponse>
                signWeekListAdapter.items = data
                signWeekListAdapter.notifyDataSetChanged()
            }else{
                ToastUtil.showToast(it.errMessage)
            }
        })
        //本周任务（每周重复）
        requestHealthViewModel.signWeekCurrentState.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess){
                val data = it.listData as List<SignCalendarWeekResponse>
                signWeekCurrentAdapter.items = data
                signWeekCurrentAdapter.notifyDataSetChanged()
                // The current-week list also drives the title text built in setWeekTitle.
                setWeekTitle(it.listData)
            }else{
                ToastUtil.showToast(it.errMessage)
            }
        })
        //签到任务回调
        requestHealthViewModel.signState.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess){
                // After a check-in, reloads the calendar so today's cell shows its new status, and
                // posts UpdateScoreEvent on mBus for other subscribers. Without a cached uuid only
                // the event is posted.
                val uuid = CacheUtil.getUuid()
                uuid?.let { it1 -> requestHealthViewModel.getSignOneListList(it1) }
                mBus.post(UpdateScoreEvent())
            }else{
                ToastUtil.showToast(it.errorMsg)
            }
        })
        //单个签到任务奖励领取
        requestHealthViewModel.getScoreState.observe(viewLifecycleOwner, Observer {
            // A single reward claim reloads only the weekly list.
            if (it.isSuccess){
                mBus.post(UpdateScoreEvent())
                val uuid = CacheUtil.getUuid()
                uuid?.let {
                    //每周任务集合刷新
                    requestHealthViewModel.getSignWeekList(it)
                }
            }else{
                ToastUtil.showToast(it.errorMsg)
            }
        })
        //本周任务领取奖励
        requestHealthViewModel.getCurrentScoreState.observe(viewLifecycleOwner, Observer {
            // Claiming a current-week reward reloads both the weekly list and the current-week
            // list.
            if (it.isSuccess){
                mBus.post(UpdateScoreEvent())
                val uuid = CacheUtil.getUuid()
                uuid?.let {
                    //每周任务集合刷新
                    requestHealthViewModel.getSignWeekList(it)
                    //本周任务刷新
                    requestHealthViewModel.getSignWeekCurrent(it)
                }
            }else{
                ToastUtil.showToast(it.errorMsg)
            }
        })
    }

    /**
     * The adapters are set up before the requests so that results find them. With no cached uuid
     * nothing is requested and the lists stay empty.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setContent("打卡日历")
        initAdapter()
        initClick()

        val uuid = CacheUtil.getUuid()
        uuid?.let {
            requestHealthViewModel.getSignOneListList(it)
            requestHealthViewModel.getSignWeekCurrent(it)
            requestHealthViewModel.getSignWeekList(it)
        }
    }

    private fun initClick() {
        binding.toolbar.setIvLeftClickListener {
            nav().navigateUp()
        }
    }

    private fun initAdapter() {
        // Starts from an empty list so the adapter holds items before any data arrives. A click
        // acts only on the cell whose name is 今天 and whose signStatus is 0, so past days and an
        // already-signed today do nothing.
        signCalendarAdapter.submitList(ArrayList())
        signCalendarAdapter.setOnItemClickListener { _, _, position ->
            if (signCalendarAdapter.items[position].name == "今天"){
                if (signCalendarAdapter.items[position].signStatus == 0){
                    signPosition = position
                    val uuid = CacheUtil.getUuid()
                    uuid?.let {
                        requestHealthViewModel.signDay(it)
                    }
                }
            }
        }
        binding.rv.apply {
            // Seven columns, laid out as a vertical staggered grid.
            layoutManager = StaggeredGridLayoutManager(7, OrientationHelper.VERTICAL)
            setHasFixedSize(true)
            adapter = signCalendarAdapter
        }

        // The adapter gets the bus so that its buttons can post the reward events handled below.
        signWeekListAdapter = SignWeekDownAdapter(mBus)
        signWeekListAdapter.submitList(ArrayList())
        binding.rvWeekList.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = signWeekListAdapter
        }

        signWeekCurrentAdapter = SignWeekAdapter(mBus)
        signWeekCurrentAdapter.submitList(ArrayList())
        binding.rvWeekCurrent.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = signWeekCurrentAdapter
        }
    }

    /**
     * Scans the current-week list for types 1, 2 and 3 and puts each one's totalCount into the
     * title. A later item of the same type overwrites an earlier one, other types are ignored, and
     * a missing type shows 0. Example: [type 1 total 5, type 3 total 2] gives counts 5, 0 and 2.
     * An empty list leaves the previous title in place.
     */
    private fun setWeekTitle(list: List<SignCalendarWeekResponse>) {
        if (list.isNullOrEmpty()){
            return
        }
        var dayCount = 0
        var sportCount = 0
        var sleepCount = 0
        for (i in list.indices) {
            if (list[i].type == 1){
                dayCount = list[i].totalCount
            }else if(list[i].type == 2){
                sportCount = list[i].totalCount
            }else if (list[i].type == 3){
                sleepCount = list[i].totalCount
            }
        }
        binding.tvWeekTitle.text = "每周任务：日常筛查模式${dayCount}次，运动筛查模式${sportCount}次，睡眠筛查${sleepCount}次。"
    }

    @Subscribe
    fun onGetMoneyEvent(event: GetMoneyEvent) {
        // The event comes on mBus, which both adapters hold; its id and score are forwarded to
        // getMoney.
        event.id.let { requestHealthViewModel.getMoney(it, event.score) }
    }

    @Subscribe
    fun onGetReMoneyEvent(event: GetReMoneyEvent) {
        // Forwards id, score and status to getWeekMoney for a current-week reward.
        requestHealthViewModel.getWeekMoney(event.id, event.score,event.status)
    }

    /**
     * Reads an asset as UTF-8 and joins its lines with no separator, so line breaks are dropped.
     * Any failure, including a null name, prints the stack trace and returns an empty string. use
     * closes the reader.
     */
    fun getFromAssets(fileName:String?):String { //获得Assets目录下txt文件中的String字符串
        try {
            val inputReader =  InputStreamReader(getResources().getAssets().open(fileName!!), StandardCharsets.UTF_8);
            val bufReader =  BufferedReader(inputReader);
            var line :String? = "";
            var Result : String = "";
            bufReader.use {
                while((bufReader.readLine().also { line = it }) != null)
                    Result += line;
            }
            return Result;
        } catch ( e:Exception) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Decodes the Base64 text of heartTest.txt, hex-encodes the bytes, and cuts the hex into
     * 48-character frames of twelve 4-character samples. Only when there are more than 2500 frames
     * are the first 2500 converted with getPoint and each lead's values written to its own file,
     * each value followed by a comma. With 2500 frames or fewer, nothing is written.
     */
    fun writeData() {
        val str = HexUtil.encodeHexStr(Base64Util.decode(getFromAssets("heartTest.txt")))

        val dataList = arrayListOf<String>()
        // Steps in whole frames, so a trailing partial frame is dropped, and a string shorter than
        // 48 gives an empty range. Example: 100 characters give frames at 0 and 48, and the last 4
        // characters are left out.
        for (i in 0..str.length-48 step 48) {
            val substring = str.substring(i, i + 48)
            dataList.add(substring)
        }

        val heart1 = StringBuffer()
        val heart2 = StringBuffer()
        val heart3 = StringBuffer()
        val heart4 = StringBuffer()
        val heart5 = StringBuffer()
        val heart6 = StringBuffer()
        val heart7 = StringBuffer()
        val heart8 = StringBuffer()
        val heart9 = StringBuffer()
        val heart10 = StringBuffer()
        val heart11 = StringBuffer()
        val heart12 = StringBuffer()

        if (dataList.size > 2500){
            for (i in 0..2499) {
                // Sample k of a frame occupies characters 4(k-1) to 4k, so lead 1 is 0..4 and lead
                // 12 is 44..48.
                val substring1 = dataList[i].substring(0, 4)
                heart1.append("${getPoint(substring1)}" + ",")
                val substring2 = dataList[i].substring(4, 8)
                heart2.append("${getPoint(substring2)}" + ",")
                val substring3 = dataList[i].substring(8, 12)
                heart3.append("${getPoint(substring3)}" + ",")
                val substring4 = dataList[i].substring(12, 16)
                heart4.append("${getPoint(substring4)}" + ",")
                val substring5 = dataList[i].substring(16, 20)
                heart5.append("${getPoint(substring5)}" + ",")
                val substring6 = dataList[i].substring(20, 24)
                heart6.append("${getPoint(substring6)}" + ",")
                val substring7 = dataList[i].substring(24, 28)
                heart7.append("${getPoint(substring7)}" + ",")
                val substring8 = dataList[i].substring(28, 32)
                heart8.append("${getPoint(substring8)}" + ",")
                val substring9 = dataList[i].substring(32, 36)
                heart9.append("${getPoint(substring9)}" + ",")
                val substring10 = dataList[i].substring(36, 40)
                heart10.append("${getPoint(substring10)}" + ",")
                val substring11 = dataList[i].substring(40, 44)
                heart11.append("${getPoint(substring11)}" + ",")
                val substring12 = dataList[i].substring(44, 48)
                heart12.append("${getPoint(substring12)}" + ",")
            }

            // Lead n goes to the file whose name carries n.
            writeHeartDataFile("${heart1}","xdyPoint110s.txt")
            writeHeartDataFile("${heart2}","xdyPoint210s.txt")
            writeHeartDataFile("${heart3}","xdyPoint310s.txt")
            writeHeartDataFile("${heart4}","xdyPoint410s.txt")
            writeHeartDataFile("${heart5}","xdyPoint510s.txt")
            writeHeartDataFile("${heart6}","xdyPoint610s.txt")
            writeHeartDataFile("${heart7}","xdyPoint710s.txt")
            writeHeartDataFile("${heart8}","xdyPoint810s.txt")
            writeHeartDataFile("${heart9}","xdyPoint910s.txt")
            writeHeartDataFile("${heart10}","xdyPoint1010s.txt")
            writeHeartDataFile("${heart11}","xdyPoint1110s.txt")
            writeHeartDataFile("${heart12}","xdyPoint1210s.txt")
        }

    }


    /**
     * Writes the string's bytes through a 1 KB buffer to a file of that name at the external
     * storage root, replacing any existing file. Errors are printed and swallowed, so a failed
     * write can leave no file or a partial one.
     */
    private fun writeHeartDataFile(heartData: String, fileName: String) {
        var filePath: String? = null
        filePath = Environment.getExternalStorageDirectory().path + File.separator + "/" + fileName
        val `is`: InputStream = ByteArrayInputStream(heartData.toByteArray())
        val file = File(filePath)
        try {
            FileOutputStream(file).use { os ->
            val buff = ByteArray(1024)
            var len=0
            while (`is`.read(buff).also { len= it } != -1) {
                os.write(buff, 0, len)
            }
            `is`.close()
            os.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Swaps the two bytes of a 4-hex-digit sample, reading it as little-endian, and returns the
     * signed 16-bit value. Example: FEFF becomes FFFE, which complemwnt turns into -2; 0A00
     * becomes 000A, which is 10.
     */
    fun getPoint(str:String) : Int{
        val substring = str.substring(2, 4)
        val substring1 = str.substring(0, 2)
        return complemwnt(substring+substring1)
    }

    /**
     * Reads the hex as an unsigned number, pads its binary form to 16 bits and uses the top bit as
     * the sign. With sign 0 the value is returned as is. With sign 1 the bits are inverted and the
     * result is minus that number minus one, which is the two's-complement value. Example: FFFE is
     * 1111111111111110, which inverts to 1, giving -1-1 = -2; 8000 gives -32767-1 = -32768.
     */
    fun complemwnt(str:String?):Int{
        val intt  = Integer.valueOf(str, 16)
        var binaryString = Integer.toBinaryString(intt)

        while (binaryString.length < 16){
            binaryString = "0"+binaryString
        }
        val substring = binaryString.substring(0, 1)

        var sum = 0
        if ("0" == substring){
            sum = binaryString.toInt(2)
        }else{
            val split =
                binaryString.split("".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            val sb = StringBuilder()
            for (s in split) {
                if ("0" == s) {
                    sb.append("1")
                } else {
                    sb.append("0")
                }
            }
            sum = sb.toString().toInt(2)
            sum = 0-sum-1
        }
        return sum
    }


}
