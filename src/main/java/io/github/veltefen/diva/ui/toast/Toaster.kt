/*
 * Backs the toast queue with an unbounded channel read through receiveAsFlow, so with several
 * collectors each message reaches only one of them.
 */
package io.github.veltefen.diva.ui.toast

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Queue of [ToastMessage]s that callers post to and the Toaster composable shows.
 * A message posted before a host collects waits for it, and each message is delivered once.
 */
class Toaster {
    /**
     * With unlimited capacity, send never suspends for lack of space, so post returns once the
     * message is buffered.
     */
    private val channel: Channel<ToastMessage> = Channel(capacity = Channel.UNLIMITED)

    /**
     * The posted messages, in order.
     */
    val messages: Flow<ToastMessage> = channel.receiveAsFlow()

    /**
     * Posts [message] to be shown.
     */
    suspend fun post(message: ToastMessage) {
        channel.send(element = message)
    }
}
