// Stand-in for the emoji library's flatbuffer table of one emoji metadata item.
package emojiitem;

import java.nio.ByteBuffer;

public class MetadataItem {
    public ByteBuffer buffer;
    public int position;

    /** The offset of a field from the table's vtable, 0 when the field is absent. */
    public int offset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
