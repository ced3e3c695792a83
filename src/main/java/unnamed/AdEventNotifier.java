/*
 * Observable that marks itself changed before every notifyObservers(Object) call.
 */
package unnamed;

import java.util.Observable;

/** 广告链事件的被观察者：每次通知前标记已变化 */
public class AdEventNotifier extends Observable {
    @Override
    public void notifyObservers(Object event) {
        // Without setChanged, the base class would skip notifying observers.
        setChanged();
        super.notifyObservers(event);
    }
}
