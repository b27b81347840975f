package app.push.ui

import androidx.compose.ui.platform.a3_2

import app.flow.TransformedFlow
import app.push4.PushTransactionRepository

suspend fun ApprovalHost.resumeApprovalCoroutine() {
    val repository = transactionRepository as PushTransactionRepository
    TransformedFlow(repository.transactions, 7).collect(a3_2(5, this))
}
