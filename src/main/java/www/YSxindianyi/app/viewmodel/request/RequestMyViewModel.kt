/*
 * Connects screens to server calls for a user's profile, several kinds of user records
 * (operations, medications, diseases, inheritance, leave-hospital, equipment, emergency),
 * messages, help entries, questions and the app version, keeping one LiveData per call. Each
 * public method passes one request function to the request helper and turns the result into a UI
 * state: UpdateUiState for a single result or a write, ListDataUiState for a list. Each LiveData
 * here is assigned by exactly one method, and each call replaces that LiveData's previous value.
 * No method touches another's LiveData, so after an add or delete the matching list keeps its last
 * state until its list method runs again.
 */
package www.YSxindianyi.app.viewmodel.request

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import www.YSxindianyi.app.model.bean.DiseaseResponse
import www.YSxindianyi.app.model.bean.EmergencyResponse
import www.YSxindianyi.app.model.bean.EquipmentResponse
import www.YSxindianyi.app.model.bean.HelpResponse
import www.YSxindianyi.app.model.bean.InheritanceResponse
import www.YSxindianyi.app.model.bean.LeaveHospitalResponse
import www.YSxindianyi.app.model.bean.MedicationResponse
import www.YSxindianyi.app.model.bean.MessageResponse
import www.YSxindianyi.app.model.bean.OperationResponse
import www.YSxindianyi.app.model.bean.UserInfo
import www.YSxindianyi.app.model.bean.VersionInfo
import www.YSxindianyi.app.network.stateCallback.ListDataUiState
import www.YSxindianyi.app.network.stateCallback.UpdateUiState

class RequestMyViewModel : BaseViewModel() {
    /**
     * Set by getUserInfo. On failure data is a fresh UserInfo() rather than null, so a non-null
     * data does not mean a profile was loaded; read isSuccess first.
     */
    var userInfoStateCode  = MutableLiveData<UpdateUiState<UserInfo>>()
    /**
     * Set only by updateUserInfo. A successful update leaves userInfoStateCode unchanged, so a
     * screen that shows that profile must call getUserInfo again to see the change.
     */
    var updateInfoStateCode  = MutableLiveData<UpdateUiState<UserInfo>>()
    /**
     * Set by getOprationList. Writes to these records report through operationAddStateCode and
     * operationDelStateCode instead, and neither of them updates this list.
     */
    var oprationListInfoStateCode  = MutableLiveData<ListDataUiState<OperationResponse>>()
    /**
     * Set by addEmergency. It is the add-result state for emergency records even though its name
     * has no Add in it, unlike the other add states here.
     */
    var emergencyStateCode  = MutableLiveData<UpdateUiState<Any>>()
    /**
     * Set by getEmergencyList, which reads a plain list and not a paged response with records, so
     * it carries no real paging information.
     */
    var emergencyListInfoStateCode  = MutableLiveData<ListDataUiState<EmergencyResponse>>()
    /**
     * Add, delete and update results use UpdateUiState<Any>, so only isSuccess and errorMsg tell
     * the caller anything. On failure data is a bare Any().
     */
    var emergencyDelStateCode  = MutableLiveData<UpdateUiState<Any>>()
    var operationDelStateCode  = MutableLiveData<UpdateUiState<Any>>()
    var operationAddStateCode  = MutableLiveData<UpdateUiState<Any>>()
    /**
     * Set by getMedicationList with paged results. addMedication and delMedication post to their
     * own states and leave this list as it was.
     */
    var medicationListInfoStateCode  = MutableLiveData<ListDataUiState<MedicationResponse>>()
    var medicationAddStateCode  = MutableLiveData<UpdateUiState<Any>>()
    var medicationDelStateCode  = MutableLiveData<UpdateUiState<Any>>()
    var diseaseDelStateCode  = MutableLiveData<UpdateUiState<Any>>()
    var diseaseAddStateCode  = MutableLiveData<UpdateUiState<Any>>()
    /**
     * Set by getDiseaseList, which pages the same way as the inheritance, medication, operation
     * and message lists.
     */
    var diseaseListInfoStateCode  = MutableLiveData<ListDataUiState<DiseaseResponse>>()
    var inheritanceListInfoStateCode  = MutableLiveData<ListDataUiState<InheritanceResponse>>()
    var inheritanceAddStateCode  = MutableLiveData<UpdateUiState<Any>>()
    var inheritanceDelStateCode  = MutableLiveData<UpdateUiState<Any>>()
    var leaveHospitalDelStateCode  = MutableLiveData<UpdateUiState<Any>>()
    /**
     * Holds a single LeaveHospitalResponse (null when none is stored), not a list, unlike the other record types.
     */
    var getLeaveHospitalStateCode  = MutableLiveData<UpdateUiState<LeaveHospitalResponse?>>()
    var addLeaveHospitalStateCode  = MutableLiveData<UpdateUiState<Any>>()
    var equipmentListInfoStateCode  = MutableLiveData<ListDataUiState<EquipmentResponse>>()
    var equipmentDelStateCode  = MutableLiveData<UpdateUiState<Any>>()
    var equipmentAddStateCode  = MutableLiveData<UpdateUiState<Any>>()
    /**
     * Set by addQuestion. Questions have no list or delete state in this class, so this is the
     * only feedback a screen gets for them.
     */
    var questionAddStateCode= MutableLiveData<UpdateUiState<Any>>()
    /**
     * Set by getMsgList. updateMsg and delMsg post to msgUpdateStateCode and msgDelStateCode and
     * do not change this list.
     */
    var msgListInfoStateCode  = MutableLiveData<ListDataUiState<MessageResponse>>()
    var msgDelStateCode  = MutableLiveData<UpdateUiState<Any>>()
    var msgUpdateStateCode  = MutableLiveData<UpdateUiState<Any>>()
    var versionUpdateStateCode  = MutableLiveData<UpdateUiState<VersionInfo>>()
    /**
     * Set by getHelpList. A null response posts null here instead of a list state, so observers
     * must accept null.
     */
    var helpListStateCode  = MutableLiveData<ListDataUiState<HelpResponse>>()




