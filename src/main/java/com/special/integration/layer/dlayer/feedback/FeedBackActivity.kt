/*
 * Shows a feedback form whose title the title extra can replace. submit trims the text and refuses
 * blank input with a toast; otherwise it reports the text through WelcomeApi as a feedback
 * CustomEvent, thanks the user and closes.
 */
package com.special.integration.layer.dlayer.feedback

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.naszf8s.kunxiao.R
import com.special.integration.layer.alayer.welcome.join.CustomEvent
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.synthesize.custom.view.Hint

/**
 * Takes a text and reports it as a "feedback" event, as the uninstall page reports its reason.
 */
@Route(path = "/Irp/RDLAYER/FeedBack")
class FeedBackActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.inte_activity_feedback)
        // Without a title extra, the layout's own title stays.
        intent.getStringExtra("title")?.let { findViewById<TextView>(R.id.tvTitle).text = it }
        findViewById<View>(R.id.btnBack).setOnClickListener { finish() }
        findViewById<View>(R.id.btnSubmit).setOnClickListener { submit() }
    }

    private fun submit() {
        // Trimming first means input of only spaces counts as empty: "  " becomes "" and is
        // refused.
        val content = findViewById<EditText>(R.id.etFeedback).text.toString().trim()
        if (content.isEmpty()) {
            Hint.show(this, getString(R.string.prilero_feedback_empty))
            return
        }
        // The map carries a fixed dec label and the trimmed text under content.
        WelcomeApi.subuserActData("FeedBackActivity", this, null, null, CustomEvent("feedback", mapOf("dec" to "意见反馈", "content" to content)))
        Hint.show(this, getString(R.string.prilero_feedback_thanks))
        finish()
    }
}
