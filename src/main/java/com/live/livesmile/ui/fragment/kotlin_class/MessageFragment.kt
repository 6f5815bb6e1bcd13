/*
 * Shows the chat session list, combining recent contacts from the NetEase IM SDK with a fixed
 * secretary entry and an optional banner row fetched over HTTP. Every row is a
 * CustomerServiceConfig kept in one contacts list that the MessageAdapter reads directly, so each
 * change to the list ends with an adapter notification. On view creation the fragment queries
 * recent contacts, registers SDK observers that merge later updates and deletions, and loads
 * banners. After each merge, refreshList sorts the list so the banner comes first, then the
 * secretary, then the rest by time. Observers are registered in onViewCreated and unregistered in
 * onDestroyView and onDestroy.
 */
package com.live.livesmile.ui.fragment.kotlin_class

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.live.livesmile.R
import com.live.livesmile.api.ApiConfig
import com.live.livesmile.basic_class.java_class.BasicFragment
import com.live.livesmile.bean.java_class.BannerBean
import com.live.livesmile.databinding.MessageFragmentBinding
import com.live.livesmile.helper.AppHelper
import com.live.livesmile.helper.callback.ResultCallback
import com.live.livesmile.helper.listener.ContactListListener
import com.live.livesmile.helper.data.DataCache
import com.live.livesmile.ui.activity.MainActivity
import com.live.livesmile.ui.activity.chat.ChatActivity
import com.live.livesmile.ui.adapter.MessageAdapter
import com.live.livesmile.utils.WarnUtils
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.Callback
import com.zhy.http.okhttp.model.BaseModel

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.HashMap

import okhttp3.Call

/**
 * Acts as the adapter's ResultCallback, so a tap on a list item arrives in onResult.
 */
class MessageFragment : BasicFragment(), ResultCallback<Any?> {
    private var rootView: View? = null
    private var uiBinding: MessageFragmentBinding? = null
    private var adapter: MessageAdapter? = null
    /**
     * Holds three kinds of row: the banner (type 2, priority 4), the secretary (priority 1,
     * matched by title) and ordinary sessions (priority 0). The adapter gets this same list
     * instance, so changes made here show up after a notify call.
     */
    private val contacts: ArrayList<CustomerServiceConfig> = arrayListOf()