    /**
     * Loads the help entries in one call, with no page or uuid arguments, and posts them as a
     * single refreshed list.
     */
    fun getHelpList() {
        // The first lambda makes the call. The second gets its result and the third gets the error
        // object whose errorMsg is copied into the failure state. The same three-part shape is
        // used by every method below.
        request(
                { helpListRequest() }, //请求体
                {
                    // The response is a plain list that is cast to ArrayList, so isEmpty and
                    // isLastPage are both taken from its size. For example, 0 entries gives both
                    // true and 4 entries gives both false. isRefresh is always true here, and
                    // isFirstEmpty is always false even when the list is empty.
                    helpListStateCode.value = it?.let { it1 ->
                        ListDataUiState(
                                isSuccess = true,
                                isRefresh = true,
                                isEmpty = it1.isEmpty(),
                                isFirstEmpty = false,
                                isLastPage = it.isEmpty(),
                            listData = it as ArrayList<HelpResponse>
                        )
                    }
                },
                {
                    //请求异常
                    helpListStateCode.value = ListDataUiState(
                            isSuccess = false,
                            errMessage = it.errorMsg,
                            isRefresh = false,
                        listData = arrayListOf()
                    )
                }
        )
    }

    /**
     * On failure the state is posted only when errorMsg is non-null. A null errorMsg sets the
     * LiveData to null, so observers must accept null as well as a failure state. A failure
     * carries a default VersionInfo() instead of null, so check isSuccess before trusting data.
     */
    fun updateVersion() {
        // Takes no arguments and does no comparison with the installed version. Success posts the
        // VersionInfo exactly as the server returned it.
        request(
            { updateVersionRequest() }, //请求体
            {
                //请求成功
                versionUpdateStateCode.value =  UpdateUiState(
                    isSuccess = true,
                    data = it
                )
            },
            {
                //请求异常
                versionUpdateStateCode.value = it.errorMsg?.let { it1 ->
                    UpdateUiState(
                        isSuccess = false,
                        data = VersionInfo(),
                        errorMsg = it1,
                    )
                }
            }
        )
    }

