/*
 * Runs the new-user gender screen. A skip button and an enter button each log a tracking event,
 * open the next screen and finish this one. Entering first stores the checked gender through
 * UserManager, then opens FirstMakeAct for non-VIP users and MainActivity for VIP users. Back
 * presses are swallowed, so one of the two buttons is the only way out.
 */
package com.dalritro.pipi.wallpaper.new_user_guide

import android.content.Context
import android.content.Intent
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.main.MainActivity
import kotlinx.android.synthetic.main.activity_gender_select.*
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.UserManager

class GenderSelectAct : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, GenderSelectAct::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gender_select
    }

    override fun initObservers() {
        super.initObservers()
        tvPass.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""), EventTracker.createEvent(
                    StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
                )
            )
            MainActivity.start(this)
            // Finishing removes the guide from the back stack, so leaving MainActivity does not
            // return here.
            finish()
        }
        tvEntrance.setOnClickListener {
            saveGenderAndEnter()
        }
    }

    private fun saveGenderAndEnter() {
        // Girl is tested first. If neither is checked, nothing is saved and the event below
        // reports whatever gender UserManager already held.
        when {
            imgGirl.isChecked -> {
                UserManager.setGender(GenderEnum.GIRL)
            }
            imgBoy.isChecked -> {
                UserManager.setGender(GenderEnum.BOY)
            }
            else -> {
            }
        }

        // The gender is read back after the save above, so the event carries the newly chosen
        // code.
        EventTracker.track(
            StringDecoder.decode(""), EventTracker.createEvent(
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                gender = UserManager.getGender().code
            )
        )
        if (!UserManager.isVip()) {
            FirstMakeAct.start(this)
        } else {
            MainActivity.start(this)
        }

        finish()
    }

    override fun initToolbar() {
        super.initToolbar()
    }

    /**
     * Since super is not called, a back press does nothing and the user stays on this screen.
     */
    override fun onBackPressed() {

    }

    /**
     * This runs on every start, so returning to this screen from the background logs the event
     * again.
     */
    override fun onStart() {
        super.onStart()
        EventTracker.track(
            StringDecoder.decode(""), EventTracker.createEvent(
                StringDecoder.decode(""), StringDecoder.decode(""), action_type = StringDecoder.decode("")
            )
        )
    }
}