    override fun onResult(position: Int, data: Any?, resultCode: Int) {
        // The adapter's data is cast to RecentContact; a row with no contact arrives as null and
        // opens nothing.
        openChat(position, data as RecentContact?, resultCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View? {
        // An inflated root is reused while it exists; onDestroyView sets it to null, so a
        // recreated view is inflated fresh.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.message_fragment, null)
        }
        // Binding the inflated root gives the typed access to contentListView used in
        // onViewCreated.
        uiBinding = DataBindingUtil.bind<MessageFragmentBinding>(rootView!!)


        uiBinding?.root?.apply {
            findViewById<TextView>(R.id.title)?.text = "消息"
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is built only on the first call and kept afterwards; later calls just
        // reattach it to the list view.
        adapter ?: let {
            adapter = MessageAdapter(uiBinding?.contentListView!!, contacts)
        }
        adapter?.setCallback(this)
        uiBinding?.contentListView?.adapter = adapter
        uiBinding?.contentListView?.layoutManager = LinearLayoutManager(getAttachedContext<Context>())
        /**
         * observe online status changes
         */
        addOnlineStatusObserver(object : Observer<StatusCode> {
            override fun onEvent(online: StatusCode?) {
                // A reload happens only on the transition to LOGINED, so contacts are fetched
                // again after a login completes.
                if (online == StatusCode.LOGINED) {
                    loadRecentContacts()
                }
            }
        })
        // Subscribes to recent-contact changes, deletions and account data; the paired unregister
        // runs in onDestroyView and onDestroy.
        registerObservers(true);
        // Loads the initial list right away rather than waiting for an SDK event.
        loadRecentContacts()
        loadBanner()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the same three observers that registerObservers(true) added.
        removeOnlineStatusObservers()
        // Clearing the callback stops taps from reaching this fragment once its view is gone.
        adapter?.setCallback(null)
        rootView = null
        // Detaching the adapter before dropping the binding releases the RecyclerView's hold on
        // it.
        uiBinding?.contentListView?.adapter = null
        uiBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        removeOnlineStatusObservers()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Only calls registerObservers(false).
     */
    private fun removeOnlineStatusObservers() {
        registerObservers(false)
    }


    /**
     * One flag both subscribes and unsubscribes, so registration and removal always cover the same
     * three observers.
     */
    private fun registerObservers(register: Boolean) {
        val service = NIMClient.getService(com.netease.nimlib.sdk.msg.MsgServiceObserve::class.java)
        service.observeRecentContact(recentContactObserver, register)
        service.observeRecentContactDeleted(recentContactDeletedObserver, register)
        AppHelper.getStringData().observe(contactListListener, register)
    }

    /**
     * account data listener
     */
    private val contactListListener: ContactListListener<String> =
        object : ContactListListener<String> {
            // Account data changes only redraw rows; the contacts list itself is not altered.
            override fun onChanged(accounts: List<String>?) {
                adapter?.notifyDataSetChanged()
            }
        }

    /**
     * recent contacts' listener
     */
    private val recentContactObserver = object : Observer<List<RecentContact>> {
        override fun onEvent(recentContacts: List<RecentContact>?) {
            handleRecentContacts(recentContacts)
        }

        // A null list is ignored; otherwise the rows are merged and the shared unread counter is
        // set to the SDK's total unread count.
        fun handleRecentContacts(recentContacts: List<RecentContact>?) {
            if (recentContacts != null) {
                updateContacts(recentContacts)
                AppHelper.getCounterData().update(
                    DataCache.of(
                        NIMClient.getService(
                            MsgService::class.java
                        ).totalUnreadCount
                    )
                )
            }
        }

    }


    private val recentContactDeletedObserver = object : Observer<RecentContact?> {
        override fun onEvent(recentContact: RecentContact?) {
            handleDeletedContact(recentContact)
        }

        // A non-null contact removes its matching row; a null contact clears every session row.
        fun handleDeletedContact(recentContact: RecentContact?) {
            if (recentContact != null) {
                for (i in 0 until contacts.size) {
                    val customerServiceConfig = contacts[i]
                    // A row matches only when both contact id and session type agree, since the
                    // same id can appear in different session types.
                    if (TextUtils.equals(
                            customerServiceConfig.recentContact?.contactId,
                            recentContact.contactId
                        ) && customerServiceConfig.recentContact?.sessionType == recentContact.sessionType
                    ) {
                        contacts.remove(customerServiceConfig)
                        refreshList(true)
                        // Stops after the first match, so at most one row is removed per event.
                        break
                    }
                }
            } else {
                // clearRecentContacts keeps a leading banner row, so only session rows go.
                clearRecentContacts()
                refreshList(true)
            }
            // The unread counter is refreshed in both branches, after the list has changed.
            AppHelper.getCounterData().update(
                DataCache.of(
                    NIMClient.getService(
                        MsgService::class.java
                    ).totalUnreadCount
                )
            )
        }
    }

    /**
     * receive message
     */
    private val messageReceiverObserver = object : Observer<List<IMMessage>> {
        override fun onEvent(imMessages: List<IMMessage>?) {
            handleMessages(imMessages)
        }

        fun handleMessages(imMessages: List<IMMessage>?) {
            imMessages?.forEach {
            }
        }
    }

    /**
     * message status changes
     */
    private val messageObserver = object : Observer<IMMessage> {
        override fun onEvent(imMessage: IMMessage?) {
            handleMessage(imMessage)
        }

        fun handleMessage(imMessage: IMMessage?) {
            // Finds the row whose latest message has this uuid; -1 means no row shows it.
            val index = indexOfMessageId(imMessage!!.uuid)
            if (index >= 0 && index < contacts.size) {
                val customerServiceConfig = contacts[index]
                // Only the status stored on the row's RecentContact changes; the list order is
                // left as it is.
                customerServiceConfig.recentContact?.msgStatus = imMessage.status
                // The redraw is posted to the UI thread, since SDK callbacks may arrive off it.
                notifyItemChangedOnUi(index)
            }
        }
    }

    /**
     * 加载会话列表
     */
    private fun loadRecentContacts() {
        val service = NIMClient.getService(MsgService::class.java)
        // Both the service and the future are null-checked; if either is null, nothing loads and
        // the list stays as it was.
        if (null != service) {
            // 查询最近联系人列表数据
            val future: InvocationFuture<List<RecentContact>>? =
                service.queryRecentContacts()
            if (null != future) {


                future.setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
                    override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                        handleQueryResult(code, result, exception)
                    }

                    fun handleQueryResult(code: Int, recents: List<RecentContact>?, e: Throwable?) {
                        // With no sessions, the list is reset to a lone secretary placeholder
                        // (plus any kept banner), so the secretary row always shows.
                        if (recents == null || recents.isEmpty()) {
                            clearRecentContacts()
                            // 构造一条小秘书的会话
                            var customerServiceConfig = CustomerServiceConfig()

                            // A placeholder has no RecentContact; priority 1 and the secretary id
                            // as title are what updateContacts later matches it by.
                            customerServiceConfig?.priority = 1

                            customerServiceConfig?.title =
                                AppHelper.getSystemConfig()?.system_uid?.secretary

                            contacts?.add(customerServiceConfig)

                            refreshList(true)

                            // Returns early, so the unread counter is not updated on this path.
                            return
                        }

                        // Rebuilds from scratch: every session row is dropped, and only a leading
                        // banner survives.
                        clearRecentContacts()
                        var isHasSecretary = false

                        for (recent in recents) {
                            var customerServiceConfig = CustomerServiceConfig()
                            // The session whose contact id equals the configured secretary id
                            // becomes the priority-1 secretary row, carrying its RecentContact.
                            if (recent.contactId.equals(AppHelper.getSystemConfig()?.system_uid?.secretary)) {
                                customerServiceConfig?.recentContact = recent

                                customerServiceConfig?.priority = 1

                                customerServiceConfig?.title =
                                    AppHelper.getSystemConfig()?.system_uid?.secretary

                                contacts?.add(customerServiceConfig)

                                isHasSecretary = true

                            } else {

                                customerServiceConfig?.recentContact = recent

                                customerServiceConfig?.priority = 0

                                contacts?.add(customerServiceConfig)
                            }
                        }
                        // If no session belongs to the secretary, a placeholder is added so
                        // exactly one secretary row still appears.
                        if (!isHasSecretary) {
                            // 构造一条小秘书的会话
                            var customerServiceConfig = CustomerServiceConfig()

                            customerServiceConfig?.priority = 1

                            customerServiceConfig?.title =
                                AppHelper.getSystemConfig()?.system_uid?.secretary

                            contacts?.add(customerServiceConfig)

                        }
                        // Sorting happens once after all rows are added, placing the banner, then
                        // the secretary, then other sessions newest first.
                        refreshList(true)
                        AppHelper.getCounterData().update(
                            DataCache.of(
                                NIMClient.getService(
                                    MsgService::class.java
                                ).totalUnreadCount
                            )
                        );
                    }
                })
            }
        }
    }