    /**
     * The map goes to updateMsgRequest unchanged. A failure with a message posts Any() as data,
     * and one without posts null. msgListInfoStateCode keeps its old content, so a changed message
     * shows only after getMsgList runs again.
     */
    fun updateMsg(map :MutableMap<String,Any>) {
        request(
                { updateMsgRequest(map) }, //请求体
                {
                    //请求成功
                    msgUpdateStateCode.value =  UpdateUiState(
                            isSuccess = true,
                            data = it
                    )
                },
                {
                    //请求异常
                    msgUpdateStateCode.value = it.errorMsg?.let { it1 ->
                        UpdateUiState(
                                isSuccess = false,
                                data = Any(),
                                errorMsg = it1,
                        )
                    }
                }
        )
    }

    /**
     * Every del* method has this shape. The id goes straight into the request, success posts the
     * raw response as data, and a failure with a null errorMsg posts null.
     */
    fun delMsg(id :Int) {
        // The message list is not refreshed after a delete. The deleted item stays in
        // msgListInfoStateCode until getMsgList posts a new page.
        request(
                { delMsgRequest(id) }, //请求体
                {
                    //请求成功
                    msgDelStateCode.value =  UpdateUiState(
                            isSuccess = true,
                            data = it
                    )
                },
                {
                    //请求异常
                    msgDelStateCode.value = it.errorMsg?.let { it1 ->
                        UpdateUiState(
                                isSuccess = false,
                                data = Any(),
                                errorMsg = it1,
                        )
                    }
                }
        )
    }

    /**
     * isRefresh is copied from the response, so only the first page is seen as a refresh.
     * isLastPage follows isEmpty, so only an empty page ends paging. A null response posts null.
     */
    fun getMsgList(pageNo :Int,pageNum :Int,uuid :String) {
        // pageNo, pageNum and uuid reach getMsgListRequest without any check, so the caller must
        // track which page comes next. A failure always sets isRefresh false, so observers cannot
        // tell a failed first page from a failed later page.
        request(
                { getMsgListRequest(pageNo,pageNum,uuid) }, //请求体
                {
                    //请求成功
                    msgListInfoStateCode.value = it?.let { it1 ->
                        ListDataUiState(
                                isSuccess = true,
                                isRefresh = it.isRefresh,
                                isEmpty = it1.isEmpty,
                                isFirstEmpty = false,
                                isLastPage = it1.isEmpty,
                                listData = it1.records
                        )
                    }
                },
                {
                    //请求异常
                    msgListInfoStateCode.value = ListDataUiState(
                            isSuccess = false,
                            errMessage = it.errorMsg,
                            isRefresh = false,
                            listData = arrayListOf()
                    )
                }
        )
    }

    /**
     * The map goes to addQuestionRequest unchanged. A failure with a message posts Any() as data,
     * and one without posts null instead of a state.
     */
    fun addQuestion(map :MutableMap<String,Any>) {
        request(
                { addQuestionRequest(map) }, //请求体
                {
                    //请求成功
                    questionAddStateCode.value =  UpdateUiState(
                            isSuccess = true,
                            data = it
                    )
                },
                {
                    //请求异常
                    questionAddStateCode.value = it.errorMsg?.let { it1 ->
                        UpdateUiState(
                                isSuccess = false,
                                data = Any(),
                                errorMsg = it1,
                        )
                    }
                }
        )
    }

    /**
     * Like the other deletes, this uses a numeric id, while getEquipmentList looks up by uuid.
     * equipmentListInfoStateCode is left as it was.
     */
    fun delEquipment(id :Int) {
        request(
                { delEquipmentRequest(id) }, //请求体
                {
                    //请求成功
                    equipmentDelStateCode.value =  UpdateUiState(
                            isSuccess = true,
                            data = it
                    )
                },
                {
                    //请求异常
                    equipmentDelStateCode.value = it.errorMsg?.let { it1 ->
                        UpdateUiState(
                                isSuccess = false,
                                data = Any(),
                                errorMsg = it1,
                        )
                    }
                }
        )
    }

    /**
     * The map is passed unchanged. Failure posts Any() as data, or null when errorMsg is null.
     */
    fun addEquipment(map :Map<String,Any?>) {
        // This is the only add method whose map is a read-only Map<String, Any?>, so callers may
        // put null values in it. The other add methods take MutableMap<String, Any>.
        request(
                { addEquipmentRequest(map) }, //请求体
                {
                    //请求成功
                    equipmentAddStateCode.value =  UpdateUiState(
                            isSuccess = true,
                            data = it
                    )
                },
                {
                    //请求异常
                    equipmentAddStateCode.value =it.errorMsg?.let { it1 ->
                        UpdateUiState(
                                isSuccess = false,
                                data = Any(),
                                errorMsg = it1,
                        )
                    }
                }
        )
    }

