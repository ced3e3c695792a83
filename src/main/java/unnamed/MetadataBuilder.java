/*
 * Collects metadata changes as a map of set values plus a list of removed keys. Byte arrays are
 * copied when stored and again in toMap, so callers and the builder never share an array.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A builder for metadata to annotate media items.
 */
public class MetadataBuilder {

  private final Map<String, Object> params;
  private final List<String> removedKeys;

  public MetadataBuilder() {
    params = new HashMap<>();
    removedKeys = new ArrayList<>();
  }

  public static MetadataBuilder withRedirect(MetadataBuilder builder, @Nullable Uri url) {
    // A null URL records the key as removed instead of storing a value.
    if (url == null) return builder.remove("exo_redir");
    return builder.putString("exo_redir", url.toString());
  }

  public static MetadataBuilder withLength(MetadataBuilder builder, long length) {
    return builder.putLong("exo_len", length);
  }

  private MetadataBuilder put(String key, Object value) {
    params.put(Assertions.checkNotNull(key), Assertions.checkNotNull(value));
    // List.remove drops only the first occurrence; remove appends the key on every call, so after
    // two removes and one put the key is still listed once.
    removedKeys.remove(key); // 如果已存在则删除
    return this;
  }

  public MetadataBuilder putString(String key, String value) {
    return this.put(key, value);
  }

  public MetadataBuilder putLong(String key, long value) {
    return this.put(key, value);
  }

  public MetadataBuilder putBytes(String key, byte[] value) {
    // Copying keeps later changes to the caller's array out of the builder.
    return this.put(key, Arrays.copyOf(value, value.length));
  }

  public MetadataBuilder remove(String key) {
    removedKeys.add(key);
    params.remove(key);
    return this;
  }

  public Map<String, Object> toMap() {
    // The map copy is shallow, so each byte array is replaced with a fresh copy before the result
    // is wrapped as unmodifiable.
    HashMap<String, Object> map = new HashMap<>(this.params);
    for (Map.Entry<String, Object> param : map.entrySet()) {
      Object v = param.getValue();
      if (v instanceof byte[]) {
        byte[] arr = (byte[]) v;
        param.setValue(Arrays.copyOf(arr, arr.length));
      }
    }
    return Collections.unmodifiableMap(map);
  }

  public List<String> getRemovedKeys() {
    // A snapshot copy, so later removals do not change a returned list.
    return Collections.unmodifiableList(new ArrayList<>(removedKeys));
  }

}
