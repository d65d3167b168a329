// Stand-in for Material's snackbar manager callback: the snackbar it belongs to.
package snackbar;

public class SnackbarCallback {
    public Object owner;
}