    /**
     * Takes only a uuid and no page numbers, so each success is posted as one page marked as a
     * refresh. isLastPage copies the response's isEmpty flag. For example, a response with records
     * and isEmpty false leaves isLastPage false even though no next page can be asked for through
     * this method.
     */
    fun getEquipmentList(uuid :String) {
        request(
                { getEquipmentListRequest(uuid) }, //请求体
                {
                    //请求成功
                    equipmentListInfoStateCode.value = it?.let { it1 ->
                        ListDataUiState(
                                isSuccess = true,
                                isRefresh = true,
                                isEmpty = it1.isEmpty,
                                isFirstEmpty = false,
                                isLastPage = it1.isEmpty,
                                listData = it1.records
                        )
                    }
                },
                {
                    //请求异常
                    equipmentListInfoStateCode.value = ListDataUiState(
                            isSuccess = false,
                            errMessage = it.errorMsg,
                            isRefresh = false,
                            listData = arrayListOf()
                    )
                }
        )
    }

    /**
     * Success may post null data when no record is stored. A failure with a message posts a
     * default LeaveHospitalResponse() instead of null, so a non-null data does not mean a record
     * exists. Check isSuccess before reading it.
     */
    fun getLeaveHospital(uuid :String) {
        request(
                { getLeaveHospitalRequest(uuid) }, //请求体
                {
                    //请求成功
                    getLeaveHospitalStateCode.value =  UpdateUiState(
                            isSuccess = true,
                            data = it
                    )
                },
                {
                    //请求异常
                    getLeaveHospitalStateCode.value = it.errorMsg?.let { it1 ->
                        UpdateUiState(
                                isSuccess = false,
                                data = LeaveHospitalResponse(),
                                errorMsg = it1,
                        )
                    }
                }
        )
    }

    /**
     * The map is passed unchanged. Failure posts Any() as data, or null when errorMsg is null.
     */
    fun addLeaveHospital(map : MutableMap<String,Any>) {
        // A successful add does not refresh getLeaveHospitalStateCode, so getLeaveHospital must
        // run again to show the saved record.
        request(
                { addLeaveHospitalRequest(map) }, //请求体
                {
                    //请求成功
                    addLeaveHospitalStateCode.value =  UpdateUiState(
                            isSuccess = true,
                            data = it
                    )
                },
                {
                    //请求异常
                    addLeaveHospitalStateCode.value =it.errorMsg?.let { it1 ->
                        UpdateUiState(
                                isSuccess = false,
                                data = Any(),
                                errorMsg = it1,
                        )
                    }
                }
        )
    }

    /**
     * Deletes by numeric id while getLeaveHospital fetches by uuid. getLeaveHospitalStateCode
     * keeps the deleted record until it is fetched again.
     */
    fun delLeaveHospital(id :Int) {
        request(
                { delLeaveHospitalRequest(id) }, //请求体
                {
                    //请求成功
                    leaveHospitalDelStateCode.value =  UpdateUiState(
                            isSuccess = true,
                            data = it
                    )
                },
                {
                    //请求异常
                    leaveHospitalDelStateCode.value = it.errorMsg?.let { it1 ->
                        UpdateUiState(
                                isSuccess = false,
                                data = Any(),
                                errorMsg = it1,
                        )
                    }
                }
        )
    }

    /**
     * Inheritance records deleted here stay in inheritanceListInfoStateCode until
     * getInheritanceList posts a new page.
     */
    fun delInheritance(id :Int) {
        request(
                { delInheritanceRequest(id) }, //请求体
                {
                    //请求成功
                    inheritanceDelStateCode.value =  UpdateUiState(
                            isSuccess = true,
                            data = it
                    )
                },
                {
                    //请求异常
                    inheritanceDelStateCode.value = it.errorMsg?.let { it1 ->
                        UpdateUiState(
                                isSuccess = false,
                                data = Any(),
                                errorMsg = it1,
                        )
                    }
                }
        )
    }

