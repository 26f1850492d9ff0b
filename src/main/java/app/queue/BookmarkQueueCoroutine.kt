/*
 * Suspends while the view model's repository saves a pin for the given queue id.
 */
package app.queue

suspend fun bookmarkQueue(viewModel: QueueViewModel, queueId: String) {
    viewModel.repository.savePin(queueId)
}
