package typecache;

import resource.ResourceAdapter;

/**
 * Pairs a type with the resource adapter used for it.
 */
public final class TypeAdapterEntry {
   public final Class type;
   public final ResourceAdapter adapter;

   public TypeAdapterEntry(Class clazz, ResourceAdapter adapter) {
      this.type = clazz;
      this.adapter = adapter;
   }
}
