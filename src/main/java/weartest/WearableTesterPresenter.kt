package weartest

/** The Wear tester's presenter is its view model. */
typealias WearableTesterPresenter = app.wear.WearTesterViewModel

/** The Wear tester's state: the state of each of its checks. */
typealias WearableTesterUiState = app.wear.WearableTestState
