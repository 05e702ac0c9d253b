/*
 * Runs a fixed list of tasks one after another on a single scheduled thread, repeated with a fixed
 * delay; Builder collects the tasks and creates that executor.
 */
package com.evdanor.scanner

import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class TaskScheduler(private val list: List<Task>, private val scheduledService: ScheduledExecutorService) {

    companion object {
        private val TAG: String = TaskScheduler::class.java.simpleName
    }

    /**
     * The first run comes after 10 seconds, then checkDuration seconds pass between the end of one
     * run and the start of the next. Calling start again adds a second schedule.
     */
    fun start(checkDuration: Long) {
        scheduledService.scheduleWithFixedDelay(
                {
                    for (task in list) {
                        // Each task's Throwable is caught so later tasks still run, and so the
                        // repeating schedule is not cancelled by an escaping exception.
                        try {
                            task.execute()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                },
                10,
                checkDuration,
                TimeUnit.SECONDS
        )
    }

    interface Task {
        fun execute()
    }

    class Builder {
        private val taskList: MutableList<Task> = ArrayList()

        fun addTask(task: Task): Builder {
            taskList.add(task)
            return this
        }

        fun build(): TaskScheduler {
            return TaskScheduler(taskList, Executors.newSingleThreadScheduledExecutor())
        }
    }
}
