// Stand-in for the activity library's ActivityResultCallback (activity 1.1.0 on the classpath has none): g hears the result.
package d;

public interface b_2 {
    void g(Object result);
}
