/*
 * Builds a swipeable tutorial from a fixed list of five image, title and description resource
 * triples. The list goes to TutorialAdapter, which fills one item_tutorial page per entry inside
 * the pager, and the indicator follows that pager. The close button, the underlined
 * never-show-again button and system back all end in onBackPressed, which finishes the screen and
 * then fires CalendarFragment.tutorialCloseEvent.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ActivityTutorialBinding
import com.cyriro.mygoodfeel.databinding.ItemTutorialBinding
import com.cyriro.mygoodfeel.ui.fragment.CalendarFragment
import com.cyriro.mygoodfeel.ui.view.AndroidExtensionsViewHolder

class TutorialActivity : BaseActivity() {

    /**
     * Holds resource ids rather than resolved strings or drawables; the adapter resolves them when
     * it binds each page.
     */
    data class Tutorial(var imgResId: Int, var titleResId: Int, var descResId: Int)

    private lateinit var binding: ActivityTutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTutorialBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // 튜토리얼 리스트 생성
        val itemList = ArrayList<Tutorial>()
        // The order of these adds is the page order, so the first entry is the first page shown.
        itemList.add(Tutorial(R.drawable.img_tutorial_1, R.string.tutorial_title1, R.string.tutorial_desc1))
        itemList.add(Tutorial(R.drawable.img_tutorial_2, R.string.tutorial_title2, R.string.tutorial_desc2))
        itemList.add(Tutorial(R.drawable.img_tutorial_3, R.string.tutorial_title3, R.string.tutorial_desc3))
        itemList.add(Tutorial(R.drawable.img_tutorial_4, R.string.tutorial_title4, R.string.tutorial_desc4))
        itemList.add(Tutorial(R.drawable.img_tutorial_5, R.string.tutorial_title5, R.string.tutorial_desc5))

        // 어댑터 및 오버 스크롤 설정
        binding.vpTutorial.apply {
            // The adapter is a RecyclerView.Adapter, as ViewPager2 needs. The cast on the next
            // line needs the pager's first child to be its internal RecyclerView, otherwise it
            // throws ClassCastException.
            adapter = TutorialAdapter(context, itemList)
            (getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }

        // 뷰페이저 컨트롤러
        binding.indicatorTutorial.setViewPager(binding.vpTutorial)

        // 다시 보지 않기 버튼 텍스트에 언더라인 설정
        val content = SpannableString(binding.btnNeverShowAgain.text)
        // The span runs from 0 to the full length, so the whole button label is underlined; flags
        // 0 is passed as-is.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)

        binding.btnNeverShowAgain.apply {
            text = content

            setOnClickListener({
                // The flag is stored before closing, so it is already saved when onBackPressed
                // fires the calendar event.
                App.app.saveData("TUTORIAL_NEVER_SHOW_AGAIN", "Y")
                onBackPressed()
            })
        }

        binding.ibClose.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Each close path comes through here, so the calendar gets the event once per close, after
     * super has started finishing the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        // 튜토리얼이 닫혔음을 캘린더 화면에 알린다.
        CalendarFragment.tutorialCloseEvent.call()
    }

    /**
     * Takes the activity's list and never copies it, so the page count always equals
     * itemList.size.
     */
    class TutorialAdapter(private val context: Context,
                          private val itemList: ArrayList<Tutorial>) : RecyclerView.Adapter<TutorialAdapter.ViewHolder>() {

        inner class ViewHolder constructor(view: View) : AndroidExtensionsViewHolder(view) {
            val binding: ItemTutorialBinding = ItemTutorialBinding.bind(view)
        }

        override fun getItemCount(): Int {
            return itemList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tutorial, parent, false))
        }

        /**
         * Each bind looks up the entry by position and sets the image and both texts again, so a
         * recycled page shows no content from an earlier page.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.apply {
                binding.apply {
                    val tutorial = itemList[position]

                    ivTutorial.setImageResource(tutorial.imgResId)
                    tvTutorialTitle.text = context.getString(tutorial.titleResId)
                    tvTutorialDesc.text = context.getString(tutorial.descResId)
                }
            }
        }
    }
}