    /**
     * The map is passed unchanged. Failure posts Any() as data, or null when errorMsg is null.
     */
    fun addInheritance(map: MutableMap<String,Any>) {
        // Passes the map straight to addInheritanceRequest. The new record appears in
        // inheritanceListInfoStateCode only after getInheritanceList runs again.
        request(
                { addInheritanceRequest(map) }, //请求体
                {
                    //请求成功
                    inheritanceAddStateCode.value =  UpdateUiState(
                            isSuccess = true,
                            data = it
                    )
                },
                {
                    //请求异常
                    inheritanceAddStateCode.value =it.errorMsg?.let { it1 ->
                        UpdateUiState(
                                isSuccess = false,
                                data = Any(),
                                errorMsg = it1,
                        )
                    }
                }
        )
    }

    /**
     * isRefresh is copied from the response's own isRefresh field. That is the outer it, not it1.
     * getEquipmentList always passes true instead. Paging ends only when a page comes
     * back with no records. A page that still has records, even a short one, keeps isLastPage
     * false. Example: 25 records fetched 10 at a time give pages of 10, 10 and 5, and only the
     * fourth, empty page sets isLastPage.
     */
    fun getInheritanceList(pageNo :Int,pageNum :Int,uuid :String) {
        // On failure errMessage is copied as is, so it can be null, and the list is an empty
        // ArrayList. The error case, unlike the success case, never posts null.
        request(
                { getInheritanceListRequest(pageNo,pageNum,uuid) }, //请求体
                {
                    //请求成功
                    inheritanceListInfoStateCode.value = it?.let { it1 ->
                        ListDataUiState(
                                isSuccess = true,
                                isRefresh = it.isRefresh,
                                isEmpty = it1.isEmpty,
                                isFirstEmpty = false,
                                isLastPage = it1.isEmpty,
                                listData = it1.records
                        )
                    }
                },
                {
                    //请求异常
                    inheritanceListInfoStateCode.value = ListDataUiState(
                            isSuccess = false,
                            errMessage = it.errorMsg,
                            isRefresh = false,
                            listData = arrayListOf()
                    )
                }
        )
    }

    /**
     * Success always sets isFirstEmpty false, so a user with no disease records shows as isEmpty
     * true, isLastPage true and isRefresh taken from the response. For example, an empty first
     * page with isRefresh true posts isEmpty, isLastPage and isRefresh all true.
     */
    fun getDiseaseList(pageNo :Int,pageNum :Int,uuid :String) {
        request(
                { getDiseaseListRequest(pageNo,pageNum,uuid) }, //请求体
                {
                    //请求成功
                    diseaseListInfoStateCode.value = it?.let { it1 ->
                        ListDataUiState(
                                isSuccess = true,
                                isRefresh = it.isRefresh,
                                isEmpty = it1.isEmpty,
                                isFirstEmpty = false,
                                isLastPage = it1.isEmpty,
                                listData = it1.records
                        )
                    }
                },
                {
                    //请求异常
                    diseaseListInfoStateCode.value = ListDataUiState(
                            isSuccess = false,
                            errMessage = it.errorMsg,
                            isRefresh = false,
                            listData = arrayListOf()
                    )
                }
        )
    }

    /**
     * The map is passed unchanged. Failure posts Any() as data, or null when errorMsg is null.
     */
    fun addDisease(map: MutableMap<String,Any>) {
        // The result is posted to diseaseAddStateCode only. diseaseListInfoStateCode keeps its old
        // page until getDiseaseList is called again.
        request(
                { addDiseaseRequest(map) }, //请求体
                {
                    //请求成功
                    diseaseAddStateCode.value =  UpdateUiState(
                            isSuccess = true,
                            data = it
                    )
                },
                {
                    //请求异常
                    diseaseAddStateCode.value =it.errorMsg?.let { it1 ->
                        UpdateUiState(
                                isSuccess = false,
                                data = Any(),
                                errorMsg = it1,
                        )
                    }
                }
        )
    }

    /**
     * A success posts the server's raw result as data. A failure without a message posts null, and
     * the disease list is not updated either way.
     */
    fun delDisease(id :Int) {
        request(
                { delDiseaseRequest(id) }, //请求体
                {
                    //请求成功
                    diseaseDelStateCode.value =  UpdateUiState(
                            isSuccess = true,
                            data = it
                    )
                },
                {
                    //请求异常
                    diseaseDelStateCode.value = it.errorMsg?.let { it1 ->
                        UpdateUiState(
                                isSuccess = false,
                                data = Any(),
                                errorMsg = it1,
                        )
                    }
                }
        )
    }

