// Stand-in for the emoji library's metadata of one emoji: an item of the holder's metadata list.
package emoji;

import app.data.mapper.ComponentHolder;

import emojidata.MetadataList;
import emojiitem.MetadataItem;

public class EmojiMetadata {
    private final ComponentHolder holder;
    private final int index;

    public EmojiMetadata(ComponentHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    public MetadataItem getMetadataItem() {
        MetadataList list = (MetadataList) holder.store;
        int vector = list.offset(6) + list.position;
        vector += list.buffer.getInt(vector);
        int element = vector + 4 + index * 4;
        MetadataItem item = new MetadataItem();
        item.buffer = list.buffer;
        item.position = element + list.buffer.getInt(element);
        return item;
    }
}
