package com.didi.sdk.business.core.dispatch.component

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData

/**
 * The dispatch envelope: its title and text over the page; a tap closes it.
 */
class EnvelopeFragment() : Fragment() {

    // The pop info rides in the arguments, so the fragment that the system re-creates shows it too.
    constructor(context: Context, popInfo: DispatchDmcData.PopInfo?) : this() {
        arguments = Bundle().apply { putSerializable(KEY_POP_INFO, popInfo) }
    }

    private val popInfo get() = arguments?.getSerializable(KEY_POP_INFO) as DispatchDmcData.PopInfo?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.hh_dispatch_envelope, container, false)
        view.findViewById<TextView>(R.id.envelope_title)?.text = popInfo?.title
        view.findViewById<TextView>(R.id.envelope_content)?.text = popInfo?.content
        view.setOnClickListener { parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss() }
        return view
    }

    companion object {
        private const val KEY_POP_INFO = "pop_info"
    }
}
