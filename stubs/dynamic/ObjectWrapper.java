// Stand-in for the Play services object wrapper that carries a context or view across a binder.
package dynamic;

public interface ObjectWrapper {
}