    private
    /**
     * Empties the list but keeps a type-2 banner at index 0, so reloading sessions does not wait
     * on another banner request.
     */
    fun clearRecentContacts() {
        if (contacts.size > 0) {
            // Only index 0 is checked; loadBanner always places the banner there.
            if (contacts[0].type == 2) {
                val temp = contacts[0];
                contacts.clear()
                contacts.add(temp);
            } else {
                contacts.clear()
            }

        }
    }

    /**
     * Merges incoming contacts: each replaces its old row, if any, and a new row is appended, with
     * one sort at the end.
     */
    private fun updateContacts(recentContacts: List<RecentContact>) {
        for (recent in recentContacts) {
            var index = -1
            for (i in 0 until contacts.size) {
                // Secretary rows are matched by title, which also lets a placeholder with no
                // RecentContact be replaced.
                if (contacts[i].priority == 1) {
                    if (recent?.contactId != contacts[i].title) {
                        continue
                    }
                } else {
                    // Other rows match on contact id and session type together.
                    if (recent?.contactId != contacts[i].recentContact?.contactId || recent.sessionType != contacts[i].recentContact?.sessionType) {
                        continue
                    }
                }
                index = i
                break
            }
            // At most one old row is removed per incoming contact, because the search stops at the
            // first match.
            if (index >= 0) {
                contacts.removeAt(index)
            }

            var customerServiceConfig = CustomerServiceConfig()

            // As in loadRecentContacts, the secretary is recognised by comparing the contact id
            // with the configured secretary uid.
            if (recent.contactId.equals(AppHelper.getSystemConfig()?.system_uid?.secretary)) {
                customerServiceConfig?.recentContact = recent

                customerServiceConfig?.priority = 1

                customerServiceConfig?.title = AppHelper.getSystemConfig()?.system_uid?.secretary

                contacts?.add(customerServiceConfig)

            } else {
                customerServiceConfig.recentContact = recent

                customerServiceConfig?.priority = 0

                contacts?.add(customerServiceConfig)
            }

        }
        // The appended rows are at the end of the list until this sort moves them into place.
        refreshList(true)
    }

    /**
     * 刷新消息列表
     */
    private fun refreshList(delay: Boolean) {
        // The delay argument does not change anything here; every call sorts and then redraws the
        // whole list.
        sortContacts(contacts)
        adapter?.notifyDataSetChanged()
    }

