package main

import androidx.appcompat.app.AppCompatActivity
import com.mylaps.eventapp.londonlandmarkshalf.R

/**
 * The launcher activity: hosts the app's navigation graph (res/xml/main_graph.xml; Debian's aapt
 * has no res/navigation).
 */
class MainActivity : AppCompatActivity(R.layout.activity_main) {
    override val defaultViewModelProviderFactory get() = appViewModelFactory(this)
}