    /**
     * Deletes a medication record by numeric id. medicationListInfoStateCode keeps the deleted
     * record until getMedicationList posts a new page.
     */
    fun delMedication(id :Int) {
        request(
                { delMedicationRequest(id) }, //请求体
                {
                    //请求成功
                    medicationDelStateCode.value =  UpdateUiState(
                            isSuccess = true,
                            data = it
                    )
                },
                {
                    //请求异常
                    medicationDelStateCode.value = it.errorMsg?.let { it1 ->
                        UpdateUiState(
                                isSuccess = false,
                                data = Any(),
                                errorMsg = it1,
                        )
                    }
                }
        )
    }

    /**
     * Pages the same way as getDiseaseList. The page arguments go to getMedicationListRequest
     * unchanged, isLastPage copies the response's isEmpty flag, and a null response posts null.
     */
    fun getMedicationList(pageNo :Int,pageNum :Int,uuid :String) {
        request(
                { getMedicationListRequest(pageNo,pageNum,uuid) }, //请求体
                {
                    //请求成功
                    medicationListInfoStateCode.value = it?.let { it1 ->
                        ListDataUiState(
                                isSuccess = true,
                                isRefresh = it.isRefresh,
                                isEmpty = it1.isEmpty,
                                isFirstEmpty = false,
                                isLastPage = it1.isEmpty,
                                listData = it1.records
                        )
                    }
                },
                {
                    //请求异常
                    medicationListInfoStateCode.value = ListDataUiState(
                            isSuccess = false,
                            errMessage = it.errorMsg,
                            isRefresh = false,
                            listData = arrayListOf()
                    )
                }
        )
    }

    /**
     * The map is passed unchanged. Failure posts Any() as data, or null when errorMsg is null.
     */
    fun addMedication(map: MutableMap<String,Any>) {
        // Sends the map to addMedicationRequest as given. Any check of required fields has to
        // happen before this call, because none happens here.
        request(
                { addMedicationRequest(map) }, //请求体
                {
                    //请求成功
                    medicationAddStateCode.value =  UpdateUiState(
                            isSuccess = true,
                            data = it
                    )
                },
                {
                    //请求异常
                    medicationAddStateCode.value =it.errorMsg?.let { it1 ->
                        UpdateUiState(
                                isSuccess = false,
                                data = Any(),
                                errorMsg = it1,
                        )
                    }
                }
        )
    }

    /**
     * The map goes to addOperationRequest unchanged. A failure with a message posts Any() as data,
     * and one without posts null. oprationListInfoStateCode is not refreshed.
     */
    fun addOperation(map: MutableMap<String,Any>) {
        request(
                { addOperationRequest(map) }, //请求体
                {
                    //请求成功
                    operationAddStateCode.value =  UpdateUiState(
                            isSuccess = true,
                            data = it
                    )
                },
                {
                    //请求异常
                    operationAddStateCode.value =it.errorMsg?.let { it1 ->
                        UpdateUiState(
                                isSuccess = false,
                                data = Any(),
                                errorMsg = it1,
                        )
                    }
                }
        )
    }

    /**
     * Deletes an operation record by numeric id. The result goes to operationDelStateCode, and
     * oprationListInfoStateCode is left unchanged.
     */
    fun delOperation(id :Int) {
        request(
                { delOperationRequest(id) }, //请求体
                {
                    //请求成功
                    operationDelStateCode.value =  UpdateUiState(
                            isSuccess = true,
                            data = it
                    )
                },
                {
                    //请求异常
                    operationDelStateCode.value = it.errorMsg?.let { it1 ->
                        UpdateUiState(
                                isSuccess = false,
                                data = Any(),
                                errorMsg = it1,
                        )
                    }
                }
        )
    }

    /**
     * Deletes an emergency record by numeric id. emergencyListInfoStateCode keeps its old list
     * until getEmergencyList runs again.
     */
    fun delEmergency(id :Int) {
        request(
                { delEmergencyRequest(id) }, //请求体
                {
                    //请求成功
                    emergencyDelStateCode.value =  UpdateUiState(
                            isSuccess = true,
                            data = it
                    )
                },
                {
                    //请求异常
                    emergencyDelStateCode.value = it.errorMsg?.let { it1 ->
                        UpdateUiState(
                                isSuccess = false,
                                data = Any(),
                                errorMsg = it1,
                        )
                    }
                }
        )
    }

