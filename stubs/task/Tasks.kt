// Stand-in for the task helper m_2's kind 4 runs (its library is not known): a runner given an
// input and an output.
package task

import input.TaskInput
import output.TaskOutput

fun interface TaskRunner {
    fun run(input: TaskInput, output: TaskOutput): Any?
}

object Tasks {
    fun execute(runner: TaskRunner, input: TaskInput, output: TaskOutput): Any? = runner.run(input, output)
}
