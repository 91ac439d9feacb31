package com.solletix.core.viewmodels.helpers

import org.junit.Assert.assertEquals
import org.junit.Test

class TaskProgressTest {

    @Test
    fun analyticsNamesTheStageNotItsValue() {
        val stages: List<TaskProgress<Int, String>> =
            listOf(TaskProgress.STARTED, TaskProgress.IN_PROGRESS(3), TaskProgress.DONE("ok"), TaskProgress.FAILURE(IllegalStateException()))
        assertEquals(listOf("STARTED", "IN_PROGRESS", "DONE", "FAILURE"), stages.map { it.analyticsDescription })
    }
}
