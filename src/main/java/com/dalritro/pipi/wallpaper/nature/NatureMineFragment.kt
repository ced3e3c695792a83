/*
 * Sets up a settings-style screen whose three rows open the user agreement, privacy policy and
 * feedback pages on the fragment's context, and fills appCodeView with text from
 * UserManager.getLocalizedText.
 */
package com.dalritro.pipi.wallpaper.nature

import com.brimelor.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.R
import kotlinx.android.synthetic.main.layout_fragment_mine_nature.*
import unnamed.UserManager
import unnamed.openFeedback
import unnamed.openPrivacyPolicy
import unnamed.openUserAgreement

class NatureMineFragment : BaseFragment() {
    override fun initData() {
        super.initData()
        clAgreement.setOnClickListener {
            context?.openUserAgreement()
        }
        clPrivacy.setOnClickListener {
            context?.openPrivacyPolicy()
        }
        clFeedback.setOnClickListener {
            // Returns early when the fragment has no context, because requireContext would throw
            // in that case.
            context ?: return@setOnClickListener
            requireContext().openFeedback()
        }
        appCodeView.setText(
            UserManager.getLocalizedText()
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_mine_nature
    }
}
