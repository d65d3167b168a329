package purchases;

import java.util.ArrayList;

/**
 * Hears which products changed: new details or a new purchase state.
 */
public interface ProductListener {
    void onProductsChanged(ArrayList<ProductEntry> products);
}
