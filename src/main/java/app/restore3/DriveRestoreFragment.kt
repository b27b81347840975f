package app.restore3

/**
 * The Drive-out-of-space card: its action opens Google Drive.
 */
class DriveRestoreFragment : CallToActionFragment() {
    override fun getViewModel(): DriveOutOfSpaceViewModel = presenter as DriveOutOfSpaceViewModel
}
