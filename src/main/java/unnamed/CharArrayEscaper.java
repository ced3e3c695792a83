package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.escape.ElementTypesAreNonnullByDefault;

import java.util.Map;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
@Beta
@GwtCompatible
public abstract class CharArrayEscaper extends CharEscaper {
   private final char[][] table;
   private final int tableLength;
   private final char maxSafeChar;
   private final char minSafeChar;

   public CharArrayEscaper(Map<Character, String> map, char safeMin, char safeMax) {
      this(CharTable.of(map), safeMin, safeMax);
   }

   public CharArrayEscaper(CharTable charTable, char safeMin, char safeMax) {
      super();
      Checks.checkNotNull(charTable);
      this.table = charTable.getRows();
      this.tableLength = this.table.length;
      // An empty safe range makes every character unsafe
      if (safeMax < safeMin) {
         safeMax = '\u0000';
         safeMin = '\uffff';
      }

      this.minSafeChar = safeMin;
      this.maxSafeChar = safeMax;
   }

   @CheckForNull
   public abstract char[] escapeUnsafe(char c);

   @Override
   public final String escape(String s) {
      Checks.checkNotNull(s);

      for(int i = 0; i < s.length(); ++i) {
         char c = s.charAt(i);
         if (c < this.tableLength && this.table[c] != null || c > this.maxSafeChar || c < this.minSafeChar) {
            s = this.escapeSlow(s, i);
            break;
         }
      }

      return s;
   }

   @Override
   @CheckForNull
   public final char[] getEscapedChars(char c) {
      if (c < this.tableLength) {
         char[] replacement = this.table[c];
         if (replacement != null) {
            return replacement;
         }
      }

      if (c >= this.minSafeChar && c <= this.maxSafeChar) {
         return null;
      } else {
         return this.escapeUnsafe(c);
      }
   }
}
