/*
 * Configures the look of one time widget. initView reads the widget id and resolves its
 * WidgetStyle. It then either applies a preset style passed in the launch intent straight away, or
 * installs click listeners on four style views and the custom background button. Presets are saved
 * and drawn through TimeWidgetEngine. Gallery images are stored through WidgetCustomBgManager
 * before a redraw. Both paths end in finishWithSuccess.
 */
package com.lormelio.xianmaoc.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.callback.CallbackDispatcher
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.databinding.ActivityWidgetConfigBinding
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import java.io.File

class WidgetConfigActivity<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : ActivityWidgetConfigBinding, I : BaseInfo> : MVPActivity<M, V, P, B, I>(), MVPContract.View {

    /**
     * Invalid until initView reads it from the launch extras; every save and redraw is keyed by
     * it.
     */
    private var appWidgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID
    /**
     * Null when no style can be resolved; preset and image actions then stop early.
     */
    private var widgetStyle: WidgetStyle? = null

    /**
     * Registered as a property initializer because AndroidX requires result launchers to exist
     * before the activity is started.
     */
    private val pickImageLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent(), CallbackDispatcher(7, this) as ActivityResultCallback<Uri>)

    override fun initBindLayout(): Int = R.layout.activity_widget_config

    override fun initPresenter(): P = BasePresenter<M, V, I>(this) as P

    override fun initView() {
        findViewById<FrameLayout?>(R.id.adContent)?.let {
            EventAny.post(
                "/Irp/Alayer/Main",
                "AD",
                ADInfo(this, it, "/ABB/Clayer/Home")
            )
        }

        // Cancelled is the default result, so leaving before a choice tells the host not to keep a
        // newly placed widget; finishWithSuccess overrides it.
        setResult(RESULT_CANCELED)

        // A missing intent or extras bundle gives null, which is mapped back to the invalid id and
        // closes the activity at once.
        val raw = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        appWidgetId = raw ?: AppWidgetManager.INVALID_APPWIDGET_ID
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        // Stored engine data wins; otherwise the style comes from the widget's provider class.
        widgetStyle = TimeWidgetEngine.resolveStyleForWidget(this, appWidgetId) ?: resolveStyleFromProvider()
        binding.tvConfigHint.text = getString(
            R.string.v7_widget_config_hint,
            widgetStyle?.let { getString(it.nameRes) } ?: getString(R.string.v7_widget_default_name)
        )
        WidgetCustomBgManager.getCustomBgPath(this, appWidgetId)?.let { path ->
            binding.ivCustomPreview.setImageURI(Uri.fromFile(java.io.File(path)))
        }

        // 检查是否传入了预设皮肤
        val presetStyleRes = intent?.extras?.getInt(TimeWidgetEngine.EXTRA_PRESET_STYLE, -1) ?: -1
        // A preset passed in the intent is applied and the activity closes, so the choice views
        // never get listeners.
        if (presetStyleRes != -1 && widgetStyle != null) {
            applyPresetStyle(presetStyleRes, closeAfter = true)
            return
        }

        binding.style1.setOnClickListener(PresetClickListener(this, 0))
        binding.style2.setOnClickListener(PresetClickListener(this, 1))
        binding.style3.setOnClickListener(PresetClickListener(this, 2))
        binding.style4.setOnClickListener(PresetClickListener(this, 3))
        binding.btnPickCustomBg.setOnClickListener(PresetClickListener(this, 4))
    }

    private fun applyPresetStyle(styleRes: Int, closeAfter: Boolean = true) {
        // Runs before the null check, so a preset always drops any earlier photo, even when no
        // style is known.
        WidgetCustomBgManager.clearCustomBg(this, appWidgetId)
        val style = widgetStyle ?: return
        TimeWidgetEngine.saveStyle(this, appWidgetId, styleRes)
        // Prefers the same provider's style whose default resource equals the chosen one;
        // otherwise the resolved style is drawn with that resource.
        val matchedStyle = WidgetStyles.ALL.firstOrNull {
            it.providerClass == style.providerClass && it.defaultStyleRes == styleRes
        } ?: style
        val manager = AppWidgetManager.getInstance(this)
        TimeWidgetEngine.updateAppWidget(this, manager, appWidgetId, matchedStyle, styleRes)
        if (closeAfter) {
            finishWithSuccess()
        }
    }

    private fun finishWithSuccess() {
        // The widget host expects this id with RESULT_OK before it keeps a newly added widget.
        val result = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(RESULT_OK, result)
        Toast.makeText(this, R.string.v7_widget_config_done, Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun resolveStyleFromProvider(): WidgetStyle? {
        val providerInfo = AppWidgetManager.getInstance(this).getAppWidgetInfo(appWidgetId) ?: return null
        val className = providerInfo.provider?.className ?: return null
        return WidgetStyles.ALL.find { it.providerClass.name == className }
    }

    companion object {
        /**
         * Preset handlers pass ALL_BG entries 0 to 3 and close on success through the default
         * closeAfter.
         */
        @JvmStatic
        fun onPresetOneClick(activity: WidgetConfigActivity<*, *, *, *, *>, view: View) =
            activity.applyPresetStyle(WidgetSkinAssets.ALL_BG[0])

        @JvmStatic
        fun onPresetTwoClick(activity: WidgetConfigActivity<*, *, *, *, *>, view: View) =
            activity.applyPresetStyle(WidgetSkinAssets.ALL_BG[1])

        @JvmStatic
        fun onPresetThreeClick(activity: WidgetConfigActivity<*, *, *, *, *>, view: View) =
            activity.applyPresetStyle(WidgetSkinAssets.ALL_BG[2])

        @JvmStatic
        fun onPresetFourClick(activity: WidgetConfigActivity<*, *, *, *, *>, view: View) =
            activity.applyPresetStyle(WidgetSkinAssets.ALL_BG[3])

        @JvmStatic
        fun onPickImageClick(activity: WidgetConfigActivity<*, *, *, *, *>, view: View) {
            activity.pickImageLauncher.launch("image/*")
        }

        @JvmStatic
        fun onImagePicked(activity: WidgetConfigActivity<*, *, *, *, *>, uri: Uri?): Unit = with(activity) {
            if (uri == null) return
            val style = widgetStyle ?: return
            // On a failed copy a toast is shown and the activity stays open for another try.
            if (!WidgetCustomBgManager.saveCustomBgFromUri(this, appWidgetId, uri)) {
                Toast.makeText(this, R.string.v8_widget_custom_failed, Toast.LENGTH_SHORT).show()
                return
            }
            val manager = AppWidgetManager.getInstance(this)
            // Keeps the style resource already stored for this widget instead of choosing a
            // preset.
            val styleRes = TimeWidgetEngine.readStyleRes(this, appWidgetId, style)
            TimeWidgetEngine.updateAppWidget(this, manager, appWidgetId, style, styleRes)
            binding.ivCustomPreview.setImageURI(uri)
            finishWithSuccess()
        }
    }
}
