/*
 * Keeps one gallery image per widget id. saveCustomBgFromUri copies the picked content into
 * app-private storage and records its absolute path in shared preferences. The getters and
 * loadBitmap read that path back, and clearCustomBg deletes both the file and the entry.
 * loadBitmap downsamples by powers of two to fit the requested size.
 */
package com.lormelio.xianmaoc.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

/**
 * 用户桌面小组件 · 自定义背景（相册图片）
 * per-widget-id 持久化，保存到应用私有目录。
 */
object WidgetCustomBgManager {

    private const val PREFS_NAME = "widget_prefs_v7"
    private const val KEY_CUSTOM_BG = "widget_custom_bg_"
    private const val BG_DIR = "widget_custom_bg"

    /**
     * Widget 42 maps to key widget_custom_bg_42.
     */
    fun customBgKey(widgetId: Int): String = KEY_CUSTOM_BG + widgetId

    fun getCustomBgPath(context: Context, widgetId: Int): String? {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(customBgKey(widgetId), null)
    }

    /**
     * A stored path whose file was deleted counts as no background.
     */
    fun hasCustomBg(context: Context, widgetId: Int): Boolean {
        val path = getCustomBgPath(context, widgetId)
        return !path.isNullOrBlank() && File(path).exists()
    }

    fun clearCustomBg(context: Context, widgetId: Int) {
        getCustomBgPath(context, widgetId)?.let { runCatching { File(it).delete() } }
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit().remove(customBgKey(widgetId)).apply()
    }

    fun loadBitmap(context: Context, widgetId: Int, reqWidth: Int, reqHeight: Int): Bitmap? {
        val path = getCustomBgPath(context, widgetId) ?: return null
        val file = File(path)
        if (!file.exists()) return null
        // The first pass reads only the dimensions; a file that is not a decodable image leaves
        // them non-positive and yields null.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        val inSampleSize = calculateSampleSize(
            bounds.outWidth, bounds.outHeight, reqWidth, reqHeight
        )
        val opts = BitmapFactory.Options().apply { this.inSampleSize = inSampleSize }
        return BitmapFactory.decodeFile(path, opts)
    }

    fun saveCustomBgFromUri(context: Context, widgetId: Int, uri: Uri): Boolean {
        return runCatching {
            val dir = File(context.filesDir, BG_DIR).apply { mkdirs() }
            // One fixed file per widget, so a new pick overwrites the old one.
            val target = File(dir, "widget_$widgetId.jpg")
            // A null stream returns false from the whole function, and any thrown exception also
            // ends in false; the path is stored only after the copy completes.
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(target).use { out -> input.copyTo(out) }
            } ?: return false
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(customBgKey(widgetId), target.absolutePath).apply()
            true
        }.getOrDefault(false)
    }

    private fun calculateSampleSize(width: Int, height: Int, reqWidth: Int, reqHeight: Int): Int {
        var sample = 1
        val halfW = width / 2
        val halfH = height / 2
        // Doubles while both halves still cover the request. For example, 4000x3000 with a request
        // of 1000x750 goes 1, 2, 4 and stops at 4, decoding about 1000x750.
        while (halfW / sample >= reqWidth && halfH / sample >= reqHeight) {
            sample *= 2
        }
        return sample.coerceAtLeast(1)
    }
}
