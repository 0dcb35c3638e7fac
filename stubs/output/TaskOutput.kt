// Stand-in: where a task helper run (m_2 kind 4) writes.
package output

interface TaskOutput
