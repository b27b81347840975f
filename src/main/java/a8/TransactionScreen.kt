package a8

import app.labels.AnalyticsLabel

/** A screen of a push (transaction) flow: its analytics names, its pages and its view model. */
interface TransactionScreen {
    val screen: AnalyticsLabel
    val screenName: String
    val transactionViewModel: TransactionViewModel

    fun getPages(): List<String>

    fun goBack()
}
