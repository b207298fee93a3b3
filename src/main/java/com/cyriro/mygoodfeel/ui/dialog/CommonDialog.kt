/*
 * Builds one shared confirmation dialog per screen, with an optional title and message and one of
 * three button layouts chosen by the type code. Callers get it from getInstance, fill in button
 * texts and click listeners through the binding-backed properties, then call show. onCreate
 * applies the type and color to the layout once, when the dialog is first created. Each button
 * click runs its listener and then dismisses, and dismiss clears the shared instance so the next
 * getInstance call builds a fresh dialog.
 */
package com.cyriro.mygoodfeel.ui.dialog

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.DialogCommonBinding

/**
 * The constructor is private, so every dialog is built through getInstance. type and mainColor are
 * read in onCreate to set up the buttons, and by setTitle and setMessage to color the text.
 */
class CommonDialog private constructor(
context: Context,
private var type: String = TYPE_ONE,
private var mainColor: Int = context.getColor(R.color.color_primary)) : BaseDialog(context), View.OnClickListener {

    companion object {
        // Instance
        @Volatile private var instance: CommonDialog? = null
        const val TYPE_ONE = "1"    // 버튼 한 개일 때
        const val TYPE_TWO = "2"    // 버튼 두 개일 때
        const val TYPE_THREE = "3"  // llTypeThree 버튼을 사용할 때

        fun getInstance(context: Context, btnType: String = TYPE_ONE, color: Int
        = context.getColor(R.color.color_primary)): CommonDialog {
            // Double-checked locking on the @Volatile field. If an instance already exists for the
            // same screen it is returned as is, and the btnType and color passed here are ignored;
            // one left from another (e.g. destroyed) screen is replaced.
            return instance?.takeIf { (it.context as? ContextWrapper)?.baseContext === context } ?: synchronized(this) {
                instance?.takeIf { (it.context as? ContextWrapper)?.baseContext === context } ?: CommonDialog(context, btnType, color).also { instance = it }
            }
        }
    }

    // properties
    private val binding = DialogCommonBinding.inflate(LayoutInflater.from(context))

    /**
     * Backed only by the button's view text, so reading it returns whatever the layout currently
     * shows, including the layout's own default before any set. The binding is inflated in the
     * constructor, so these work before show.
     */
    var typeOneButtonText: String
        get() = binding.btnOk.text.toString()
        set(buttonText) { binding.btnOk.text = buttonText }
    var typeTwoFirstButtonText: String
        get() = binding.btnTypeTwoFirst.text.toString()
        set(buttonText) { binding.btnTypeTwoFirst.text = buttonText }
    var typeTwoSecondButtonText: String
        get() = binding.btnTypeTwoSecond.text.toString()
        set(buttonText) { binding.btnTypeTwoSecond.text = buttonText }
    var typeThreeFirstButtonText: String
        get() = binding.btnTypeThreeFirst.text.toString()
        set(buttonText) { binding.btnTypeThreeFirst.text = buttonText }
    var typeThreeSecondButtonText: String
        get() = binding.btnTypeThreeSecond.text.toString()
        set(buttonText) { binding.btnTypeThreeSecond.text = buttonText }

    /**
     * Invoked from onClick for the matching button. A null listener is skipped, but the click
     * still dismisses the dialog.
     */
    var typeOneButtonClickListener: (() -> Unit)? = null
    var typeTwoFirstButtonClickListener: (() -> Unit)? = null
    var typeTwoSecondButtonClickListener: (() -> Unit)? = null
    var typeThreeFirstButtonClickListener: (() -> Unit)? = null
    var typeThreeSecondButtonClickListener: (() -> Unit)? = null
    @JvmName("setTypeOneButtonTextFn") fun setTypeOneButtonText(buttonText: String) { typeOneButtonText = buttonText }
    @JvmName("setTypeTwoFirstButtonTextFn") fun setTypeTwoFirstButtonText(buttonText: String) { typeTwoFirstButtonText = buttonText }
    @JvmName("setTypeTwoSecondButtonTextFn") fun setTypeTwoSecondButtonText(buttonText: String) { typeTwoSecondButtonText = buttonText }
    @JvmName("setTypeOneButtonClickListenerFn") fun setTypeOneButtonClickListener(listener: (() -> Unit)?) { typeOneButtonClickListener = listener }
    @JvmName("setTypeTwoFirstButtonClickListenerFn") fun setTypeTwoFirstButtonClickListener(listener: (() -> Unit)?) { typeTwoFirstButtonClickListener = listener }
    @JvmName("setTypeTwoSecondButtonClickListenerFn") fun setTypeTwoSecondButtonClickListener(listener: (() -> Unit)?) { typeTwoSecondButtonClickListener = listener }

    private var dialog: CommonDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.root.apply {
            isClickable = true
            isFocusable = true
            setContentView(this)
        }
        // Runs once per dialog object, so the buttons keep the type and color the constructor was
        // given.
        adjustType(mainColor, type)
    }

    // Dialog type별 버튼 세팅
    private fun adjustType(mainColor: Int, type: String) {
        // An unknown type code falls to the empty branch, which leaves every button group as the
        // layout defines it, with no click listener attached.
        when (type) {
            TYPE_ONE -> {
                binding.btnOk.apply {
                    visibility = View.VISIBLE
                    binding.llTypeTwo.visibility = View.GONE
                    binding.llTypeThree.visibility = View.GONE

                    // 확인 버튼 백그라운드 색 변경
                    this.setBackgroundColor(mainColor)
                    setOnClickListener(this@CommonDialog)
                }
            }
            TYPE_TWO -> {
                // INVISIBLE rather than GONE keeps the space btnOk takes in the layout while the
                // two-button row is shown.
                binding.btnOk.visibility = View.INVISIBLE
                binding.llTypeTwo.visibility = View.VISIBLE
                binding.llTypeThree.visibility = View.GONE

                // 두 번째 버튼 백그라운드 색 변경
                binding.btnTypeTwoSecond.setBackgroundColor(mainColor)
                binding.btnTypeTwoFirst.setOnClickListener(this@CommonDialog)
                binding.btnTypeTwoSecond.setOnClickListener(this@CommonDialog)
            }
            TYPE_THREE -> {
                binding.btnOk.visibility = View.INVISIBLE
                binding.llTypeTwo.visibility = View.GONE
                binding.llTypeThree.visibility = View.VISIBLE

                // 첫 번째, 두 번째 버튼 백그라운드 색 변경
                binding.btnTypeThreeFirst.setBackgroundColor(mainColor)
                binding.btnTypeThreeSecond.setBackgroundColor(mainColor)
                // Both buttons route to onClick, which tells them apart by view id.
                binding.btnTypeThreeFirst.setOnClickListener(this@CommonDialog)
                binding.btnTypeThreeSecond.setOnClickListener(this@CommonDialog)
            }
            else -> {
            }
        }

        // textView에 scroll
        binding.tvMessage.movementMethod = ScrollingMovementMethod()
    }

    // [다시 보지 않기] 설정
    fun showNeverShowAgain(neverShowAgainButtonClickListener: (() -> Unit)) {
        // Underlines the button's current text, so a later plain-text change replaces the
        // underlined version.
        binding.btnNeverShowAgain.apply {
            this.visibility = View.VISIBLE

            // 밑줄 적용
            val spannable : Spannable = SpannableString(this.text)
            spannable.setSpan(
                    UnderlineSpan(),
                    0,
                    spannable.length,
                    0
            )
            this.text = spannable

            // listener
            this.setOnClickListener {
                // The callback runs before dismiss, and dismiss also clears the shared instance.
                neverShowAgainButtonClickListener.invoke()
                this@CommonDialog.dismiss()
            }
        }
    }

    /**
     * With the default indices the whole title takes mainColor; for example setTitle("Hello", 0,
     * 2) colors only "He". setSpan throws IndexOutOfBoundsException when endIndex exceeds the
     * title length or is below startIndex.
     */
    fun setTitle(title: String, startIndex: Int = 0, endIndex: Int = title.length) {
        SpannableString(title).apply {
            // 제목 문자열 색상 변경
            setSpan(
                    ForegroundColorSpan(mainColor),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvTitle.setText(this, TextView.BufferType.SPANNABLE)
            // setTitle()을 호출하면 visibility가 VISIBLE로 바뀜
            binding.tvTitle.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike setTitle, endIndex defaults to 0 here. So setMessage("abc") adds an empty span at 0
     * and the whole message keeps the view's own color, while setMessage("abc", 0, 2) colors only
     * "ab".
     */
    fun setMessage(message: String, startIndex: Int = 0, endIndex: Int = 0) {
        SpannableString(message).apply {
            // 메시지 문자열 색상 변경
            setSpan(
                    ForegroundColorSpan(mainColor),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvMessage.setText(this, TextView.BufferType.SPANNABLE)
            // setMessage()를 호출하면 visibility가 VISIBLE로 바뀜
            binding.tvMessage.visibility = View.VISIBLE
        }
    }

    // 따로 지정한 span을 사용하고 싶을 때 사용하는 메소드
    fun setCustomMessage(span: Spannable, gravity: Int = Gravity.CENTER_HORIZONTAL) {
        // The caller's span is shown as given, with no mainColor span added, and gravity replaces
        // the message view's alignment.
        binding.tvMessage.apply {
            this.gravity = gravity
            this.text = span
            this.visibility = View.VISIBLE
        }
    }

    /**
     * Checks the shared companion instance rather than this object, so once dismiss has cleared
     * it, a call on the same object shows nothing. A repeated show while the dialog is already
     * showing is also ignored.
     */
    override fun show() {
        // instance가 있고 dialog가 떠있지 않다면 dialog를 보여줌
        instance?.let {
            if (!it.isShowing) { super.show() }
        }
    }

    override fun onClick(v: View) {
        // Every click dismisses afterwards, even one that matches no case.
        when (v.id) {
            binding.btnOk.id -> { this.typeOneButtonClickListener?.invoke() }
            binding.btnTypeTwoFirst.id -> { this.typeTwoFirstButtonClickListener?.invoke() }
            binding.btnTypeTwoSecond.id -> { this.typeTwoSecondButtonClickListener?.invoke() }
            binding.btnTypeThreeFirst.id -> { this.typeThreeFirstButtonClickListener?.invoke() }
            binding.btnTypeThreeSecond.id -> { this.typeThreeSecondButtonClickListener?.invoke() }
        }
        dismiss()
    }

    override fun dismiss() {
        // Clearing the shared field makes the next getInstance construct a new dialog instead of
        // returning this dismissed one.
        instance = null
        super.dismiss()
    }
}
