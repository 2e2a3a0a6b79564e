/*
 * A Robolectric JUnit class with one method, launch(). It brings up whatever activity the manifest
 * marks as launcher, prints the visible view tree and saves PNG screenshots of the screen and of
 * each showing dialog. RunApp.main runs only that method through JUnitCore and turns its result
 * into the process exit code. The qualifiers fix a 360x640 dp xhdpi screen, which is 720x1280
 * pixels. Native graphics mode makes view drawing produce real pixels in the bitmaps. Files go to
 * the screenshot.dir system property, or to target/screenshots when it is unset.
 */
package www.YSxindianyi.app.dev

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import www.YSxindianyi.app.support.TestSupport
import java.io.File

/**
 * The host's part of starting the app (not a test: RunApp runs it). It starts the server stand-in, points the
 * app at it, creates the manifest's Application, launches the launcher activity, lets the main looper run,
 * prints what the screen shows and writes launcher.png (and dialog.png for each dialog that is showing).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {

    @Test
    fun launch() {
        TestSupport.host()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("Application: ${app.javaClass.name}")
        // getLaunchIntentForPackage returns null when the package declares no launcher activity,
        // and the !! then fails the run.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views are laid out before they are read.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // Runs work the activity posted to the main looper during setup, so views and dialogs
        // added by posted tasks appear in the dump and the images.
        ShadowLooper.idleMainLooper()
        println("Activity: ${activity.javaClass.name}")
        printTree(activity.window.decorView, "")
        // mkdirs creates the directory if it is missing; files already there are overwritten.
        val dir = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }
        val screen = draw(activity.window.decorView)
        write(screen, File(dir, "launcher.png"))
        // Only DialogFragments held directly by the support fragment manager and currently showing
        // are captured; a plain Dialog or a nested fragment's dialog is not.
        val dialogs = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.mapNotNull { it.dialog?.takeIf { d -> d.isShowing } }.orEmpty()
        dialogs.forEachIndexed { i, dialog ->
            val decor = dialog.window!!.decorView
            println("Dialog ${i + 1}:")
            printTree(decor, "")
            // Every dialog is painted onto the same screen bitmap, so the second file also
            // contains the first dialog and both dim layers.
            val canvas = Canvas(screen)
            // Alpha 153 of 255 (60%) black dims the activity behind the dialog.
            canvas.drawColor(Color.argb(153, 0, 0, 0))
            // Centres the dialog's decor view; on the 720-pixel-wide screen a 600-pixel-wide decor
            // is shifted right by (720 - 600) / 2 = 60.
            canvas.translate((screen.width - decor.width) / 2f, (screen.height - decor.height) / 2f)
            decor.draw(canvas)
            // The first dialog writes dialog.png, the second dialog2.png, the third dialog3.png,
            // and so on.
            write(screen, File(dir, if (i == 0) "dialog.png" else "dialog${i + 1}.png"))
        }
    }

    /**
     * The white fill comes first, so transparent parts of the window are saved as white rather
     * than as transparent pixels.
     */
    private fun draw(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also {
            Canvas(it).apply { drawColor(Color.WHITE); view.draw(this) }
        }

    private fun write(bitmap: Bitmap, file: File) {
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote ${file.absolutePath}")
    }

    private fun printTree(view: View, indent: String) {
        // A gone or invisible view is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Ids of 0 or below, such as View.NO_ID, have no entry name; runCatching turns ids missing
        // from the resources into null.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        // Prints one line per view, such as `  TextView #tv "text" [0,48 720x96]`: class, optional
        // id, optional text, then left,top and width x height in pixels.
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text [${view.left},${view.top} ${view.width}x${view.height}]")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
    }
}

/** Starts the app under Robolectric with the server stand-in: `mvn -q verify -Prun -DskipTests`. */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        // Request.method runs just the launch method of AppLauncher under its
        // RobolectricTestRunner.
        val result = org.junit.runner.JUnitCore().run(org.junit.runner.Request.method(AppLauncher::class.java, "launch"))
        result.failures.forEach { println(it.trace) }
        // Exits with 0 only if launch() finished without a failure; each failure's stack trace is
        // printed first.
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}
