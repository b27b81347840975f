/*
 * Runs one of three UI steps picked by i, casting it to the type that step needs. It jumps an
 * indexed view to length, waits on a position controller and then moves it, or shows the loading
 * dialog and posts progress.
 */
package unnamed

import com.welsarix.duomobile.R

suspend fun loadingDialogCoroutine(
    i: Int,
    it: Any,
    length: Int,
    max: Int
) {
    when (i) {
        0 -> {
            (it as IndexedView).controller.goTo(length)
        }
        1 -> {
            (it as PositionController).let {
                it.ready.await()
                it.moveTo(0.0f, it.offsetFor(length), true)
            }
        }
        else -> {
            (it as BaseViewModel2).let {
                it.postEvent(DialogCommand(R.id.duo_loading_dialog, 2))
                val showLoadingPayload = LoadingUpdate(max, length, 1)

                it.payloads.post(showLoadingPayload)
            }
        }
    }
}
