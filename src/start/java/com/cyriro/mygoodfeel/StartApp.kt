package com.cyriro.mygoodfeel

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (`mvn -B test -Pstart`; not a test): starts the backend replacement and the sign-in
 * stand-in, launches the app as Android would (its Application from the manifest, then the launcher activity
 * the manifest names), lets it run until the screen settles, follows the activities it starts, then prints
 * the visible text of the screen it reached and saves a screenshot under target/screenshots/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val runSeconds = (System.getProperty("start.seconds") ?: "40").toLong()

    @Test
    fun start() {
        val backendServer = backend.BackendServer.start(18080)
        val ssoServer = sso.SsoServer.start(18081)
        try {
            run()
        } finally {
            ssoServer.stop()
            backendServer.stop()
        }
    }

    private fun run() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("StartApp: application ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        var activity: Activity = build(launch)

        val end = System.nanoTime() + runSeconds * 1_000_000_000L
        var lastText = ""
        var stableSince = System.nanoTime()
        while (System.nanoTime() < end) {
            // The main looper is paused: run what is due, let the (fake) clock move on for animations and
            // delays, and give the servers' and OkHttp's threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)

            val next = shadowOf(activity).nextStartedActivity
            if (next != null && next.component?.packageName == app.packageName) {
                println("StartApp: ${activity.javaClass.simpleName} started ${next.component?.shortClassName}")
                activity = build(next)
                stableSince = System.nanoTime()
                continue
            }
            if (settled(activity)) break
            val text = visibleText(activity).joinToString("|")
            if (text != lastText) {
                lastText = text
                stableSince = System.nanoTime()
            } else if (activity.javaClass.simpleName != "InitActivity"
                && System.nanoTime() - stableSince > 3_000_000_000L
            ) {
                break
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        println("StartApp: screen ${activity.javaClass.name}")
        println("---- visible text ----")
        visibleText(activity).forEach { println(it) }
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            println("---- dialog ----")
            dialog.window?.decorView?.let { collect(it, mutableListOf()).forEach { t -> println(t) } }
        }
        ShadowToast.getTextOfLatestToast()?.let { println("---- toast ----\n$it") }
        println("----------------------")
        screenshot(activity, dialog)
    }

    /** Creates the activity the intent names (an app class) and takes it to the resumed state. */
    @Suppress("UNCHECKED_CAST")
    private fun build(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** InitActivity has settled once its login buttons have faded in. */
    private fun settled(activity: Activity): Boolean {
        if (activity.javaClass.simpleName != "InitActivity") return false
        val id = activity.resources.getIdentifier("btn_sso_join", "id", activity.packageName)
        val button = if (id != 0) activity.findViewById<View>(id) else null
        return button != null && button.isShown && button.alpha >= 1f
    }

    private fun visibleText(activity: Activity): List<String> =
        collect(activity.window.decorView, mutableListOf())

    private fun collect(view: View, out: MutableList<String>): List<String> {
        if (!view.isShown || view.alpha == 0f) return out
        if (view is TextView) {
            val text = view.text?.toString()?.trim().orEmpty()
            when {
                text.isNotEmpty() -> out.add(text)
                view is EditText && !view.hint.isNullOrBlank() -> out.add("[${view.hint}]")
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
        }
        return out
    }

    private fun screenshot(activity: Activity, dialog: Dialog?) {
        val root = activity.window.decorView
        if (root.width <= 0 || root.height <= 0) {
            println("StartApp: no screenshot (the window has no size)")
            return
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        val dialogRoot = dialog?.takeIf { it.isShowing }?.window?.decorView
        if (dialogRoot != null && dialogRoot.width > 0 && dialogRoot.height > 0) {
            canvas.save()
            canvas.translate((root.width - dialogRoot.width) / 2f, (root.height - dialogRoot.height) / 2f)
            dialogRoot.draw(canvas)
            canvas.restore()
        }
        val dir = File(System.getProperty("user.dir"), "target/screenshots")
        dir.mkdirs()
        val file = File(dir, "${activity.javaClass.simpleName}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("StartApp: screenshot ${file.path} (${bitmap.width}x${bitmap.height})")
    }
}
