/*
 * Checks that a DivaViewModel's coroutine scope ends when its ViewModelStore is cleared.
 */
package io.github.veltefen.diva.ui.viewmodel

import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test

class DivaViewModelTest {
    private class WaitingViewModel : DivaViewModel() {
        /**
         * awaitCancellation never returns, so the job can end only by cancellation; isCancelled
         * therefore shows that clearing the store reached the scope.
         */
        val job: Job = scope.launch { awaitCancellation() }
    }

    @Test
    fun clearingTheStoreCancelsTheScope() {
        val store: ViewModelStore = ViewModelStore()
        val viewModel: WaitingViewModel = WaitingViewModel()
        store.put(key = "waiting", viewModel = viewModel)
        store.clear()
        assertTrue(viewModel.job.isCancelled)
    }
}