    /**
     * Handled like getHelpList. The plain list response is cast to ArrayList, isRefresh is always
     * true on success, and isEmpty and isLastPage are both true only when the list has no items. A
     * null response posts null.
     */
    fun getEmergencyList(uuid :String) {
        request(
                { getEmergencyListRequest(uuid) }, //请求体
                {
                    //请求成功
                    emergencyListInfoStateCode.value = it?.let { it1 ->
                        ListDataUiState(
                                isSuccess = true,
                                isRefresh = true,
                                isEmpty = it1.isEmpty(),
                                isFirstEmpty = false,
                                isLastPage = it.isEmpty(),
                                listData = it as ArrayList<EmergencyResponse>
                        )
                    }
                },
                {
                    //请求异常
                    emergencyListInfoStateCode.value = ListDataUiState(
                            isSuccess = false,
                            errMessage = it.errorMsg,
                            isRefresh = false,
                            listData = arrayListOf()
                    )
                }
        )
    }

    /**
     * Posts to emergencyStateCode, not to an add-named state. A failure without an error message
     * sets that LiveData to null.
     */
    fun addEmergency(map: MutableMap<String,Any>) {
        request(
                { addEmergencyRequest(map) }, //请求体
                {
                    //请求成功
                    emergencyStateCode.value =  UpdateUiState(
                            isSuccess = true,
                            data = it
                    )
                },
                {
                    //请求异常
                    emergencyStateCode.value =it.errorMsg?.let { it1 ->
                        UpdateUiState(
                                isSuccess = false,
                                data = Any(),
                                errorMsg = it1,
                        )
                    }
                }
        )
    }

    /**
     * Pages like the other paged lists. isRefresh comes from the response, isLastPage copies its
     * isEmpty flag, and records becomes listData. For example, a later page with records and
     * isEmpty false posts isLastPage false.
     */
    fun getOprationList(pageNo :Int,pageNum :Int,uuid :String) {
        request(
                { getOprationListRequest(pageNo,pageNum,uuid) }, //请求体
                {
                    //请求成功
                    oprationListInfoStateCode.value = it?.let { it1 ->
                        ListDataUiState(
                                isSuccess = true,
                                isRefresh = it.isRefresh,
                                isEmpty = it1.isEmpty,
                                isFirstEmpty = false,
                                isLastPage = it1.isEmpty,
                                listData = it1.records
                        )
                    }
                },
                {
                    //请求异常
                    oprationListInfoStateCode.value = ListDataUiState(
                            isSuccess = false,
                            errMessage = it.errorMsg,
                            isRefresh = false,
                            listData = arrayListOf()
                    )
                }
        )
    }

    /**
     * On failure data is a default UserInfo() and errorMsg holds the message. When there is no
     * message the LiveData is set to null instead.
     */
    fun updateUserInfo(map :MutableMap<String,Any>) {
        request(
                { updateUserInfoRequest(map) }, //请求体
                {
                    //请求成功
                    updateInfoStateCode.value =  UpdateUiState(
                            isSuccess = true,
                            data = it
                    )
                },
                {
                    //请求异常
                    updateInfoStateCode.value = it.errorMsg?.let { it1 ->
                        UpdateUiState(
                                isSuccess = false,
                                data = UserInfo(),
                                errorMsg = it1,
                        )
                    }
                }
        )
    }


    /**
     * Looks up the profile by uuid. A success posts the UserInfo from the server as data, and a
     * failure without a message posts null instead of a failure state.
     */
    fun getUserInfo(uuid :String) {
        request(
           { getUserInfoRequest(uuid) }, //请求体
            {
                //请求成功
                userInfoStateCode.value =  UpdateUiState(
                    isSuccess = true,
                    data = it
                )
            },
            {
                //请求异常
                userInfoStateCode.value = it.errorMsg?.let { it1 ->
                    UpdateUiState(
                        isSuccess = false,
                        data = UserInfo(),
                        errorMsg = it1,)
                }
            }
        )
    }
}
