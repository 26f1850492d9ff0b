package app.data.repository

import app.data.dao.ChannelDao
import app.data.dao.QueueUpdateAction
import com.syrano.data.model.QChannels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Stores the channels from the server; replace clears the table first. The clear is a blocking
 * statement, so the whole update runs off the main thread.
 */
suspend fun ChannelRepository.setItems(items: List<QChannels>, replace: Boolean) = withContext(Dispatchers.IO) {
    // invoke either finishes and returns, or returns COROUTINE_SUSPENDED and resumes the
    // continuation later.
    suspendCoroutineUninterceptedOrReturn<Unit> { QueueUpdateAction(channelDao as ChannelDao, items, replace, false).invoke(it) }
}
