package com.lormelio.xianmaoc.layout.bookkeeping

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.layout.home.dialog.AlarmAlertDialog

/**
 * Checks the challenge answer against the sum kept in dialog.challengeAnswer. The right answer enables
 * Stop and hides the panel; a wrong one clears the field and says so.
 */
class ChallengeVerifyClickListener(
    val answerInput: EditText,
    val dialog: AlarmAlertDialog,
    val stopButton: Button,
    val challengePanel: LinearLayout
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (answerInput.text.toString().trim().toIntOrNull() == dialog.challengeAnswer) {
            stopButton.isEnabled = true
            stopButton.alpha = 1f
            challengePanel.visibility = View.GONE
        } else {
            answerInput.text.clear()
            Toast.makeText(dialog.activity, R.string.v8_challenge_wrong, Toast.LENGTH_SHORT).show()
        }
    }
}
