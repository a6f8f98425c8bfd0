/*
 * Shows a prompt to sign an agreement and lets the user open it and submit. onViewCreated runs
 * three steps in order: it sizes the banner, wires the listeners and registers with
 * HomeContainerManager, then observes the agreement LiveData. onDestroyView undoes that
 * registration. Each LiveData emission fills the views and caches the agreement in a field, and
 * the submit handler reads that field to build the PrivacySignManager dialog request. A successful
 * sign or a refusal asks the home container to refresh, and title bar height changes push the
 * scroll view down.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.PrivacyProtocolServiceProvider
import com.didi.sdk.business.api.PrivacySignManager
import com.didi.sdk.business.api.RouterManager
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.home.util.HomeContainerManager
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.databinding.SfcUnsignedBinding
import com.didi.sdk.foundation.tools.ResourceUtil
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ScreenUtil
import com.peltelin.driver.app.AppHolder

/**
 * describe:未签约二轮协议
 *
 */
internal class SfcUnsignedFragment : Fragment() , IHomeContainerListener {

    companion object {
        fun newInstance(): Fragment = SfcUnsignedFragment()
    }

    /**
     * Checkbox state, flipped by checkIcon taps and passed to the sign dialog; it starts false
     * and, as a plain field, is lost when the fragment is recreated.
     */
    private var isAgreePolicy = false

    /**
     * Inflated once per fragment instance from the fragment's own layoutInflater; onCreateView
     * returns this root and ignores the inflater and container it is given.
     */
    private val binding by lazy { SfcUnsignedBinding.inflate(layoutInflater) }

    /**
     * Latest agreement from the LiveData; it stays null until an emission carries one, and while
     * it is null, submit only shows a failure toast.
     */
    private var signAgreementInfo: SFCInfo.SignAgreementInfo? = null



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initListener()
        initData()
        OmegaTracker.getInstance().trackEvent("hh_sfc_recuit_pg_sw");
    }

    override fun onDestroyView() {
        //取消监听
        HomeContainerManager.unregisterHomeContainerListener(this)
        super.onDestroyView()
    }

    private fun initListener() {
        //添加监听
        HomeContainerManager.registerHomeContainerListener(this)

        binding.checkIcon.setOnClickListener {
            // Flip first, then redraw, so the icon always matches the flag.
            isAgreePolicy = !isAgreePolicy
            updateCheckAgreeBtn()
        }

        binding.btnSubmit.setOnClickListener {
            OmegaTracker.getInstance().trackEvent("hh_sfc_recuit_submit_ck");
            if (signAgreementInfo == null) {
                ToastService.getInstance().showToast(R.string.hh_sfc_get_agreement_fail_tip)
                return@setOnClickListener
            }
            val privacyProtocolInfo = PrivacyProtocolServiceProvider.PrivacyProtocolInfo().apply {
                // The qualified this is required: inside apply, a bare isAgreePolicy resolves to
                // the receiver's own property and would assign it to itself.
                isAgreePolicy = this@SfcUnsignedFragment.isAgreePolicy
                url = signAgreementInfo?.item?.url
                title = signAgreementInfo?.item?.title
                subtitle = signAgreementInfo?.item?.subtitle
                buttonText = signAgreementInfo?.item?.buttonText
                checkText = signAgreementInfo?.item?.checkText
                // The dialog fields come from the nested item, while the agreement url and id come
                // from the outer info; a null item leaves those dialog fields null.
                agreementUrl = signAgreementInfo?.url
                agreementId = signAgreementInfo?.id
                signText = signAgreementInfo?.signText
            }
            // Success and refusal both refresh home, while failure and dialog display do nothing
            // here.
            PrivacySignManager.getInstance().show(
                privacyProtocolInfo,
                object : PrivacyProtocolServiceProvider.PrivacyProtocolShowCallback {
                    // 同意签约怕回调
                    override fun onSignSucceed() {
                        HomeContainerManager.refreshHome()
                    }

                    // 签约失败的回调
                    override fun onSignFailed() {


                    }
                    // 拒绝协议的回调
                    override fun onRefused() {

                        //刷新二轮页面
                        HomeContainerManager.refreshHome()
                    }

                    // 弹窗展示的回调
                    override fun onDialogShown() {
                    }
                }
            )
        }
    }

    private fun initView() {
        //banner高度按屏幕宽度等比换算
        val bannerHeight = ((ScreenUtil.getWindowWidth() * 1.0f * 958 / 650) * 444 / 1104).toInt()
        // Float math keeps precision across both ratios: a width of 1080 gives 1080*958/650 =
        // 1591.75, then *444/1104 ≈ 640.16, truncated to 640. The fresh params are full width with
        // that fixed height.
        binding.bannerView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).also {
            it.height = bannerHeight
        }
    }

    private fun initData() {


        //二轮合约
        HomeContainerManager.signAgreementInfoLiveData()
            .observe(viewLifecycleOwner) {
                // Each emission overwrites the cache, so an emission without an agreement clears
                // it.
                signAgreementInfo = it?.signAgreementInfo()
                //图片
                binding.nivImg.setImageUrl(it?.signAgreementInfo()?.imageUrl)
                //标题
                binding.tvAgreement.text =
                    StringUtils.colorize(it?.signAgreementInfo()?.title, ResourceUtil.getColor(R.color.color_1586F0))
                //协议内容
                binding.btnSubmit.text = it?.signAgreementInfo()?.content
                //协议点击
                binding.tvAgreement.setOnClickListener { _ ->
                    val url = it?.signAgreementInfo()?.url
                    // The listener is replaced on every emission and captures that emission's url;
                    // null or empty urls do nothing, and the ?: "" only satisfies the non-null
                    // parameter.
                    if (!StringUtils.isEmpty(url)) {
                        RouterManager.getInstance().openUrl(AppHolder.getApplication(), url ?: "")
                    }
                }
                // New data does not reset the user's choice; this only redraws the icon from the
                // current flag.
                updateCheckAgreeBtn()
            }
    }

    private fun updateCheckAgreeBtn() {
        binding.checkIcon.setImageResource(
            if (isAgreePolicy) {
                R.drawable.hh_sfc_icon_check_selected
            } else {
                R.drawable.hh_sfc_icon_check_unselected
            }
        )
    }

    /**
     * Called through the listener registered in initListener. The scroll view's top margin is set
     * to the title bar height so content starts below it, and reassigning layoutParams triggers a
     * relayout.
     */
    override fun onTitleBarHeightChanged(height: Int) {
        binding.scrollView.apply {
            //设置scrollview距离顶部的位置
            layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply { topMargin = height }
        }
    }
}
