/*
 * Base callback whose empty hook receives a loaded list and an init flag, for subclasses to
 * override.
 */
package unnamed;

import java.util.ArrayList;

public class ListCallback<T> {
  public void onItemsLoaded(ArrayList<T> datas, boolean init){}

}
