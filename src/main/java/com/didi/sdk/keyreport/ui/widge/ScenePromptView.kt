/*
 * Shows either a loading area or an error area inside one frame, inflated from a layout when the
 * view is built. The constructor looks up each child view once and keeps it in a field. Callers
 * place a loading view with setLoadingView, attach a retry handler, then switch with
 * showLoadingView or showErrorView. Each switch sets both containers' visibility, so only one of
 * them is shown at a time.
 */
package com.didi.sdk.keyreport.ui.widge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.didi.sdk.keyreport.R

class ScenePromptView: FrameLayout {

    private val loadingContainer: ViewGroup
    private val errorContainer: View
    private val errorTitleView: View
    private val errorSummaryView: View
    private val errorRetryBtn: View

    constructor(context: Context) : this(context,null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_scene_prompt_view,this

        )
        // Every lookup ends in !!, so a layout missing any of these ids throws here.
        loadingContainer = findViewById<ViewGroup>(R.id.scene_prompt_loading_view)!!
        errorContainer = findViewById<View>(R.id.scene_prompt_error_view)!!
        errorTitleView = findViewById<View>(R.id.scene_prompt_error_title_view)!!
        errorSummaryView = findViewById<View>(R.id.scene_prompt_error_summary_view)!!
        errorRetryBtn = findViewById<View>(R.id.scene_prompt_error_retry_btn)!!


    }

    /**
     * The container is always emptied first, but the view is added only when it has no parent, so
     * a view still attached elsewhere leaves the container empty.
     */
    fun setLoadingView(loadingView: View){
        loadingContainer.removeAllViews()
        if (loadingView.parent == null){
            loadingContainer.addView(loadingView)
        }
    }
    /**
     * Only the summary's visibility follows showRetrySummary; the title and retry views keep their
     * layout visibility.
     */
    fun showErrorView(showRetrySummary: Boolean = false){
        loadingContainer.visibility = View.GONE
        errorContainer.visibility = View.VISIBLE

        if (showRetrySummary){
            errorSummaryView.visibility = View.VISIBLE
        }else{
            errorSummaryView.visibility = View.GONE
        }
    }
    fun showLoadingView(){
        loadingContainer.visibility = View.VISIBLE
        errorContainer.visibility = View.GONE
    }

    fun setRetryClickListener(clickListener : OnClickListener){
        errorRetryBtn.setOnClickListener(clickListener)
    }
}
