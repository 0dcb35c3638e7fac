package main

import android.app.Application

/** The app's Application class. */
class App : Application()
