/*
 * Holds an ArrayMap cache and an AtomicReference slot per instance. It also holds one shared
 * LoadPath over Object.class, built from a single DecodePath that has no decoders and uses a
 * UnitTranscoder.
 */
package typecache;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeCacheHolder {
   public static final LoadPath objectEntry;
   public final ArrayMap cache;
   public final AtomicReference reference;

   static {
      // Placeholder path that maps Object to Object through a single no-op decode step.
      LoadPath emptyPath = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new UnitTranscoder(), null)), null);
      objectEntry = emptyPath;
   }

   public TypeCacheHolder() {
      // The cache starts empty with zero initial capacity.
      ArrayMap cacheMap = new ArrayMap(0);
      this.cache = cacheMap;
      // The reference starts out holding null.
      AtomicReference keyReference = new AtomicReference();
      this.reference = keyReference;
   }
}