    /**
     * 根据最近联系人的时间进行排序。
     */
    private fun sortContacts(list: List<CustomerServiceConfig>) {
        // Collections.sort sorts the list in place; the adapter holds the same list, so the new
        // order shows after the notify.
        if (list.isNotEmpty()) {
            Collections.sort(list, contactComparator)
        }
    }

    // 横幅优先，其次小秘书会话，其余按最近时间倒序
    private val contactComparator = Comparator<CustomerServiceConfig> { lhs, rhs ->
        if (lhs.priority != 4 && rhs.priority != 4) {
            // Only the lowest priority bit is compared: priority 1 gives 1 and 0 gives 0, so tag
            // is 1 for secretary against ordinary and the secretary sorts first.
            val tag = (lhs.priority and 1) - (rhs.priority and 1)
            if (tag != 0) {
                if (tag > 0) -1 else 1
            } else if (lhs.recentContact != null && rhs.recentContact != null) {
                // Larger time means more recent; a positive difference returns -1, so newer
                // sessions come first.
                val time = lhs.recentContact?.time!! - rhs.recentContact?.time!!
                // Equal times return 0, so the stable sort keeps their existing order.
                if (time == 0L) 0 else if (time > 0) -1 else 1
            } else -1
        } else {
            // With a banner involved, the higher priority sorts first: lhs 4 against rhs 1 gives
            // -1 (lhs first), lhs 1 against rhs 4 gives 1.
            if (lhs.priority <= rhs.priority) 1 else -1
        }
    }


    /**
     * Only the contact id is used to open ChatActivity; position and unreadCount are not read.
     */
    fun openChat(
        position: Int,
        recentContact: RecentContact?,
        unreadCount: Int
    ) {
        recentContact?.let { it ->
            ChatActivity.start(getAttachedContext<Context>(), it?.contactId, "")
        }
    }

    /**
     * Linear scan comparing each row's latest message id; rows with no RecentContact never match.
     */
    private fun indexOfMessageId(messageId: String): Int {
        for (position in 0 until contacts.size) {
            val customerServiceConfig = contacts[position]
            if (TextUtils.equals(
                    customerServiceConfig.recentContact?.recentMessageId,
                    messageId
                )
            ) {
                return position
            }
        }
        // -1 when no row matches, which handleMessage's bounds check rejects.
        return -1
    }

    private fun notifyItemChangedOnUi(index: Int) {
        // The attached context is obtained as MainActivity to reach runOnUiThread.
        getAttachedContext<MainActivity>().runOnUiThread(
            object : Runnable {
                override fun run() {
                    adapter?.notifyItemChanged(index)
                }

            }
        )
    }


    private fun loadBanner() {
        var params: HashMap<String, String> = hashMapOf()
        // Sends type "1" when the user's is_auth is "1", else "0".
        params["type"] = if (AppHelper.getUserInfo()?.is_auth == "1") "1" else "0"


        OkHttpUtils
            .post()//
            .params(params)
            .url(ApiConfig.getBannerListUrl())//
            .build()
            .execute(object : Callback<BaseModel<List<BannerBean>>>() {


                override fun onResponse(response: BaseModel<List<BannerBean>>?) {
                    handleBanners(response)
                }

                fun handleBanners(baseModel: BaseModel<List<BannerBean>>?) {
                    // Only code 200 with a non-empty payload adds a banner; any other response
                    // leaves the list unchanged.
                    if (baseModel != null && baseModel.c == 200) {
                        if (baseModel.getP()?.isNotEmpty() == true) {
                            var customerServiceConfig = CustomerServiceConfig()

                            // Type 2 is what clearRecentContacts and this method look for at index
                            // 0; priority 4 drives the comparator's banner branch.
                            customerServiceConfig?.type = 2

                            customerServiceConfig?.priority = 4

                            customerServiceConfig?.banners = baseModel.getP()

                            if (contacts.size > 0) {
                                // A banner from an earlier load is replaced, so at most one banner
                                // row sits at the top.
                                if (contacts[0].type == 2) {
                                    contacts.removeAt(0)
                                }
                                // Inserted at index 0 directly, which is also where the comparator
                                // would place it.
                                contacts.add(0, customerServiceConfig)
                            } else {
                                contacts?.add(customerServiceConfig)
                            }

                            // The list is not sorted here; the banner goes in at the top and the
                            // other rows keep their order.
                            adapter?.notifyDataSetChanged()

                        }
                    }
                }

                override fun onError(call: Call?, exception: Exception?) {
                    // A network failure only shows a toast; any existing banner row stays.
                    WarnUtils.showAppToast("获取信息失败，请检查网络")
                }
            })
    }
}
