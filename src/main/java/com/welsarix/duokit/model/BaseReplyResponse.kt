/*
 * Extends push service responses with a nullable remediation message.
 */
package com.welsarix.duokit.model

interface BaseReplyResponse : PushServiceResponse{
    val remediationMessage: RemediationMessage?
}
