/*
 * Immutable triple of a raw class, a second class and the Glide ModelLoaderFactory stored with
 * them.
 */
package typecache;

import com.bumptech.glide.load.model.ModelLoaderFactory;

public final class TypeEntry {
   public final Class rawType;
   public final Class wrapperType;
   public final ModelLoaderFactory factory;

   public TypeEntry(Class clazz, Class wrapper, ModelLoaderFactory factory) {
      this.rawType = clazz;
      this.wrapperType = wrapper;
      this.factory = factory;
   }
}
