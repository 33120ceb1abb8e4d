/*
 * Shows a screen where the user picks an uninstall reason from a radio group. Confirming with a
 * reason selected logs an "uninstall" event carrying the reason text and then opens the system
 * app-details settings page for this package. Confirming with nothing selected only shows a hint.
 * The back key and the escape button both route to /Irp/Alayer/Main and finish this screen.
 */
package com.special.integration.layer.alayer.uninstall

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.naszf8s.kunxiao.R
import com.special.integration.databinding.InteActivityUninstallReasonBinding
import com.special.integration.databinding.InteIncludeEscTitleBinding
import com.special.integration.layer.alayer.welcome.join.CustomEvent
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.synthesize.common.Tool
import com.special.synthesize.custom.view.Hint
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter

@Route(path = "/Irp/Alayer/Uninstall")
class UninstallReasonActivity<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : InteActivityUninstallReasonBinding, I : BaseInfo> : MVPActivity<M, V, P, B, I>(), MVPContract.View, View.OnClickListener {

    lateinit var bindingET: InteIncludeEscTitleBinding

    override fun initBindLayout(): Int {
        return R.layout.inte_activity_uninstall_reason
    }

    override fun initPresenter(): P {
        return BasePresenter<M, V, I>(context) as P
    }

    override fun initView() {
        // The title-bar binding is bound to the same root view, so the esc and title views must be
        // part of this activity's layout.
        bindingET = InteIncludeEscTitleBinding.bind(binding.root)
        bindingET.esc.setOnClickListener(this)
        bindingET.title.text = getString(R.string.uninstall_page_title)
        binding.btnConfirm.setOnClickListener(this)
    }

    override fun onBackPressed() {
        jump("/Irp/Alayer/Main", 0)
        finishMVPActivity()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.esc -> {
                jump("/Irp/Alayer/Main", 0)
                finishMVPActivity()
            }
            R.id.btnConfirm -> {
                // RadioGroup reports -1 when no button is checked, which falls through to the else
                // branch.
                val resId = when (binding.reasonGroup.checkedRadioButtonId) {
                    R.id.reasonComplex -> R.string.uninstall_reason_complex
                    R.id.reasonNotMeet -> R.string.uninstall_reason_not_meet
                    R.id.reasonUi -> R.string.uninstall_reason_ui
                    R.id.reasonOther -> R.string.uninstall_reason_other
                    else -> {
                        Hint.show(this, getString(R.string.uninstall_select_hint))
                        // This returns from onClick, so no event is sent and settings are not
                        // opened until a reason is chosen.
                        return
                    }
                }
                val uninstallReason = getString(resId)
                // The reason is sent as the localized string text rather than the resource id, so
                // the reported value follows the device language.
                WelcomeApi.subuserActData("UninstallReasonActivity", this, null, null, CustomEvent("uninstall", mapOf("dec" to "卸载原因确认", "reason" to uninstallReason)))
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:$packageName")
                // The screen is not finished here, so returning from settings shows it again with
                // the same selection.
                startActivity(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Tool.adjustWindow(this, false)
    }

}
