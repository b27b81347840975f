package unnamed

import app.analytics2.ScreenTracker
import app.analytics2.ScreenTrackerImpl
import com.welsarix.duomobile.ui.base.BaseViewModel

/** The view model of the suspicious-push-reported screen: it tracks the screen. */
class SuspiciousPushReportedViewModel : BaseViewModel(), ScreenTracker by ScreenTrackerImpl()
