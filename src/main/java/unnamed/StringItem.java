/*
 * BaseItem holding a String value; constructors set nothing, a key, or both.
 */
package unnamed;

public class StringItem extends BaseItem<String> {
    public static final int DEFAULT_VALUE = 0;

    public StringItem() {

    }

    public StringItem(int key) {
        super(key);
    }

    public StringItem(int key, String value) {
        super(key, value);
    }
}
