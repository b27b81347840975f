/*
 * Holds a notification's title and body, either of which may be null.
 */
package com.welsarix.duomobile.push

data class NotificationTextContent(val title: String?, val body: String?)
