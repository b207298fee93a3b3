/*
 * Gives the app's fragments a shared base. On attach it keeps the context and builds a
 * UserProvider, which subclasses read for settings such as the app lock flag. On view creation it
 * asks the hosting activity for the gray status bar. Its helpers pass activity starts, snackbars
 * and back handling to the hosting BaseActivity, and screen changes to the navigation controller.
 * context_ and userProvider are lateinit, so helpers that read them work only after onAttach has
 * run.
 */
package com.cyriro.mygoodfeel.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.module.UserProvider
import com.cyriro.mygoodfeel.ui.activity.BaseActivity
import com.cyriro.mygoodfeel.ui.dialog.CommonDialog

abstract class BaseFragment : Fragment() {

    //Bind View
    protected lateinit var bodyView: View

    //OnBackPressed Override
    var onBackPressedListener: (() -> Unit)? = null
        set(value) {
            (context_ as BaseActivity).onBackPressedListener = value
        }

    /**
     * Setting null goes through the setter, which clears the hosting BaseActivity's listener
     * before the back press is passed on. The cast in that setter throws if context_ is not a
     * BaseActivity.
     */
    open fun onBackPressed() {
        onBackPressedListener = null
        activity?.onBackPressed()
    }


    //Context
    protected lateinit var context_: Context
    lateinit var userProvider: UserProvider

    open lateinit var pageId: String

    /**
     * Runs before onCreateView and onViewCreated, so context_ and userProvider are ready for the
     * view callbacks; each attach builds a new UserProvider.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context_ = context
        userProvider = UserProvider(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColorWithType("GRAY")
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        var animation = super.onCreateAnimation(transit, enter, nextAnim)
        // A nonzero nextAnim means the transaction names an animation resource, which is loaded
        // here when the base class supplies none.
        if (animation == null && nextAnim != 0) {
            animation = AnimationUtils.loadAnimation(activity, nextAnim)
        }
        if (animation != null) {
            // The view draws on a hardware layer while animating, and onAnimationEnd drops the
            // layer again.
            view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    view?.setLayerType(View.LAYER_TYPE_NONE, null)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        return animation
    }

    /**
     * attachToRoot is false, so the caller adds the view to the container; bodyView holds the last
     * root inflated this way.
     */
    protected fun inflate(layoutResId: Int, container: ViewGroup?): View {
        val rootView = layoutInflater.inflate(layoutResId, container, false)
        bodyView = rootView
        return rootView
    }

    /**
     * This and the other BaseActivity forwards do nothing when the context is not a BaseActivity.
     */
    fun startActivity(cls: Class<*>) {
        (context_ as? BaseActivity)?.let {
            it.startActivity(cls)
        }
    }

    fun startActivity(cls: Class<*>, intent: Intent) {
        (context_ as? BaseActivity)?.let {
            it.startActivity(cls, intent)
        }
    }

    fun showSnackbar(msg: String) {
        (context_ as? BaseActivity)?.let {
            it.showSnackbar(msg)
        }
    }

    fun showSnackbar(@StringRes stringResId: Int) {
        showSnackbar(getString(stringResId))
    }

    fun showToast(msg: CharSequence, length: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context_, msg, length).show()
    }

    fun showToast(@StringRes resId: Int, length: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context_, getString(resId), length).show()
    }

    fun getColor(@ColorRes colorResId: Int): Int = context_.getColor(colorResId)

    fun setStatusBarColor(@ColorRes colorResId: Int) {
        activity?.window?.statusBarColor = getColor(colorResId)
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as one
     * without a leading #.
     */
    fun setStatusBarColor(colorHexString: String) {
        activity?.window?.statusBarColor = Color.parseColor(colorHexString)
    }

    fun setStatusBarColorWithType(type: String) {
        // A host that is not a BaseActivity fails the cast with ClassCastException, which is
        // swallowed, so the status bar is left unchanged.
        try {
            (activity as BaseActivity).setStatusBarColor(type)
        } catch (e: ClassCastException) {

        }
    }

    fun switchContent(directions: NavDirections) {
        // findNavController throws IllegalStateException when this fragment is not inside a
        // NavHost.
        findNavController().navigate(directions)
    }

    fun finish(){
        activity?.finish()
    }

    fun confirmAppExit() {
        // Only the exit button gets a listener; it finishes this activity and, through
        // finishAffinity, the activities below it in the task with the same affinity.
        CommonDialog.getInstance(context_, "2").apply {
            setMessage(getString(R.string.common_app_exit_confirm))
            setTypeTwoFirstButtonText(getString(R.string.common_cancel))
            setTypeTwoSecondButtonText(getString(R.string.common_exit))
            setTypeTwoSecondButtonClickListener {
                this@BaseFragment.activity?.let {
                    it.finish();
                    it.finishAffinity()
                }
            }
        }.show()
    }


    fun adjustBannerHeight(bannerContainer: View, ratio: Float) {
        //Adjust banner height
        bannerContainer.getViewTreeObserver().addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{
            // Implementation of the getViewTreeObserver listener

            override fun onPreDraw(): Boolean {
                // The listener waits for the first pre-draw, when width is known: a
                // 1080-pixel-wide container with ratio 0.5 gets height 540. It then removes
                // itself, so this runs once.
                bannerContainer.layoutParams.height = (bannerContainer.width * ratio).toInt()
                // A container already laid out keeps its size until it is laid out again.
                bannerContainer.requestLayout()
                // We can now remove the listener
                bannerContainer.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }
}
