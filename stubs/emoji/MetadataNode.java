// Stand-in for the emoji library's codepoint tree: each node's children by codepoint, the emoji where one ends.
package emoji;

import android.util.SparseArray;

import emojiitem.MetadataItem;

public class MetadataNode {
    public final SparseArray<MetadataNode> children;
    public EmojiMetadata data;

    public MetadataNode(int capacity) {
        children = new SparseArray<>(capacity);
    }

    /** Adds the path of the emoji's codepoints start..end, its metadata at the last node. */
    public void put(EmojiMetadata metadata, int start, int end) {
        MetadataItem item = metadata.getMetadataItem();
        int vector = item.offset(16) + item.position;
        vector += item.buffer.getInt(vector);
        int codepoint = item.buffer.getInt(vector + 4 + start * 4);
        MetadataNode node = children.get(codepoint);
        if (node == null) {
            node = new MetadataNode(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(metadata, start + 1, end);
        } else {
            node.data = metadata;
        }
    }
}
