// Stand-in for Play services' SuccessContinuation: the task that follows a result (t).
package k2;

public interface f_2 {
    m_2 t(Object result);
}
