package typecache;

import resource.ResourceFactory;

/**
 * Pairs a raw type with its wrapper type and the factory used for both.
 */
public final class TypeEntry {
   public final Class rawType;
   public final Class wrapperType;
   public final ResourceFactory factory;

   public TypeEntry(Class clazz, Class wrapper, ResourceFactory factory) {
      this.rawType = clazz;
      this.wrapperType = wrapper;
      this.factory = factory;
   }
}
