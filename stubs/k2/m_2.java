// Stand-in for Play services' Task as a type; tasks.PendingTask is the task.
package k2;

public abstract class m_2 {
}
