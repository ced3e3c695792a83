/*
 * Static helpers that test the parser's current event and tag name and look up attribute values.
 * The LocalNamed variants ignore a namespace prefix by comparing only the text after the first
 * colon.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlParserUtils {
  private XmlParserUtils() {}

  public static boolean isStartTagNamed(XmlPullParser parser, String name)
      throws XmlPullParserException {
    // The event check comes first, so getName is called only on a start tag, where it has a name.
    return isStartTag(parser) && parser.getName().equals(name);
  }

  public static boolean isStartTagLocalNamed(XmlPullParser parser, String localName)
      throws XmlPullParserException {
    return isStartTag(parser) && stripNamespacePrefix(parser.getName()).equals(localName);
  }

  /**
   * For example, "android:id" becomes "id", "a:b:c" becomes "b:c", and a name without a colon is
   * returned unchanged.
   */
  private static String stripNamespacePrefix(String name) {
    int index = name.indexOf(':');
    if (index != -1) {
      name = name.substring(index + 1);
    }
    return name;
  }

  public static boolean isEndTagNamed(XmlPullParser parser, String name)
      throws XmlPullParserException {
    return isEndTag(parser) && parser.getName().equals(name);
  }

  public static boolean isStartTag(XmlPullParser parser) throws XmlPullParserException {
    return parser.getEventType() == XmlPullParser.START_TAG;
  }

  public static boolean isEndTag(XmlPullParser parser) throws XmlPullParserException {
    return parser.getEventType() == XmlPullParser.END_TAG;
  }

  @Nullable
  public static String getAttributeValue(XmlPullParser parser, String name) {
    // A linear scan where the first match wins, with null when nothing matches. Off a start tag,
    // getAttributeCount is -1, so the loop does not run.
    for (int i = 0; i < parser.getAttributeCount(); i++) {
      if (parser.getAttributeName(i).equals(name)) {
        return parser.getAttributeValue(i);
      }
    }
    return null;
  }

  @Nullable
  public static String getAttributeValueLocalName(XmlPullParser parser, String localName) {
    for (int i = 0; i < parser.getAttributeCount(); i++) {
      // Matches regardless of prefix, so "x:id" and "y:id" both match "id" and whichever comes
      // first is returned.
      if (stripNamespacePrefix(parser.getAttributeName(i)).equals(localName)) {
        return parser.getAttributeValue(i);
      }
    }
    return null;
  }
}
