// Stand-in: what a task helper run (m_2 kind 4) reads.
package input

interface TaskInput
