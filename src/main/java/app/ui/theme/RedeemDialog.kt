/*
 * Shows a dialog that fetches a theme list, maps it to list items, may splice a native ad into
 * slot 2 and shows the result in a grid. Loading starts from onViewCreated, and the callback can
 * arrive after the dialog is gone, so each step that touches binding checks isAdded first. Tapping
 * a theme opens the recommend sheet and dismisses the dialog. Continue opens HomeActivity, and
 * Back is replaced by an exit dialog. Events are logged under PAGE_NAME on show and on the click
 * paths.
 */
package app.ui.theme

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.Analytics
import app.ads.GeneralNativeAds
import app.binding.ThemeDialogBinding
import app.request.ThemeRequests
import app.api.ThemeApi
import app.stats.StatsBuilderFactory
import app.base.BaseBindingDialog
import app.ui.install.ThemeRecommendSheet
import com.ikeyboard.theme.masked.battle.ninja.R
import com.bralerix.data.model.AdListItem
import com.bralerix.data.model.ListItem
import com.bralerix.data.model.ThemeListData
import com.bralerix.data.model.ThemeMapper
import com.bralerix.plugin.request.model.ResultData
import com.bralerix.ui.home.HomeActivity
import retrofit2.Response

class RedeemDialog : BaseBindingDialog<ThemeDialogBinding>() {

    // The ad inserted at position 2 takes a whole row.
    class RedeemSpanSizeLookup(private val spanCount: Int) : GridLayoutManager.SpanSizeLookup() {
        /**
         * Example: with spanCount 3, positions 0 and 1 take one span each, and position 2 needs 3
         * spans, so it cannot fit and starts a new row. Later items fill 3 per row.
         */
        override fun getSpanSize(position: Int): Int {
            if (position == 2) {
                return spanCount
            } else {
                return 1
            }
        }
    }

    private fun showThemes(holders: List<ListItem>) {
        // The request can complete after the dialog is gone; binding and
        // parentFragmentManager would fail once it is detached.
        if (!isAdded) return
        // On a card click, the sheet is shown through parentFragmentManager before this dialog
        // dismisses itself, while the fragment is still attached.
        val adapter = ThemeAdapter(holders) { item ->
            val theme = item.theme
            ThemeRecommendSheet.companion.showDialog(
                parentFragmentManager,
                theme.packageName,
                theme.name,
                getString(R.string.install_theme_desc),
                theme.preview,
                theme.icon,
                PAGE_NAME,
                "redeem"
            )
            dismissAllowingStateLoss()
            Analytics.logEvent(context, PAGE_NAME, "card_click")
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
    }

    override fun bindListeners() {
        binding.continueButton.setOnClickListener {
            // 点击Continue，进入首页
            val intent = Intent(requireContext(), HomeActivity::class.java)
            intent.putExtra("to_more_apps", true)
            startActivity(intent)
            dismissAllowingStateLoss()
            // A host other than HomeActivity is finished after launching HomeActivity. When the
            // host already is HomeActivity, it is left running.
            if (requireActivity() !is HomeActivity) {
                requireActivity().finish()
            }
            Analytics.logEvent(context, PAGE_NAME, "continue_click", StatsBuilderFactory.create(requireContext()))
        }
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun adjustCtaHeightLater() {
        // Posting defers the measurement until after layout, when the views have non-zero heights
        // to compare.
        binding.root.post {
            if (!isAdded) return@post
            val ctaHeight = resources.getDimensionPixelSize(R.dimen.redeem_cta_height)
            if (binding.ctaLayout.height < ctaHeight) {
                val params = binding.ctaSpace.layoutParams as LinearLayout.LayoutParams
                // The spacer takes the room left below the header after reserving the CTA height.
                // Example: content 1200 px, header 300 px and CTA 200 px give a 700 px spacer.
                params.height = binding.contentLayout.height - binding.headerLayout.height - ctaHeight
                binding.ctaSpace.layoutParams = params
            }
        }
    }

    override fun initViews() {
        adjustCtaHeightLater()
    }

    private fun loadThemes() {
        // The response arrives asynchronously through this callback, which may run after the
        // dialog is dismissed.
        ThemeApi.requestThemes("bgteQc6M4a", object : ThemeRequests.ResponseCallback<ResultData<ThemeListData>>() {
            override fun onSuccess(call: Response<ResultData<ThemeListData>>?, response: ResultData<ThemeListData>?) {
                // If the response, its data or its themes are null, nothing is shown and the
                // loading view stays visible.
                val holders = response?.data?.themes?.let {
                    ThemeMapper.map(it)
                } ?: return
                val items = ArrayList<ListItem>()
                items.addAll(holders)
                // The ad goes in only when there are more than two themes. Example: 5 themes
                // become 6 items, with the ad at index 2 and themes at 0, 1 and 3 to 5.
                if (holders.size > 2) {
                    val ad = GeneralNativeAds.INSTANCE.obtainAd()
                    // obtainAd can return null. In that case no ad is inserted and the grid keeps
                    // its default one-span sizing.
                    ad?.let {
                        items.add(2, AdListItem(it))
                        // The lookup is set before the adapter is attached, so the first layout
                        // already gives index 2 a full row.
                        updateSpanSizes()
                    }
                }
                showThemes(items)
            }
        })
    }

    private fun updateSpanSizes() {
        if (!isAdded) return
        val layoutManager = binding.recyclerView.layoutManager
        // If another layout manager is in use, no span lookup is installed.
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = RedeemSpanSizeLookup(layoutManager.spanCount)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent(context, PAGE_NAME, "show", StatsBuilderFactory.create(requireContext()))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only the key-up of Back is consumed. Returning true stops the dialog's default back
        // handling, and every other key falls through.
        return super.onCreateDialog(savedInstanceState).apply {
            // 屏蔽物理返回键
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    // show exit dialog
                    ExitDialog().show(parentFragmentManager, "exit")
                    // The exit dialog is shown through parentFragmentManager before this dialog
                    // dismisses itself.
                    dismissAllowingStateLoss()
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading waits until the view exists, because the callback writes into binding.
        loadThemes()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ThemeDialogBinding {
        // attachToParent is false because the DialogFragment attaches the returned root view
        // itself.
        return ThemeDialogBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * Used as the analytics page name and passed to the recommend sheet.
         */
        const val PAGE_NAME = "redeem_pop"
    }
}
