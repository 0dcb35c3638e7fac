package theme

import android.content.res.ColorStateList
import com.mylaps.eventapp.londonlandmarkshalf.R
import main.App

/** The app's accent colour. */
fun accent(): Int = App.instance.getColor(R.color.accent)

/** The colour of muted icons. */
fun muted(): ColorStateList = ColorStateList.valueOf(App.instance.getColor(R.color.muted))
