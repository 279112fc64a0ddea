/*
 * Immutable pair of a class and the Glide ResourceEncoder that goes with it.
 */
package typecache;

import com.bumptech.glide.load.ResourceEncoder;

public final class TypeAdapterEntry {
   public final Class type;
   public final ResourceEncoder adapter;

   public TypeAdapterEntry(Class clazz, ResourceEncoder adapter) {
      this.type = clazz;
      this.adapter = adapter;
   }
}
