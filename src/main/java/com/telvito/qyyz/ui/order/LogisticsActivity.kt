/*
 * Lists the tracking steps of the order named by the "ORDERID" extra. initEvents attaches an empty
 * adapter and then asks the presenter for the data, which comes back through setListData.
 */
package com.telvito.qyyz.ui.order

import androidx.recyclerview.widget.LinearLayoutManager
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.LogisticsContract
import com.telvito.qyyz.entity.KdStateEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.adapter.LogisticsAdapter
import kotlinx.android.synthetic.main.activity_logistics.*
import app.presenter.LogisticsPresenter

/**
 * 物流詳情Activity
 */
class LogisticsActivity : BaseActivity<LogisticsPresenter>(), LogisticsContract.View {
    private var logisticsAdapter: LogisticsAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_logistics
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun initEvents() {
        rv_list.layoutManager = LinearLayoutManager(this)
        logisticsAdapter = LogisticsAdapter()
        rv_list.adapter = logisticsAdapter
        mPresenter.getListData(intent.getStringExtra("ORDERID"))
    }

    /**
     * Calls dismiss, then replaces the adapter's whole list with the received traces.
     */
    override fun setListData(data: MutableList<KdStateEntity.TracesBean>) {
        dismiss()
        logisticsAdapter!!.setNewInstance(data)
    }
}
