package timetable

import android.content.Context
import androidx.lifecycle.ViewModel
import app.sync.RaceRepository
import app.sync.TimetableRepository
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 73). */
class TimetableViewModel(
    val context: Context,
    val raceRepository: RaceRepository,
    val timetableRepository: TimetableRepository,
    val analytics: ScopedProvider,
) : ViewModel()
